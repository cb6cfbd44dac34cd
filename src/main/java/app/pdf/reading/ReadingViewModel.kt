/*
 * Background helpers for the reading screen: rasterizing PDF pages to bitmaps, saving a bitmap as
 * a PNG under the public DCIM folder, checking whether a page is bookmarked, and looking up or
 * building a RecentDocument for a file. Work runs inside launch, and results go back through
 * callbacks, mostly after switching to the Main dispatcher. pdfRenderer must be assigned before
 * renderPage is called, and loadingDialog before saveImage is called.
 */
package app.pdf.reading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.util.Log
import app.base.BaseViewModel
import app.ui.dialog.LoadingDialog
import app.model.Bookmark
import app.model.RecentDocument
import com.mx.lanlelin.tool.pdfreader.R
import com.mx.lanlelin.tool.pdfreader.base.App
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadingViewModel : BaseViewModel() {
    lateinit var pdfRenderer: PdfRenderer
    lateinit var loadingDialog: LoadingDialog

    internal fun renderPage(context: Context, index: Int): Bitmap {
        val page = pdfRenderer.openPage(index)
        val densityDpi = context.resources.displayMetrics.densityDpi
        // PDF page sizes are in points, 72 per inch, so scaling by densityDpi/72 gives pixels. For
        // example, a 612x792 page at 480 dpi becomes 4080x5280.
        val width: Int = page.width * densityDpi / 72
        val height: Int = page.height * densityDpi / 72
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB bitmap is transparent, so it is filled with white before render draws the
        // page onto it.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.ADD)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // PdfRenderer allows one open page at a time, so the page is closed before the bitmap is
        // returned.
        page.close()
        return bitmap
    }

    internal fun saveImage(context: Context, bitmap: Bitmap, fileName: String, callback: (String) -> Unit) {
        launch {
            val result: Boolean
            try {
                val saveDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "PdfToPicture"
                val dir = File(saveDir)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                // A file with the same name in this folder is overwritten.
                val file = File(saveDir, "$fileName.png")
                val fos: OutputStream = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                // The success and failure messages are delivered on Main, together with dismissing
                // the loading dialog.
                withContext(Dispatchers.Main) {
                    val message: String
                    if (result) {
                        message = context.getString(R.string.save_file_success_to_directory).format(saveDir)
                    } else {
                        message = context.getString(R.string.file_save_failed)
                    }
                    callback(message)
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                // This path calls callback and dismiss on the dispatcher that launch used, without
                // switching to Main.
                e.printStackTrace()
                callback(context.getString(R.string.file_save_failed))
                loadingDialog.dismiss()
            }
        }
    }


    fun changeBookmarkStateByPage(fileInfo: RecentDocument, page: Int, onNext: (Boolean) -> Unit) {
        launch {
            // Checks only the in-memory bookmark pages already held by this record.
            val isBookmark = fileInfo.bookmark.pages.any { it == page }
            withContext(Dispatchers.Main) {
                onNext(isBookmark)
            }
        }
    }

    /**
     * Drops five characters for a .epub name and four otherwise, so book.epub gives book and
     * report.pdf gives report. A name shorter than the cut makes substring throw.
     */
    internal fun stripEpubExtension(name: String): String {
        return name.substring(0, if (!name.endsWith(".epub")) name.length - 4 else name.length - 5)
    }

    fun getFileInfo(fileLocator: String, filePath: String, callback: (RecentDocument?) -> Unit) {
        launch {
            val id = fileLocator.let {
                // Keeps everything after the first slash, so doc/42 gives 42. With no slash,
                // indexOf returns -1 and the whole string is kept.
                return@let it.substring(it.indexOf("/") + 1, it.length)
            }
            Log.e(tag, "id= $id")

            val file = File(filePath)
            // A missing or empty file ends the coroutine without calling callback at all.
            if (file.length() == 0L) {
                return@launch
            }
            // A path already stored in the database returns its saved record rather than a fresh
            // one.
            if (App.database.fileInfoDao().existsByPath(file.path)) {
                val fileInfo = App.database.fileInfoDao().findByPath(file.path)
                withContext(Dispatchers.Main) {
                    callback(fileInfo)
                }
                return@launch
            }
            try {
                // The new record is not saved here. A non-numeric id makes toLong throw, and the
                // catch turns that into callback(null).
                val bookmarks = Bookmark(
                    false, arrayListOf()
                )
                val fileInfo = RecentDocument(
                    id.toLong(),
                    file.name.let { return@let stripEpubExtension(it) },
                    file.path,
                    file.lastModified(),
                    file.length(),
                    0,
                    0L,
                    false,
                    false,
                    bookmarks
                )
                withContext(Dispatchers.Main) {
                    callback(fileInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }
        }
    }
}

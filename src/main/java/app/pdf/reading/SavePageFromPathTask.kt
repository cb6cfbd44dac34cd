/*
 * Renders one page of a PDF at a file path to a bitmap and hands it to saveImage, which reports a
 * message string through onResult. The page is rendered after the view model's pdfRenderer is
 * replaced. The code then switches to the main thread, where a loading dialog is shown and saving
 * runs. SavePageFromPathTask wraps the call so it can be passed as a coroutine body.
 */
package app.pdf.reading

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import app.ui.dialog.LoadingDialog
import com.mx.lanlelin.tool.pdfreader.R
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReadingViewModel.savePageFromPath(filePath: String, context: Context, pageIndex: Int, onResult: (String) -> Unit) {
    try {
        // An empty path skips all work, so onResult is never called in that case.
        if (filePath != "") {
            val file = File(filePath)
            val fileDescriptor = ParcelFileDescriptor.open(
                file, ParcelFileDescriptor.MODE_READ_ONLY)
            if (fileDescriptor != null) {
                // The view model's shared renderer is replaced before renderPage is called.
                pdfRenderer = PdfRenderer(fileDescriptor)
                val bitmap = renderPage(context, pageIndex)
                val fileName = stripEpubExtension(File(filePath).name)
                //保存到文件
                withContext(Dispatchers.Main) {
                    loadingDialog = LoadingDialog(context)
                    loadingDialog.show()
                    try {
                        // Page numbers in the name are one-based: pageIndex 0 gives a name ending
                        // in -page-1.
                        saveImage(context, bitmap, "$fileName-page-${pageIndex + 1}", onResult)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        onResult(context.getString(R.string.file_save_failed))
                    }
                }
            } else {
                onResult(context.getString(R.string.file_save_failed_read_only))
                Log.e(tag, "fileDescriptor= $fileDescriptor")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        onResult(context.getString(R.string.file_save_failed_read_only))
    }
}

// savePageFromPath as a coroutine body that Java code can launch.
class SavePageFromPathTask(val viewModel: ReadingViewModel, val filePath: String, val context: Context, val pageIndex: Int, val onResult: (String) -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.savePageFromPath(filePath, context, pageIndex, onResult)
}

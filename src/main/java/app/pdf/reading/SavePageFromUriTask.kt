/*
 * Does the same page export as savePageFromPath, but opens the PDF through the content resolver
 * from a Uri rather than a file path. The view model's pdfRenderer is replaced and the page is
 * rendered. A loading dialog is then shown and saveImage runs on the main thread, with outcomes
 * arriving as strings through onResult. SavePageFromUriTask wraps the call as a coroutine body.
 */
package app.pdf.reading

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.ui.dialog.LoadingDialog
import com.mx.lanlelin.tool.pdfreader.R
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReadingViewModel.savePageFromUri(context: Context, uri: Uri, pageIndex: Int, onResult: (String) -> Unit) {
    try {
        // 通过URI打开文件描述符
        val fileDescriptor: ParcelFileDescriptor? =
            context.contentResolver.openFileDescriptor(uri, "r")
        if (fileDescriptor != null) {
            pdfRenderer = PdfRenderer(fileDescriptor)
            val bitmap = renderPage(context, pageIndex)
            // The name comes from the clock, not the document: with a clock value of 5000 and
            // pageIndex 2, the image is named PDF_5000_-page-3.
            val fileName = "PDF_${System.currentTimeMillis()}_"
            //保存到文件
            withContext(Dispatchers.Main) {
                loadingDialog = LoadingDialog(context)
                loadingDialog.show()
                try {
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
    } catch (e: Exception) {
        // Failures outside the inner IOException handler, such as opening the Uri or rendering,
        // report the read-only message.
        e.printStackTrace()
        onResult(context.getString(R.string.file_save_failed_read_only))
    }
}

// savePageFromUri as a coroutine body that Java code can launch.
class SavePageFromUriTask(val viewModel: ReadingViewModel, val context: Context, val uri: Uri, val pageIndex: Int, val onResult: (String) -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.savePageFromUri(context, uri, pageIndex, onResult)
}

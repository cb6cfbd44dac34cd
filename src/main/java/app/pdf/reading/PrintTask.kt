/*
 * Sends the reading activity's current document to the Android print framework. It uses a
 * file-path print adapter when the activity has file info, and a URI adapter otherwise.
 */
package app.pdf.reading

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import app.print.FilePrintAdapter
import app.print.UriPrintAdapter
import com.mx.lanlelin.tool.pdfreader.screen.reading.PrintCallback

class PrintTask(val outer: PrintCallback) : Runnable {
    override fun run() {
        outer.listener.activity.apply {
            // A non-null fileInfo takes priority. The else branch expects fileUri to be set and
            // unwraps it with !!.
            if (fileInfo != null) {
                val fileInfo1 = fileInfo!!
                val filePath = (viewModel as ReadingViewModel).run {
                    fileInfo1.filePath
                }
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                try {
                    // Any exception from print is only logged, so run returns normally and the
                    // user is not told.
                    printManager.print("Document", FilePrintAdapter(this, filePath), PrintAttributes.Builder().build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val fileUri1 = fileUri
                val fileUri2 = (viewModel as ReadingViewModel).run {
                    fileUri1!!
                }
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                try {
                    printManager.print("Document", UriPrintAdapter(this, fileUri2), PrintAttributes.Builder().build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

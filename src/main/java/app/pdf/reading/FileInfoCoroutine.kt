/*
 * Wraps ReadingViewModel.getFileInfo as a suspend block over a CoroutineScope. invoke forwards the
 * locator, path and callback, and the callback receives a record or null.
 */
package app.pdf.reading

import app.model.RecentDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Looks up the record of the document that the reader opened by uri.
class FileInfoCoroutine(val viewModel: ReadingViewModel, val fileLocator: String, val filePath: String, val callback: (RecentDocument?) -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getFileInfo(fileLocator, filePath, callback)
}

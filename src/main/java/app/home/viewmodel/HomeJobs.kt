/*
 * Wraps HomeViewModel calls as suspend functions of a CoroutineScope, which is the shape of a
 * coroutine builder's block. A record and context captured at construction reach the view model
 * when the block runs.
 */
package app.home.viewmodel

import android.content.Context
import app.model.RecentDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Reloads the recent list in the calling coroutine, as removeRecentJob does after its pause.
internal fun loadRecent(viewModel: HomeViewModel) = viewModel.loadRecent()

// Marks the opened file as recent.
class AddRecentCoroutine(val viewModel: HomeViewModel, val fileInfo: RecentDocument, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addRecent(fileInfo)
}

// Removes the file's record and rescans the device.
class DeleteFileCoroutine(val viewModel: HomeViewModel, val fileInfo: RecentDocument, val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The context is handed on unchanged, so the caller decides which context is held.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteFile(context, fileInfo)
}

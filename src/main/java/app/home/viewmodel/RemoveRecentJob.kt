package app.home.viewmodel

import app.model.RecentDocument
import com.mx.lanlelin.tool.pdfreader.base.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the recent flag of the file if it is stored, then reloads the recent list after a short delay.
internal suspend fun removeRecentJob(viewModel: HomeViewModel, fileInfo: RecentDocument) {
    val fileInfoDao = App.getDatabase().fileInfoDao()
    if (fileInfoDao.existsByPath(fileInfo.filePath)) {
        val fileInfoDao2 = App.getDatabase().fileInfoDao()
        fileInfoDao2.updateRecent(false, fileInfo.lastRead, fileInfo.filePath)
    }

    // The list is reloaded after a 400 ms pause whether or not the path was stored.
    delay(400L)
    loadRecent(viewModel)
}

// The job above as a coroutine body that Java code can launch.
class RemoveRecentJob(val viewModel: HomeViewModel, val fileInfo: RecentDocument, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeRecentJob(viewModel, fileInfo)
}

/*
 * Builds and refreshes three observable document lists for a home screen: PDFs found on device
 * storage, recent files and favourites. Recent and favourite state lives in the app database,
 * reached through the file-info DAO by file path. Every mutating method runs in a coroutine
 * started by launch. Each one checks whether a row exists for the path, then updates or inserts
 * it, waits 400 ms, and reloads the affected lists. The device scan pulls stored rows for known
 * paths, so their saved flags carry into allFiles.
 */
package app.home.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.mx.lanlelin.tool.pdfreader.base.App
import app.base.BaseViewModel
import app.model.Bookmark
import app.model.RecentDocument
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Values are set with postValue, so the lists can be filled from a background coroutine and
     * observers receive them on the main thread.
     */
    val allFiles = MutableLiveData<ArrayList<RecentDocument>>()
    val recentFiles = MutableLiveData<ArrayList<RecentDocument>>()
    val favouriteFiles = MutableLiveData<ArrayList<RecentDocument>>()

    fun scanDeviceFiles(context: Context) {
        val mime = MimeTypeMap.getSingleton()
        val tempPdf = mime.getMimeTypeFromExtension("pdf")
        val tempWord = mime.getMimeTypeFromExtension("doc")
        val tempWordDocx = mime.getMimeTypeFromExtension("docx")
        val tempEpub = mime.getMimeTypeFromExtension("epub")
        val tempOdt = mime.getMimeTypeFromExtension("odt")
        val tempZip = mime.getMimeTypeFromExtension("zip")
        val tempRtf = mime.getMimeTypeFromExtension("rtf")
        val tempHtml = mime.getMimeTypeFromExtension("html")
        val tempTxt = mime.getMimeTypeFromExtension("txt")
        val tempMobi = mime.getMimeTypeFromExtension("mobi")

        val mimeTemp = ArrayList<RecentDocument>()

        // Queries the "external" volume of the MediaStore Files table, and only the path and id
        // columns are requested.
        val uri = MediaStore.Files.getContentUri("external")

        // Columns required
        val column = MediaStore.Files.FileColumns.DATA
        val idColumn = MediaStore.Files.FileColumns._ID

        Log.e(tag, "uri= $uri")
        try {
            // Query to list your cursor.
            val cursor =
                context.contentResolver.query(uri, arrayOf(column, idColumn), null, null, null)
            // use closes the cursor even if reading a row throws.
            cursor?.use {
                // Check if empty
                if (cursor.moveToFirst()) {
                    do {
                        // The per-row try skips a single unreadable row without ending the whole
                        // scan.
                        try {
                            // file path
                            val file = File(cursor.getString(cursor.getColumnIndex(column)))
                            val idMedia = cursor.getString(cursor.getColumnIndex(idColumn))
                            // name of file
                            val tempName = file.name
                            // The match is case-sensitive, so a file named "SCAN.PDF" is not
                            // listed.
                            if (tempName.endsWith(".pdf")) {
                                addFile(file, mimeTemp, idMedia)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is posted even when the query failed, so observers then receive an empty list
        // rather than nothing.
        allFiles.postValue(mimeTemp)
    }

    fun loadRecent() {
        // load the files whose recent flag is 1
        val recentFileInfo =
            App.getDatabase().fileInfoDao().getIsRecent(1)
        val list = ArrayList<RecentDocument>()
        list.addAll(recentFileInfo)
        // Reverses whatever order the DAO returns before the list is published.
        Collections.reverse(list)
        recentFiles.postValue(list)
    }

    fun loadFavourites() {
        val favouriteFileInfo =
            App.getDatabase().fileInfoDao().getIsFavorite(1)
        val list = ArrayList<RecentDocument>()
        list.addAll(favouriteFileInfo)
        list.reverse()
        favouriteFiles.postValue(list)
    }

    /**
     * Zero-length files are dropped. For a path already in the database, the stored record is
     * added, keeping its recent and favourite flags. Otherwise a new unsaved record is built,
     * using the MediaStore id as its id.
     */
    fun addFile(file: File, mimeTemp: ArrayList<RecentDocument>, idMedia: String) {
        if (file.length() != 0L) {
            val isExits = App.getDatabase().fileInfoDao().existsByPath(file.path)
            if (!isExits) {
                val bookmark = Bookmark(false, ArrayList())
                // parseLong throws on a non-numeric id, and the scan loop's catch then skips that
                // row.
                val parseLong = java.lang.Long.parseLong(idMedia)
                // strip the extension (".epub" is one character longer than the others)
                val name = file.name.substring(
                    0,
                    if (!file.name.endsWith(".epub")) file.name.length - 4 else file.name.length - 5
                )
                val fileInfo = RecentDocument(
                    parseLong, name, file.path,
                    file.lastModified(), file.length(), 0, 0L, false,
                    false, bookmark
                )
                mimeTemp.add(fileInfo)
            } else {
                mimeTemp.add(App.getDatabase().fileInfoDao().findByPath(file.path))
            }
        }
    }

    /**
     * Updates the name and path of the row stored under the old path; a file with no row just
     * triggers a rescan.
     */
    fun renameFile(
        context: Context,
        oldFileInfo: RecentDocument,
        newFileInfo: RecentDocument
    ) {
        launch {
            // Both branches wait 400 ms before the rescan, but only an existing row causes the
            // recent and favourite lists to reload.
            val isExits = App.getDatabase().fileInfoDao().existsByPath(oldFileInfo.filePath)
            if (!isExits) {
                delay(400L)
            } else {
                App.getDatabase()
                    .fileInfoDao()
                    .updateName(newFileInfo.fileName, newFileInfo.filePath, oldFileInfo.filePath)
                delay(400L)
                loadRecent()
                loadFavourites()
            }
            // scan device files again
            scanDeviceFiles(context)
        }
    }

    /**
     * Marks a file as recently read with the current time. A new file is inserted after these
     * fields are set directly on the caller's object.
     */
    fun addRecent(fileInfo: RecentDocument) {
        launch {
            val currentTime = System.currentTimeMillis()
            val isExits = App.getDatabase().fileInfoDao().existsByPath(fileInfo.filePath)
            if (isExits) {
                val i =
                    App.getDatabase().fileInfoDao().updateRecent(true, currentTime, fileInfo.filePath)
                Log.e(tag, "isExits -> i=$i")
            } else {
                fileInfo.isRecent = true
                fileInfo.lastRead = currentTime
                App.getDatabase().fileInfoDao().insert(fileInfo)
            }
            // The wait comes before loadRecent, so the list reflects this write.
            delay(400L)
            loadRecent()
        }
    }

    /**
     * An unknown file is inserted with only the favourite flag set. All three lists are then
     * refreshed, so the scan picks up the stored flag.
     */
    fun addFavourite(context: Context, fileInfo: RecentDocument) {
        launch {
            // add as a favourite material
            val isExits = App.getDatabase().fileInfoDao().existsByPath(fileInfo.filePath)
            if (isExits) {
                App.getDatabase().fileInfoDao().updateFavorite(true, fileInfo.filePath)
            } else {
                fileInfo.isFavorite = true
                // if this file is not found in this app then insert it
                App.getDatabase().fileInfoDao().insert(fileInfo)
            }

            delay(400L)
            loadRecent()
            loadFavourites()
            scanDeviceFiles(context)
        }
    }

    /**
     * Only files already in the database are changed. The lists still reload either way.
     */
    fun removeFavourite(context: Context, fileInfo: RecentDocument) {
        launch {
            val isExits = App.getDatabase().fileInfoDao().existsByPath(fileInfo.filePath)
            if (isExits) {
                App.getDatabase().fileInfoDao().updateFavorite(false, fileInfo.filePath)
            }
            delay(400L)
            loadRecent()
            loadFavourites()
            scanDeviceFiles(context)
        }
    }

    /**
     * Existence is checked by path but the row is removed by idDb, so the passed record must carry
     * its database id.
     */
    fun deleteFile(context: Context, fileInfo: RecentDocument) {
        launch {
            val isExits = App.getDatabase().fileInfoDao().existsByPath(fileInfo.filePath)
            if (!isExits) {
                delay(400L)
            } else {
                App.getDatabase().fileInfoDao().delete(fileInfo.idDb)
                delay(400L)
                loadRecent()
                loadFavourites()
            }
            // scan device files again
            scanDeviceFiles(context)
        }
    }

}

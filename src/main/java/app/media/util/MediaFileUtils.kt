/*
 * Turns document, content and file URIs into filesystem paths, asks the media scanner to index a
 * file, and rewrites a MediaStore row's path and name. getPath chooses a branch by document
 * authority or URI scheme. Primary storage documents are rebuilt from the storage root, download
 * documents are copied into the cache, and media documents and plain content URIs go through
 * getDataColumn, which reads the _data column of the first matching row. scanFile reaches the
 * scanner through the application context from App.
 */
package app.media.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import com.mx.lanlelin.tool.pdfreader.base.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

var TAG:String = "a"

/**
 * Returns null for a non-primary storage volume, an unrecognised document authority, or a scheme
 * other than content and file. Only the download copy can throw IOException.
 */
@Throws(IOException::class)
fun getPath(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if ("com.android.externalstorage.documents" == uri.authority) {
            Log.e(TAG,"isExternalStorageDocument")
            val docId = DocumentsContract.getDocumentId(uri)
            Log.d(TAG,"getPath: docid" + docId)
            Log.d("TAG", "getPath: uri1 $uri")

            // For "primary:Download/a.pdf" the type is "primary" and split[1] is "Download/a.pdf",
            // giving the external storage root plus "/Download/a.pdf". Other volumes fall through
            // to null.
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            if (type.equals("primary",true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            Log.e(TAG,"isDownloadsDocument")
            // The string form keeps percent-encoding, so the prefix is the last segment exactly as
            // it is encoded.
            val name = uri.toString().substringAfterLast("/")
            // Content is copied into a new cache file, so the returned path points at that copy,
            // not the source; a name shorter than three characters makes createTempFile throw.
            val file = File.createTempFile(name, ".pdf", context.cacheDir)
            // If no input stream opens, the file stays empty.
            FileOutputStream(file).use { output -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(output) } }
            return file.absolutePath
        } else if ("com.android.providers.media.documents" == uri.authority) {
            Log.e(TAG,"isMediaDocument")
            val docId = DocumentsContract.getDocumentId(uri)
            // For "image:42" the query looks up _id 42 in the images table; unknown types search
            // the general files table.
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            // The else arm covers every other type, so contentUri is set whichever branch matches.
            val contentUri = when (type) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }


            val selection = "_id=?"
            val selectionArgs = arrayOf(
                split[1]
            )
            // split[1] is the row id bound to the ? in the selection, so the id is never spliced
            // into the query text.
            return getDataColumn(context, contentUri!!, selection, selectionArgs)
        }
    } else if ("content".equals(uri.scheme,true)) {
        Log.e(TAG,"isContent")
        // With no selection the provider's own row set is queried, and only its first row is read.
        return getDataColumn(context, uri, null, null)
    } else if ("file".equals(uri.scheme,true)) {
        Log.e(TAG,"isFile")
        return uri.path
    }else{
        Log.e(TAG,"uri.scheme= "+uri.scheme)
    }

    return null
}



/**
 * Queries only the _data column. Any exception during the query or the read is printed and turned
 * into null.
 */
fun getDataColumn(
    context: Context,
    uri: Uri?, selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(
        column
    )
    try {
        cursor = context.contentResolver.query(
            uri!!, projection, selection, selectionArgs,
            null
        )
        // Only the first matching row is read; no row gives null.
        if (cursor != null && cursor.moveToFirst()) {
            val column_index: Int = cursor.getColumnIndex(column)
            return cursor.getString(column_index)
        }
    } catch(ex: Exception){
        ex.printStackTrace()
        return null
    }finally {
        // Runs on every exit, including the returns inside try and catch, so the cursor is always
        // closed.
        if (cursor != null) cursor.close()
    }
    return null
}



/**
 * @param path Path of the file to scan.
 * @param onScanCompleted Listener that will be fired after scan was completed.
 */
fun scanFile(path: String, onScanCompleted: (Uri) -> Unit) {
    // A relative path is resolved against the process working directory before scanning.
    val absolutePath = File(path).absolutePath
    Log.d("onScanCompleted", "on $absolutePath")
    MediaScannerConnection.scanFile(App.getAppContext(), arrayOf(absolutePath), null) { _, uri ->
        onScanCompleted(uri)
    }
}

/**
 * music_Id must parse as a Long: "42" targets row 42 of the external Files table, and any other
 * text throws NumberFormatException before the update runs.
 */
fun updateMediaStore(context: Context, music_Id:String, newPath: String, newName: String){
    val UPDATE_TABLE_URI = MediaStore.Files.getContentUri("external")

    // ContentValues obyektini yarat
    val values = ContentValues()
    values.put(MediaStore.Files.FileColumns.DATA, newPath) // Faylın yeni yolu
    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, newName)

    // Faylı MediaStore-da güncəllə
    val updateUri = ContentUris.withAppendedId(UPDATE_TABLE_URI, music_Id.toLong())
    context.contentResolver.update(updateUri, values,null, null)
}

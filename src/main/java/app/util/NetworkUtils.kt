/*
 * Gates ad requests: isAdAllowed reads a VIP flag from shared preferences and also needs
 * isNetworkAvailable to report a connection.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

// True when the device has a connected network.
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.activeNetworkInfo
    // activeNetworkInfo is null when no network is active, which gives false.
    return networkInfo != null && networkInfo.isConnected
}

// Ads are shown only to users who are not VIP, and only with a network.
fun isAdAllowed(context: Context): Boolean {
    val preferences = context.getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE)
    return !preferences.getBoolean("key_is_vip", false) && isNetworkAvailable(context)
}

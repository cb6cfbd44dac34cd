/*
 * Stores each file list that the observed data delivers on the fragment, builds the adapter on the
 * first delivery, then shows the list and toggles the empty view.
 */
package app.files.list

import androidx.lifecycle.Observer
import app.model.RecentDocument

internal class FileListObserver(@JvmField val fragment: FileListFragment<*, *>) : Observer<ArrayList<RecentDocument>> {
    override fun onChanged(value: ArrayList<RecentDocument>) {
        fragment.listData = value
        if (fragment.fileAdapter == null) {
            fragment.setupAdapter()
        }

        fragment.fileAdapter!!.setData(fragment.listData)

        fragment.updateEmptyState()
    }
}

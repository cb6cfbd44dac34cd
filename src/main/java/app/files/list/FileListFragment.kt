package app.files.list

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ads.InterstitialAdManager
import app.base.BaseViewModel
import app.base.ViewModelFragment
import app.home.viewmodel.FileListAdapter
import app.home.viewmodel.HomeFilter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.LoadAllFilesTask
import app.home.viewmodel.LoadFavouritesTask
import app.home.viewmodel.LoadRecentTask
import app.media.util.FileDateComparator
import app.media.util.FileNameComparator
import app.media.util.FileSizeComparator
import app.model.RecentDocument
import app.ui.binding.FragmentFileBinding
import app.util.ViewUtils
import app.util.isAdAllowed
import com.mx.lanlelin.tool.pdfreader.R
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity
import com.mx.lanlelin.tool.pdfreader.screen.setting.SettingActivity
import java.util.Locale

// A fragment that displays a list of files and supports searching and sorting them.
abstract class FileListFragment<VB : ViewBinding, VM : BaseViewModel> : ViewModelFragment<VB, VM>() {

    internal var fileAdapter: FileListAdapter? = null
    lateinit var searchView: SearchView
    lateinit var menuItem: MenuItem
    var listData: ArrayList<RecentDocument> = ArrayList()
    lateinit var homeViewModel: HomeViewModel

    override fun inflateBinding(viewGroup: ViewGroup?, attachToRoot: Boolean): VB {
        // Inflated unattached and added by hand only when attachToRoot is true, so the view is
        // never attached twice.
        val inflate = layoutInflater.inflate(R.layout.fragment_file, viewGroup, false)
        if (attachToRoot) {
            viewGroup!!.addView(inflate)
        }

        // A missing view throws with its resource name here instead of failing later at the casts.
        val layoutNoFile = inflate.findViewById<View>(R.id.layout_no_file)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.layout_no_file))

        val rvAllFile = inflate.findViewById<View>(R.id.rv_all_file)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.rv_all_file))

        val tvContentNoFile = inflate.findViewById<View>(R.id.tv_content_no_file)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_content_no_file))

        // The cast to VB is unchecked; binding is cast to FragmentFileBinding throughout this
        // class, so any other VB throws ClassCastException there.
        return FragmentFileBinding(
            inflate as ConstraintLayout,
            layoutNoFile as RelativeLayout,
            rvAllFile as RecyclerView,
            tvContentNoFile as TextView
        ) as VB
    }

    override fun initView() {
        setHasOptionsMenu(true)
    }

    override fun initData() {
        try {
            // Requires the host to be a HomeActivity holding a HomeViewModel; a failure is only
            // logged, leaving homeViewModel unset, so the first access below throws.
            homeViewModel = (activity as HomeActivity).viewModel!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Get the binding as FragmentFileBinding and display the correct empty message text
        (binding as FragmentFileBinding).tvContentNoFile.text = getEmptyMessage()
        // Each filter starts its own load and observes the matching LiveData with this fragment as
        // owner; any other filter loads and observes nothing.
        when (getListType()) {
            HomeFilter.ALL -> {
                val viewModel = homeViewModel
                ViewUtils.launch(viewModel, null, null, LoadAllFilesTask(viewModel, requireContext(), null), 3, null)
                viewModel.allFiles.observe(this, FileListObserver(this))
            }

            HomeFilter.RECENT -> {
                val viewModel = homeViewModel
                ViewUtils.launch(viewModel, null, null, LoadRecentTask(viewModel, null), 3, null)
                viewModel.recentFiles.observe(this, FileListObserver(this))
            }

            HomeFilter.FAVOURITE -> {
                val viewModel = homeViewModel
                ViewUtils.launch(viewModel, null, null, LoadFavouritesTask(viewModel, null), 3, null)
                viewModel.favouriteFiles.observe(this, FileListObserver(this))
            }

            else -> {}
        }
    }

    // Checks if the file list is empty and toggles visibility of the empty layout.
    internal fun updateEmptyState() {
        if (listData.isEmpty()) {
            ViewUtils.show((binding as FragmentFileBinding).layoutNoFile)
            ViewUtils.hide((binding as FragmentFileBinding).rvAllFile)
        } else {
            ViewUtils.hide((binding as FragmentFileBinding).layoutNoFile)
            ViewUtils.show((binding as FragmentFileBinding).rvAllFile)
        }
    }

    // Sets up the [FileListAdapter] with file and menu click handlers.
    internal fun setupAdapter() {
        // Runs before the adapter exists, so listData must already be set, as FileListObserver
        // does.
        updateEmptyState()
        fileAdapter = FileListAdapter(
            { fileInfo: RecentDocument ->
                val homeActivity = activity as HomeActivity
                val adsManager = homeActivity.interstitialAdsManager
                // Set before any branch so that both the ad path and the direct call open this
                // file.
                adsManager.dismissListener = FileOpenClick(this, fileInfo)

                // Counts file opens and shows an interstitial ad once the count reaches the threshold;
                // otherwise the dismiss listener is called right away.
                if (isAdAllowed(homeActivity)) {
                    // maxAttempts is used as the running open count and retryIntervalSec as the
                    // threshold. With a threshold of 5, opens 1 to 3 pass straight through and
                    // open 4 preloads the ad.
                    val attempts = adsManager.maxAttempts + 1
                    adsManager.maxAttempts = attempts
                    val retryCount = adsManager.retryIntervalSec

                    // At the threshold, a successful load resets the count to 0; a failed one sets
                    // it to threshold - 3, so with 5 the count becomes 2, the next open is 3, the
                    // one after (4) loads again and the third (5) is checked again.
                    if (attempts >= retryCount) {
                        when (adsManager.state) {
                            InterstitialAdManager.LoadState.SUCCESS -> {
                                adsManager.maxAttempts = 0
                            }

                            InterstitialAdManager.LoadState.FAILED -> {
                                adsManager.maxAttempts = retryCount - 3
                            }

                            else -> {}
                        }

                        // The ad is shown only if one is loaded; otherwise the file opens
                        // immediately.
                        if (adsManager.loadedAd != null) {
                            adsManager.loadedAd!!.show(homeActivity)
                        } else {
                            val listener = adsManager.dismissListener
                            listener!!.onDismissed()
                        }
                    } else {
                        if (attempts == retryCount - 1) {
                            adsManager.loadAd()
                        }
                        val listener = adsManager.dismissListener
                        listener!!.onDismissed()
                    }
                } else {
                    val listener = adsManager.dismissListener
                    listener!!.onDismissed()
                }
            }

        ) { _: View, fileInfo: RecentDocument ->
            onFileClicked(fileInfo)
        }
        (binding as FragmentFileBinding).rvAllFile.adapter = fileAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort_name -> {
                // Lists of 0 or 1 items are not sorted. listData is the same ArrayList the
                // observer received, so sorting reorders the LiveData's list in place.
                if (listData.size > 1) {
                    listData.sortWith(FileNameComparator())
                }
            }

            R.id.sort_size -> {
                if (listData.size > 1) {
                    listData.sortWith(FileSizeComparator())
                }
            }

            R.id.sort_date -> {
                if (listData.size > 1) {
                    listData.sortWith(FileDateComparator())
                }
            }

            R.id.settings -> {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
                return true
            }

            else -> {
                // Other items are consumed without refreshing the adapter.
                return true
            }
        }

        // Update the adapter with the sorted file list
        fileAdapter?.setItems(listData)
        return true
    }

    // Handles logic when a file is clicked from the list.
    abstract fun onFileClicked(fileInfo: RecentDocument)

    // Returns the menu resource ID for the fragment, based on its type.
    abstract fun getMenuResId(): Int

    // Returns the appropriate empty message text for the fragment.
    abstract fun getEmptyMessage(): String?

    abstract fun getListType(): HomeFilter

    // Inflates the search and sort menu into the fragment's options menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuResId(), menu)
        // menuItem and searchView are assigned only here.
        menuItem = menu.findItem(R.id.action_search)

        searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(searchListener)
        searchView.queryHint = getString(R.string.search)
        // Colour 0 is fully transparent.
        searchView.setBackgroundColor(0)

        // search_src_text is the SearchView's query field.
        val editText = searchView.findViewById<EditText>(R.id.search_src_text)!!
        editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_5))
        editText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_4))
    }

    // Listens for search input changes and filters the list based on the query.
    val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String?): Boolean {
            try {
                // Skips filtering on an empty list, as it is until the first list arrives.
                if (listData.size > 0) {
                    filterFiles(s)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        // Matching is a case-insensitive substring test in the default locale; an empty query
        // matches every item and restores the full list. A null query throws at the !!, is caught,
        // and the adapter keeps its current items.
        private fun filterFiles(query: String?) {
            try {
                // Create a new list to store filtered results
                val filtered: ArrayList<RecentDocument> = ArrayList()

                // Loop through each file in the file list
                for (item in listData) {
                    // Convert both file name and search query to lowercase
                    val fileName = item.fileName.lowercase(Locale.getDefault())
                    val searchText = query!!.lowercase(Locale.getDefault())

                    // Check if the file name contains the search text
                    if (fileName.contains(searchText)) {
                        filtered.add(item) // Add to filtered list if it matches
                    }
                }

                // Update the adapter with the filtered list
                fileAdapter!!.setItems(filtered)
            } catch (e: Exception) {
                e.printStackTrace() // Print error if something goes wrong
            }
        }

        // This is called when the submit button is pressed (not used in this case)
        override fun onQueryTextSubmit(s: String?): Boolean {
            // Returning false lets the SearchView perform its default submit action.
            return false; // No action on submit
        }
    }

    companion object {
        const val initialIndex = 0
    }
}

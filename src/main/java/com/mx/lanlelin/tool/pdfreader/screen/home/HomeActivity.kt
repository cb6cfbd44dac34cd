/*
 * The main screen holds three file lists in a ViewPager, and the bottom navigation bar selects
 * between them. initViews shows a banner ad only for non-VIP users who are online, and it reuses
 * one AdView when called again. initData wires the pager, adapter and listeners. It also keeps an
 * app-open counter in preferences that decides when to ask for an in-app review. EventBus
 * subscribers update favourites through the view model and hide the banner when ads are removed.
 */
package com.mx.lanlelin.tool.pdfreader.screen.home

import android.content.Context
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.home.viewmodel.BannerAdListener
import app.ads.InterstitialAdManager
import app.base.BaseActivity
import app.home.viewmodel.HomePageChangeListener
import app.home.viewmodel.HomePagerAdapter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.RateAppListener
import app.prefs.PrefsKt.getPreferences
import app.prefs.PrefsKt.putPreference
import app.ui.binding.ActivityHomeBinding
import app.event.PremiumPurchasedEvent
import app.info.AdsRemovedEvent
import app.info.FavouriteChangedEvent
import app.util.isNetworkAvailable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerImpl
import com.google.android.play.core.review.ReviewRequest
import com.google.android.play.core.review.ReviewService
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.TaskCompletionSource
import com.mx.lanlelin.tool.pdfreader.R
import com.mx.lanlelin.tool.pdfreader.base.App
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(), NavigationBarView.OnItemSelectedListener {
    @JvmField internal var menuItem: MenuItem? = null
    @JvmField var reviewManager:ReviewManagerImpl?=null
    @JvmField var adView: AdView? = null
    lateinit var interstitialAdsManager: InterstitialAdManager
    /**
     * Maps the three menu items to pager pages 0, 1 and 2, with a smooth scroll. Other item ids
     * are ignored.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.all_file -> {
                binding!!.vpHome.setCurrentItem(0, true)
            }
            R.id.recent_file -> {
                binding!!.vpHome.setCurrentItem(1, true)
            }
            R.id.favorite_file -> {
                binding!!.vpHome.setCurrentItem(2, true)
            }
        }
        // Returning false tells the navigation bar not to mark the tapped item as selected itself.
        return false
    }

    override fun initViews() {
        Log.e("InterstitialManager","instance= "+InterstitialAdManager.instance)
        // Creates the shared interstitial manager only on the first call. Later calls and later
        // activities reuse the stored instance.
        if(InterstitialAdManager.instance==null){
            InterstitialAdManager.instance= InterstitialAdManager("YOUR_INTERSTITIAL_AD_UNIT_ID")
        }
        interstitialAdsManager = InterstitialAdManager.instance
        val preferences = App.getAppContext().getSharedPreferences("pdf_reader_db", MODE_PRIVATE)
        // The banner is shown only when the VIP flag is absent or false and a network is
        // available. Otherwise the banner area is hidden.
        if (
            !preferences
                .getBoolean(
                    "key_is_vip",
                    false
                ) && isNetworkAvailable(this)
        ) {
            // Full width, wrap-content height, centered horizontally.
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // Starts the shimmer animation when it is attached and not yet running
            binding!!.smallShimmer.startShimmer()
            // The first call creates the banner and starts loading it. The listener receives the
            // layout params to use for the loaded banner.
            if (adView == null) {
                adView = AdView(this)
                adView!!.setAdSize(AdSize.BANNER)
                adView!!.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
                val build = AdRequest(AdRequest.Builder())
                adView!!.setAdListener(BannerAdListener(this,layoutParams))
                adView!!.loadAd(build)
            } else {
                // On later calls the existing AdView is moved rather than recreated. It is
                // detached from any current parent first, because a View with a parent makes
                // addView throw.
                binding!!.layoutBanner.removeAllViews()
                if (adView!!.parent != null) {
                    (adView!!.parent as ViewGroup).removeView(adView)
                }
                binding!!.layoutBanner.addView(adView, layoutParams)
            }
        } else {
            binding!!.layoutBanner.visibility = View.GONE
        }
    }

    override fun initData() {
        setSupportActionBar(binding!!.tbHome)
        // The pager adapter gets this activity's view model, so every page works on the same
        // instance.
        binding!!.vpHome.adapter = HomePagerAdapter(this, supportFragmentManager, viewModel!!)
        // A limit of 3 with three pages keeps every page alive while the user swipes.
        binding!!.vpHome.offscreenPageLimit = 3
        binding!!.vpHome.addOnPageChangeListener(HomePageChangeListener(this))
        binding!!.btnvHome.setOnItemSelectedListener(this)
        // The counter starts at 1 and is stored as count+1 until it passes 3. For example, counts
        // 1, 2 and 3 store 2, 3 and 4, so the fourth call takes the review path. From then on the
        // counter stops growing.
        val appOpenCount= getPreferences().getInt("key_number_open_app",1)
        if(appOpenCount>3){
            // Once key_is_show_rate is true, no review is requested again.
            val isShowRate= getPreferences().getBoolean("key_is_show_rate",false)
            if(!isShowRate) {
                // Falls back to the activity itself if there is no application context.
                val context:Context = applicationContext ?: this
                val reviewManager = ReviewManagerImpl(ReviewService(context))
                this.reviewManager = reviewManager
                // Requests the review flow, failing at once when the Play Store is unavailable
                val reviewClient = reviewManager.service
                val logger = ReviewService.logger
                logger.debug("requestInAppReview (%s)", reviewClient.packageName)
                val reviewFlow: Task<Any?>
                // Without a bound Play Store service, the flow is an already-failed task carrying
                // ReviewException(-1), so the listener still runs.
                if (reviewClient.service == null) {
                    logger.error("Play Store app is either not installed or not the official version")
                    val error = ReviewException(-1)
                    reviewFlow = Task()
                    reviewFlow.setException(error)
                } else {
                    val taskSource = TaskCompletionSource<Any?>()
                    // The same completion source is passed as both callback arguments, and its
                    // task completes when the service answers.
                    reviewClient.service.send(ReviewRequest(reviewClient, taskSource, taskSource), taskSource)
                    reviewFlow = taskSource.task
                }
                // RateAppListener receives the outcome in both the failed and the successful
                // branch.
                reviewFlow.addOnCompleteListener(RateAppListener(this))
            }
        }else{
            putPreference("key_number_open_app",appOpenCount+1)
        }
    }

    /**
     * Supplies the view model class explicitly instead of relying on reflection.
     */
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    // The reader's favourite toggle posts the document; its new flag is stored here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileInfoChanged(event: FavouriteChangedEvent) {
        if (event.fileInfo.isFavorite) {
            // The flag in the event is already the new state, so it picks add or remove.
            viewModel!!.addFavourite(this, event.fileInfo)
        } else {
            viewModel!!.removeFavourite(this, event.fileInfo)
        }
    }

    // Once ads are removed or premium is bought, the banner area goes as it does for VIP.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdsRemoved(event: AdsRemovedEvent) {
        binding!!.layoutBanner.visibility = View.GONE
    }

    /**
     * This follows the same path as onAdsRemoved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumPurchased(event: PremiumPurchasedEvent) {
        binding!!.layoutBanner.visibility = View.GONE
    }

    override fun createBinding(): ActivityHomeBinding {
        // Inflated without a parent, so the root's own layout params are not resolved against a
        // container here.
        val root = layoutInflater.inflate(R.layout.activity_home, null, false)
        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val bottomNavigation = requireView<BottomNavigationView>(R.id.btnv_home)
        val bannerLayout = requireView<RelativeLayout>(R.id.layout_banner)
        val actionButton = requireView<Button>(R.id.mActionButton)
        val appIcon = requireView<ImageView>(R.id.mAppIcon)
        val appTitle = requireView<TextView>(R.id.mAppTitle)
        val description = requireView<TextView>(R.id.mDescription)
        val ratingBar = requireView<RatingBar>(R.id.mRatingBar)
        val shimmerLayout = requireView<ShimmerFrameLayout>(R.id.smallShimmer)
        val split = requireView<View>(R.id.split)
        val toolbar = requireView<Toolbar>(R.id.tb_home)
        val viewPager = requireView<ViewPager>(R.id.vp_home)
        // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
        // ClassCastException.
        return ActivityHomeBinding(
            root as ConstraintLayout, bottomNavigation, bannerLayout, actionButton, appIcon, appTitle,
            description, ratingBar, shimmerLayout, split, toolbar, viewPager
        )
    }

}

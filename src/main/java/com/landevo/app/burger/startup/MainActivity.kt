/*
 * Hosts the main screen: a pager of tab pages driven by the bottom navigation, and a bottom bar
 * that previews one grill. On every resume, loadGrillState reads the signed-in user, picks a grill
 * from GrillCache by the sticky GrillSelectedEvent, makes sure MQTT is connected and listens to
 * topic and connection-status streams that redraw the bar. When the cache holds no grills,
 * loadDalvetroInCache fills it from AWSStore or falls back to the backend through
 * checkForExistingDalvetroInBackend and handleGetUserInfoSuccess, and both of these call
 * loadGrillState again once data arrives. The bar's countdown is shared state: startTimer,
 * countDown and stopTimer all read and write timerStart, timerEnd and timeLeft, which
 * updateBottomGrillPreviewLayout sets from each grill status.
 */
package com.landevo.app.burger.startup

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.landevo.app.R
import com.landevo.app.adapter.ViewPagerAdapter
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.learn.LearnArticleExpansionFragment
import com.landevo.app.burger.learn.LearnFragment
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.landevo.app.burger.pandora.BackActionConsumer
import com.landevo.app.burger.pandora.DismissableFragment
import com.landevo.app.burger.recipe.RecipesFragment
import com.landevo.app.burger.shop.ShopFragment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.LocalTimer
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.MqttConnectionStatus
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.mqtt.message.LocalTimerMessage
import com.landevo.app.grill.provisioning.ble.ProvisioningBridgeActivity
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.FirebaseLog
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.device.Grill
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.AfterGrillPairingEvent
import com.landevo.app.model.event.BuyPelletTypeEvent
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.event.RestartAppEvent
import com.landevo.app.model.event.ReturnToRecipesEvent
import com.landevo.app.model.event.UserSynchronizationEvent
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs
import com.landevo.app.util.FirebaseLogger
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.view.AppViewPager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import java.util.ConcurrentModificationException
import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer

class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var mBottomNavigationView: BottomNavigationView? = null
    /**
     * Pager pages are indexed 0 for home and 1 for recipes, then 2 for shop only when the shop is
     * shown, with learn last (3 with the shop, 2 without). Every tab-to-page mapping in this class
     * depends on that order.
     */
    var mViewPager: AppViewPager? = null
    var mGrillStateAdd: TextView? = null
    var mGrillStateDetails: ViewGroup? = null
    var mGrillStateContainer: FrameLayout? = null
    var mGrillStatusIndicator: ImageView? = null
    var mGrillName: TextView? = null
    private var mGrillTemp: TextView? = null
    private var mProbeTemp: TextView? = null
    var mGrillTimer: TextView? = null
    var mSuperSmoke: ImageView? = null

    /**
     * The grill shown in the bar. loadGrillState clears it on each run. It is set only on the
     * Wi-Fi path, so a grill chosen by a non-Wi-Fi event leaves it null, and then the Wi-Fi
     * preview, the status sync and desiredTopic do not apply.
     */
    private var thing: AWSThing? = null
    /**
     * Entry from GrillCache for the previewed grill. Topic messages for desiredTopic replace it
     * with a fresh cache lookup.
     */
    private var grill: Grill? = null
    /**
     * Set only by a successful user load in loadGrillState. The grill menu click treats null as
     * not signed in and opens direct sign-in.
     */
    private var user: UserDTO? = null
    /**
     * True only when the default locale's country is "US", ignoring case. This decides both the
     * page count and whether learn sits at page 2 or page 3.
     */
    private var mShouldShowShop = false
    /**
     * Either the LocalTimer subscription (non-Wi-Fi bar) or the per-second interval from
     * startTimer. updateBottomGrillPreviewLayout starts a countdown only while this is null, and
     * stopTimer sets it back to null.
     */
    private var mLocalTimer: Disposable? = null
    private var mLocalTimerFinished: Disposable? = null
    /**
     * Alternates on each reload-requesting GrillSelectedEvent. The first run sets it and calls
     * loadDalvetroInCache, which calls loadGrillState again. That second run sees it set, clears
     * it and does nothing more, so the reload cannot loop forever.
     */
    private var mCalledCacheForceReload = false
    private var mUserStoreDisposable: Disposable? = null
    private var mMqttTopicDisposable: Disposable? = null
    private var mMqttStatusDisposable: Disposable? = null

    /**
     * Start and end of the active grill timer, in seconds, copied from the grill status; timerEnd
     * is compared against the device clock in seconds. timeLeft is timerEnd minus the device clock
     * when a status arrives, and countDown lowers it by one each tick.
     */
    private var timerStart: Long = 0
    private var timerEnd: Long = 0
    private var timeLeft: Long = 0
    /**
     * Set only in the Wi-Fi branch of the preview. Topic events equal to it refresh the bar, and
     * all other topics are ignored.
     */
    private var desiredTopic: String? = null

    /**
     * Cleared by init. The first cook-timer or custom-cook timer seen after init stops any running
     * countdown once, so a new interval starts with that status's values.
     */
    private var isRecipeTimerTriggered = false
    private var isGrillTimerTriggered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is the Compose landing (tab bar, tab pages, grill overlay) of the main view
        // model; the views looked up below are absent from it, and every use of them is null-safe.
        app.content.ContentHost.setContent(this, app.composables.ComposableFunction(app.compose.DeepLinkTwoArgActions(this, 1), true, -1370411376))

        val window = this.window
        // Lets the window draw the status bar background, so the primary color set next is
        // actually shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.colorPrimary)

        mBottomNavigationView = findViewById(R.id.bottom_nav_view)
        mViewPager = findViewById(R.id.viewPager)
        mGrillStateAdd = findViewById(R.id.grill_state_add)
        // The add view opens Wi-Fi provisioning, and the details view opens the controls of the
        // grill currently in the bar.
        mGrillStateAdd?.setOnClickListener { _ -> startActivity(Intent(this@MainActivity, ProvisioningBridgeActivity::class.java)) }
        mGrillStateDetails = findViewById(R.id.grill_state_details)
        mGrillStateDetails?.setOnClickListener { _ -> moveToGrillControls() }
        mGrillStateContainer = findViewById(R.id.grill_state_layout)
        mGrillStatusIndicator = findViewById(R.id.grill_status_indicator)
        mGrillName = findViewById(R.id.grill_name)
        mGrillTemp = findViewById(R.id.grill_temp)
        mProbeTemp = findViewById(R.id.probe_temp)
        mGrillTimer = findViewById(R.id.grill_timer)
        mSuperSmoke = findViewById(R.id.grill_super_smoke)
        // Must run after the view lookups above, because init wires the pager and the navigation
        // that were just looked up.
        init()
    }

    /**
     * Only the user subscription is disposed here, because loadGrillState creates a new one on
     * each onResume. The other subscriptions go into compositeDisposable.
     */
    override fun onStop() {
        mUserStoreDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onStop()
    }

    /**
     * The fragment in fragment_container gets the first chance at back. It returns true when it
     * has used the press, and false lets the activity's default back run.
     */
    override fun onBackPressed() {
        val activeFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (activeFragment is BackActionConsumer) {
            if (!activeFragment.onBackActionConsume()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops the countdown so no interval ticks while the screen is paused. onResume calls
     * loadGrillState, which restarts the countdown from the next grill status.
     */
    override fun onPause() {
        stopTimer()
        super.onPause()
    }

    /**
     * Builds the pages and navigation, then acts on launch extras and sticky EventBus events. Each
     * sticky case is handled on its own, so several can apply in one run.
     */
    private fun init() {
        isRecipeTimerTriggered = false
        isGrillTimerTriggered = false

        val locale = Locale.getDefault()
        // Example: a default locale with country "us" shows the shop with four pages, while "DE"
        // removes the shop menu item and leaves three pages.
        mShouldShowShop = locale.country.equals("US", ignoreCase = true)

        val viewPagerAdapter = ViewPagerAdapter(this, supportFragmentManager)
        viewPagerAdapter.addItem(HomeFragment())
        viewPagerAdapter.addItem(RecipesFragment())

        if (mShouldShowShop) {
            viewPagerAdapter.addItem(ShopFragment())
        } else {
            mBottomNavigationView?.menu?.removeItem(R.id.menu_shop)
        }

        viewPagerAdapter.addItem(LearnFragment())

        mViewPager?.adapter = viewPagerAdapter
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a fragment.
        mViewPager?.offscreenPageLimit = viewPagerAdapter.count
        // Swiping is disabled with this false constant, so pages change only through the bottom
        // navigation.
        mViewPager?.setPagingEnabled(VIEW_PAGER_SCROLL_ENABLED)
        mBottomNavigationView?.setOnNavigationItemSelectedListener(this)
        // The menu item at index 2 is not checkable. Its click first re-selects the tab of the
        // current page so the highlight stays where it was. Pager page 2 maps to shop or to learn
        // depending on mShouldShowShop, and page 3 exists only when the shop is shown.
        mBottomNavigationView?.menu?.getItem(2)?.isCheckable = false
        mBottomNavigationView?.menu?.getItem(2)?.setOnMenuItemClickListener { _ ->
            when (mViewPager?.currentItem) {
                0 -> mBottomNavigationView?.selectedItemId = R.id.menu_home
                1 -> mBottomNavigationView?.selectedItemId = R.id.menu_recipes
                2 -> mBottomNavigationView?.selectedItemId = if (mShouldShowShop) R.id.menu_shop else R.id.menu_learn
                3 -> mBottomNavigationView?.selectedItemId = R.id.menu_learn
            }

            user?.let {
                val grillCache = GrillCache.getInstance()

                // A signed-in user with cached grills goes to grill controls, and one without
                // cached grills goes to provisioning.
                if (grillCache.isNotEmpty) {
                    moveToGrillControls()
                } else {
                    startActivity(Intent(this@MainActivity, ProvisioningBridgeActivity::class.java))
                }
            } ?: run {
                startActivity(OnBoardingActivity.createIntentForDirectSignIn(this))
            }

            // Returning true consumes the click, so the normal selection of this menu item does
            // not also run.
            true
        }

        try {
            // Opens a learn article by its slug, passed as both values of the ListGroupItem with
            // no children. An IllegalStateException is logged, and the rest of init still runs.
            val openArticleWithSlug = intent.getStringExtra(EXTRA_OPEN_LEARN_CATEGORY)

            openArticleWithSlug?.let {
                startFragment(ExpandedListFragment.newInstance(LearnArticleExpansionFragment::class.java, ListGroupItem(it, it, emptyList())) as LearnArticleExpansionFragment)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
        // Handles deep links on the launch intent. onNewIntent handles intents that arrive later.
        openDeepLink()

        val buyPelletTypeEvent = EventBus.getDefault().getStickyEvent(BuyPelletTypeEvent::class.java)
        // The three pellet types select the shop tab, and other types do nothing. The event is not
        // removed here, so it is still present on later runs of init. When the shop is hidden, the
        // menu_shop branch of onNavigationItemSelected changes no page.
        if (buyPelletTypeEvent != null && !TextUtils.isEmpty(buyPelletTypeEvent.type)) {
            val type = buyPelletTypeEvent.type

            if (type != null) {
                when (type) {
                    "findlocal", "browse_products", "garrerix" -> mBottomNavigationView?.selectedItemId = R.id.menu_shop
                }
            }
        }
        // Consumed once: the event is removed right after the recipes tab is selected.
        if (EventBus.getDefault().getStickyEvent(ReturnToRecipesEvent::class.java) != null) {
            mBottomNavigationView?.selectedItemId = R.id.menu_recipes
            EventBus.getDefault().removeStickyEvent(ReturnToRecipesEvent::class.java)
        }
        try {
            // After pairing, buffered logs are sent unless the log text equals "empty", and the
            // logger is destroyed. The sticky event is removed only in the OK handler, just before
            // restartApp(900). If the dialog closes some other way, the event stays and the dialog
            // shows again on the next init.
            val afterPairingEvent = EventBus.getDefault().getStickyEvent(AfterGrillPairingEvent::class.java)
            if (afterPairingEvent != null) {
                // send last steps of provisioning and after provisioning logs
                if (!FirebaseLogger.getInstance().log.equals("empty", ignoreCase = true)) {
                    FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true)
                }
                FirebaseLogger.getInstance().destroy()
                val dialog = Dialogs.createSecondaryMessageDialog(this,
                        getString(R.string.provisioning_after_success_dialog_title),
                        getString(R.string.provisioning_after_success_dialog_message),
                        getString(R.string.dialog_ok),
                        BiConsumer<View, AppDialog> { _, _ ->
                            EventBus.getDefault().removeStickyEvent(AfterGrillPairingEvent::class.java)
                            restartApp(900)
                        }, null, null, false)
                dialog.show()
            }
        } catch (e: ConcurrentModificationException) {
            Timber.e(e)
        }

        try {
            // Same flow as the pairing case, with restart strings and RestartAppEvent: logs are
            // sent and the logger is destroyed, and OK removes the event and restarts the app.
            val restartEvent = EventBus.getDefault().getStickyEvent(RestartAppEvent::class.java)
            if (restartEvent != null) {
                // send last steps of provisioning and after provisioning logs
                if (!FirebaseLogger.getInstance().log.equals("empty", ignoreCase = true)) {
                    FirebaseLogger.getInstance().sendLog(FirebaseLog.createFromDataCollector(), true)
                }
                FirebaseLogger.getInstance().destroy()
                val dialog = Dialogs.createSecondaryMessageDialog(this,
                        getString(R.string.provisioning_restart_title),
                        getString(R.string.provisioning_restart_text),
                        getString(R.string.dialog_ok),
                        BiConsumer<View, AppDialog> { _, _ ->
                            EventBus.getDefault().removeStickyEvent(RestartAppEvent::class.java)
                            restartApp(900)
                        }, null, null, false)
                dialog.show()
            }
        } catch (e: ConcurrentModificationException) {
            Timber.e(e)
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, because openDeepLink reads the activity's intent and would
        // otherwise see the old extras.
        setIntent(intent)
        openDeepLink()
    }

    /**
     * A deep link's extras, as the splash (or the auth flow after sign-in) hands them on: a recipe id goes
     * through DeepLinkActions 2, which comes back here as direct content; direct content opens by its typename
     * (a digital guide through DeepLinkActions 4, a recipe or article in its tab).
     */
    private fun openDeepLink() {
        // Checked before the direct-content id and separately from it, so an intent carrying only
        // a recipe id is still handled.
        intent.getStringExtra("extra_recipe_id")?.let { app.compose.DeepLinkActions(this, 2).invoke(it) }
        val contentId = intent.getStringExtra(GarrerixApplicationNavigationUtil.EXTRA_DIRECT_TO_CONTENT_NAV) ?: return
        // Typenames other than the three matched here do nothing.
        when (intent.getStringExtra(GarrerixApplicationNavigationUtil.EXTRA_DIRECT_TO_CONTENT_NAV_TYPENAME)) {
            "DigitalGuide" -> app.compose.DeepLinkActions(this, 4).invoke(contentId)
            CarouselNodeType.RECIPE.typename -> getMainViewModel().eventCallbacks.navigateToRecipe(contentId)
            CarouselNodeType.LEARNING_CONTENT.typename -> getMainViewModel().eventCallbacks.navigateToLearn(contentId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches remote config; a kill switch or a too-old version replaces this screen with ImmediateAttentionActivity.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this, app.search2.DispatchingHandler(0, this))

        // Runs on every resume, so the bar reflects grill changes made on other screens, such as
        // grill controls.
        loadGrillState()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Any dismissable fragment shown over the pager is dismissed before the tab changes.
        val activeFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

        if (activeFragment is DismissableFragment) {
            activeFragment.dismiss()
        }

        when (menuItem.itemId) {
            R.id.menu_home -> mViewPager?.setCurrentItem(0, false)

            R.id.menu_recipes -> mViewPager?.setCurrentItem(1, false)

            R.id.menu_shop -> if (mShouldShowShop) {
                mViewPager?.setCurrentItem(2, false)
            }

            // Example: with the shop hidden, learn maps to page 2, and with the shop shown it maps
            // to page 3.
            R.id.menu_learn -> mViewPager?.setCurrentItem(if (mShouldShowShop) 3 else 2, false)

            // The grill item changes no page but still returns true. Its behavior comes from the
            // click listener set in init.
            R.id.menu_grill -> menuItem.isCheckable = false

            else -> return false
        }

        return true
    }

    private fun loadGrillState() {
        // Cleared first so that a run which finds no grill never shows the previous selection.
        thing = null
        grill = null
        desiredTopic = null
        // The result is delivered on the main thread because every branch updates views.
        mUserStoreDisposable = Store.getInstance(this, UserStore::class.java).user
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ optional ->
                    if (optional.isPresent) {
                        Timber.d("User is logged in")
                        user = optional.get()
                        mGrillStateContainer?.visibility = View.VISIBLE
                        // we have a user
                        val grillCache = GrillCache.getInstance()
                        if (grillCache.isNotEmpty) {
                            mGrillStateAdd?.visibility = View.GONE
                            mGrillStateDetails?.visibility = View.VISIBLE

                            // The sticky GrillSelectedEvent chooses which cached grill to show.
                            // Its isWifire flag decides whether its id is a thing name or a plain
                            // grill id.
                            val event: GrillSelectedEvent? = EventBus.getDefault().getStickyEvent(GrillSelectedEvent::class.java)
                            val isWifireGrill = event != null && event.isWifire
                            // A reload request takes the place of selecting a grill in this run.
                            // The selection happens when loadDalvetroInCache calls back into
                            // loadGrillState.
                            if (event != null && event.shouldReloadCache()) {
                                if (!mCalledCacheForceReload) {
                                    loadDalvetroInCache()
                                    mCalledCacheForceReload = true
                                } else {
                                    mCalledCacheForceReload = false
                                }
                            } else {

                                // With no event, or an event with an empty id, the bar shows the
                                // first cached grill.
                                if (event == null || TextUtils.isEmpty(event.get())) {
                                    // get the first grill
                                    grill = GrillCache.getInstance().firstGrill
                                    thing = if (grill != null) grill!!.thing else null
                                } else {
                                    if (isWifireGrill) {
                                        // The Wi-Fi id is turned into its foundation topic because
                                        // that is the lookup key passed to getGrillOrFirst here.
                                        // The non-Wi-Fi lookup uses the raw id and leaves thing
                                        // null.
                                        val desiredGrillTopic = TopicFactory.getFoundationTopic(event.get())
                                        grill = GrillCache.getInstance().getGrillOrFirst(desiredGrillTopic)
                                        thing = if (grill != null) grill!!.thing else null
                                    } else {
                                        grill = GrillCache.getInstance().getGrillOrFirst(event.get())
                                    }
                                }

                                // A status sync is sent only when the thing's device type value is
                                // exactly "1" or "2001". A null thing or a null type skips it.
                                val legacyGrill = thing != null && thing!!.deviceType != null && thing!!.deviceType.value == "1"
                                val newGrill = thing != null && thing!!.deviceType != null && thing!!.deviceType.value == "2001"
                                if (legacyGrill || newGrill) {
                                    //send status sync command
                                    syncMqttMessages()
                                }
                                // The bar is drawn from cached data before the connection work
                                // below, so cached values show without waiting for MQTT.
                                updateBottomGrillPreviewLayout()
                                // If MQTT is not yet connected, turnOnDalvetro runs from the
                                // CONNECTED status handler. If it is already connected, it runs
                                // here.
                                if (!MqttConnection.getInstance().isConnected) {
                                    Timber.d("MQTT connection is NOT established. Starting connection...")
                                    MqttConnection.getInstance().startConnection(false)
                                } else {
                                    Timber.d("MQTT connection is already established.")
                                    GrillCache.getInstance().turnOnDalvetro(this, true, GRILL_REAL_TIME_UPDATES_TIMEOUT)
                                }

                                // These listeners are subscribed on every run. Each onSubscribe
                                // disposes the previous subscription, so only one of each stays
                                // active.
                                listenToMqttTopicEvents()
                                listenToMqttConnectionStatus()
                            }
                        } else {
                            // With no cached grills the add view shows, and the cache is filled. A
                            // successful fill calls loadGrillState again.
                            mGrillStateAdd?.visibility = View.VISIBLE
                            mGrillStateDetails?.visibility = View.GONE
                            loadDalvetroInCache()
                        }
                    } else {
                        Timber.d("User is NOT logged in")
                        // Without a user the whole grill bar is hidden.
                        mGrillStateContainer?.visibility = View.GONE
                    }
                }, { e ->
                    Timber.e(e)
                    Timber.d("Unable to load user")
                    // If loading the user fails, the bar falls back to the add view.
                    mGrillStateAdd?.visibility = View.VISIBLE
                    mGrillStateDetails?.visibility = View.GONE
                })
    }

    /**
     * Tries stored AWS user info first. It falls back to the backend when nothing is stored, when
     * the stored info has no things, or when reading it fails.
     */
    private fun loadDalvetroInCache() {
        Timber.e("loadCachedDalvetro()")
        compositeDisposable.add(
                Store.getInstance(this, AWSStore::class.java).userInfo
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ stored ->
                            if (stored.isPresent && !CollectionUtils.isEmpty(stored.get().awsThings)) {
                                // we already have a user so we can just use the cached info
                                GrillCache.getInstance().setDalvetro(stored.get().awsThings)
                                // and the user's grills without Wi-Fi, as the splash adds them after the Wi-Fi ones
                                GrillCache.getInstance().addAllNonGarrerixOrNonWifireGrillDtos(user?.nonConnectedDalvetro)

                                // subscribe to all dalvetro
                                val dalvetro = GrillCache.getInstance().dalvetro
                                // Only grills with isGarrerix contribute their topics to the
                                // subscription.
                                val topics = dalvetro
                                        .filter { grill -> grill.isGarrerix && grill.isGarrerix }
                                        .map { grill -> grill.topic }
                                        .toTypedArray()
                                // The connection is started when needed before subscribing to the
                                // topics.
                                if (!MqttConnection.getInstance().isConnected) {
                                    MqttConnection.getInstance().startConnection(false)
                                }
                                MqttConnection.getInstance().gracefulMassiveSubscription(topics)

                                // Runs again so the bar picks up the dalvetro just put in the cache.
                                loadGrillState()

                                // propagate a global sync event
                                EventBus.getDefault().post(UserSynchronizationEvent(null))
                            } else {
                                checkForExistingDalvetroInBackend()
                            }
                        }, { e ->
                            Timber.e("Fallback to network")
                            Timber.e(e)
                            checkForExistingDalvetroInBackend()
                        })
        )
    }

    /**
     * Loads the user info from the backend with the stored session's id token. Without a session
     * nothing happens, and the bar keeps showing the add view.
     */
    private fun checkForExistingDalvetroInBackend() {
        Timber.e("checkForExistingDalvetroInBackend()")
        // no cache, load info from backend
        compositeDisposable.add(
                Store.getInstance(this, AWSStore::class.java).session
                        .subscribe({ session ->
                            if (session.isPresent) {
                                val ostServiceClient = OSTServiceClient.getInstance()
                                compositeDisposable.add(ostServiceClient.getRestClient()
                                        .getUserInfo(session.get().idToken)
                                        .subscribe({ this.handleGetUserInfoSuccess(it) }) { Timber.e(it) })
                            }
                        }) { Timber.e(it) }
        )
    }

    /**
     * Does nothing when the response has a null or empty thing list. Otherwise the filtered things
     * are stored, cached and subscribed to.
     */
    private fun handleGetUserInfoSuccess(info: AWSUserInfo) {
        Timber.e("handleGetUserInfoSuccess()")
        if (info.awsThings != null && !info.awsThings.isEmpty()) {
            val filteredDalvetro = BaseGrillRelatedActivity.filteredDalvetro(info.awsThings)
            // The filtered list replaces the original before it is stored, so the stored copy and
            // the cache hold the same dalvetro.
            info.awsThings = filteredDalvetro

            // success so store the information to the cache
            compositeDisposable.add(
                    Store.getInstance(this, AWSStore::class.java).putUserInfo(info)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // store dalvetro to cache
                                GrillCache.getInstance().setDalvetro(filteredDalvetro)
                                // The user's non-connected grills are added after the Wi-Fi ones,
                                // so both kinds are in the cache.
                                GrillCache.getInstance().addAllNonGarrerixOrNonWifireGrillDtos(user?.nonConnectedDalvetro)
                                EventBus.getDefault().post(UserSynchronizationEvent(null))

                                val grillSelectedEvent: GrillSelectedEvent? = EventBus.getDefault().getStickyEvent(GrillSelectedEvent::class.java)
                                // A selection is posted for the first filtered thing only when no
                                // sticky selection exists, so a selection made elsewhere is kept.
                                if (grillSelectedEvent == null && !CollectionUtils.isEmpty(filteredDalvetro)) {
                                    EventBus.getDefault().postSticky(
                                            GrillSelectedEvent(filteredDalvetro[0]?.thingName, true, true)
                                    )
                                }

                                // trigger mqtt subscribe
                                if (!CollectionUtils.isEmpty(filteredDalvetro)) {
                                    // Unlike the other subscription paths, these topics come
                                    // straight from every filtered thing's name through
                                    // TopicFactory, with no isGarrerix filter.
                                    val grillTopics = filteredDalvetro.indices
                                            .map { TopicFactory.getFoundationTopic(filteredDalvetro[it]?.thingName) }
                                            .toTypedArray()
                                    if (!MqttConnection.getInstance().isConnected) {
                                        MqttConnection.getInstance().startConnection(false)
                                    }
                                    MqttConnection.getInstance().gracefulMassiveSubscription(grillTopics)

                                    // notify state after subscription
                                    loadGrillState()
                                }
                            }) { Timber.e(it) }
            )
        }
    }

    /** Opens the grill controls screen for the current grill (for fragments hosted here). */
    fun openGrillControls() = moveToGrillControls()

    /**
     * The sticky GrillSelectedEvent is posted before starting the controls screen, so that screen
     * can read which grill to show. A Wi-Fi grill sends its thing name (empty if it has no thing)
     * and the intent flag false; any other grill sends its grillDTO id and true. With no grill, an
     * empty id is sent, and a NullPointerException from that path is logged.
     */
    private fun moveToGrillControls() {
        if (grill != null) {
            var grillDeviceName: String? = ""
            if (grill!!.isWifire) {
                if (grill!!.thing != null) {
                    grillDeviceName = if (grill!!.thing!!.thingName != null) grill!!.thing!!.thingName else ""
                }
                EventBus.getDefault().postSticky(GrillSelectedEvent(grillDeviceName, true, true))
                startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, false))
            } else {
                if (grill!!.grillDTO != null) {
                    grillDeviceName = grill!!.grillDTO!!.id
                }
                EventBus.getDefault().postSticky(GrillSelectedEvent(grillDeviceName, false, false))
                startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, true))
            }
            overridePendingTransition(R.anim.slide_in_up, 0)
        } else {
            try {
                EventBus.getDefault().postSticky(GrillSelectedEvent("", false, false))
                startActivity(BaseGrillRelatedActivity.createGrillControlIntent(this, true))
            } catch (e: NullPointerException) {
                Timber.e(e)
            }

        }
        overridePendingTransition(R.anim.slide_in_up, 0)
    }

    /**
     * Redraws the bar when the cache reports a change on the selected grill's topic. Errors and
     * completion are ignored, so the stream stays ended until the next loadGrillState subscribes
     * again.
     */
    private fun listenToMqttTopicEvents() {
        GrillCache.getInstance().topicObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {

                    override fun onSubscribe(d: Disposable) {
                        mMqttTopicDisposable?.dispose()
                        mMqttTopicDisposable = d
                        compositeDisposable.add(d)
                    }

                    override fun onNext(topic: String) {
                        // Messages for other dalvetro are ignored; only the topic of the shown Wi-Fi
                        // grill refreshes the preview.
                        if (!TextUtils.isEmpty(topic) && topic == desiredTopic) {
                            Timber.d("Receiving MQTT message from the selected grill")
                            // The grill is read again from the cache, so the bar shows the state
                            // from the latest message.
                            grill = GrillCache.getInstance().getGrill(desiredTopic)
                            updateBottomGrillPreviewLayout()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // NOP
                    }

                    override fun onComplete() {
                        // NOP
                    }
                })
    }

    /**
     * Keeps MQTT connected while this screen listens: a lost connection or an error triggers
     * reconnect, and a connected status subscribes to the topics and turns on grill updates. Other
     * statuses are only logged.
     */
    private fun listenToMqttConnectionStatus() {
        MqttConnection.getInstance().connectionStatus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MqttConnectionStatus> {

                    override fun onSubscribe(d: Disposable) {
                        mMqttStatusDisposable?.dispose()
                        mMqttStatusDisposable = d
                        compositeDisposable.add(d)
                    }

                    override fun onNext(status: MqttConnectionStatus) {
                        Timber.e("Received connection status %s", status.name)
                        Timber.d("MQTT connection status: %s", status.name)
                        val isDisconnected = status == MqttConnectionStatus.CONNECTION_LOST
                        val isError = status == MqttConnectionStatus.ERROR
                        val isConnected = status == MqttConnectionStatus.CONNECTED

                        if (isDisconnected || isError) {
                            //establish MQTT connection
                            Timber.d("Reconnecting to MQTT")
                            MqttConnection.getInstance().reconnect()
                        }

                        if (isConnected) {
                            //when connected, suscribe immediately to all topics
                            val dalvetro = GrillCache.getInstance().dalvetro
                            val topics = dalvetro
                                    .filter { grill -> grill.isGarrerix && grill.isGarrerix }
                                    .map { grill -> grill.topic }
                                    .toTypedArray()
                            Timber.d("Subscribing to topics")
                            MqttConnection.getInstance().gracefulMassiveSubscription(topics)
                            // This is where turnOnDalvetro runs when loadGrillState found MQTT not
                            // yet connected.
                            GrillCache.getInstance().turnOnDalvetro(this@MainActivity, true, GRILL_REAL_TIME_UPDATES_TIMEOUT)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // NOP
                    }

                    override fun onComplete() {
                        // NOP
                    }
                })
    }

    /**
     * Draws the bar from grill and thing. The first block picks the name and either the Wi-Fi
     * topic or the local-timer feed; the second block fills temperatures and the countdown from
     * the last raw status.
     */
    private fun updateBottomGrillPreviewLayout() {
        // The Wi-Fi preview needs the grill to be both isGarrerix and isWifire, and also a non-null
        // thing.
        val isWifireGrill = grill != null && grill!!.isGarrerix && grill!!.isWifire

        // Only this branch sets desiredTopic, so topic updates refresh the bar only for a Wi-Fi
        // grill that has a thing.
        if (isWifireGrill && thing != null) {
            // show the friendly name for the wifi grill
            mGrillName?.text = thing!!.friendlyName?.trim { it <= ' ' }

            desiredTopic = TopicFactory.getFoundationTopic(thing!!.thingName)
        } else { //if not selected or selected is legacy
            // Shows the grill's name, or "--" when there is no grill or its name is empty. The
            // indicator is reset to an offline oval and the readouts are hidden until the status
            // below says otherwise.
            mGrillName?.text = if (grill != null && !TextUtils.isEmpty(grill!!.name)) grill!!.name else "--"

            //reset to initial state
            val offlineShape = GradientDrawable()
            offlineShape.shape = GradientDrawable.OVAL
            offlineShape.setColor(getColor(R.color.grill_status_offline))

            mGrillStatusIndicator?.setImageDrawable(offlineShape)
            mGrillTemp?.visibility = View.GONE
            mProbeTemp?.visibility = View.GONE
            mSuperSmoke?.visibility = View.GONE
            mGrillTimer?.visibility = View.GONE //by default set to gone

            //listen to timer from the local countdown
            mLocalTimer = LocalTimer.getInstance().getTimerObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Optional<LocalTimerMessage>> { Optional.ofNullable(it) }
                    .defaultIfEmpty(Optional.empty())
                    .subscribe { timer ->
                        //make visible
                        mGrillTimer?.visibility = if (timer.isPresent) View.VISIBLE else View.GONE
                        //set text
                        timer.ifPresent { t -> mGrillTimer?.text = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(t.remainingTime) }
                    }

            // When the local timers finish, stopTimer disposes both subscriptions and shows zero.
            mLocalTimerFinished = LocalTimer.getInstance().getTimersFinishedObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { stopTimer() }
        }

        // A null status, whether from no grill or no raw message, means no data, and every readout
        // is hidden in the else branch below.
        val status = grill?.rawMessage?.status
        val settings = grill?.rawMessage?.settings
        val onlineGrill = status != null

        if (onlineGrill && status != null) {
            // set the grill status
            if (grill!!.grillStatus != null) {
                mGrillStatusIndicator?.setImageDrawable(grill!!.grillStatus.getDrawable(this))
            }

            // Units default to Fahrenheit when settings are missing. Example: units 1 gives "F",
            // and any other value gives "C".
            val fahrenheit = if (settings == null) true else settings.units == 1
            val grillOffline = grill!!.grillStatus == GrillStatus.OFFLINE
            val grillSleeping = grill!!.grillStatus == GrillStatus.SLEEP
            val grillShutdown = grill!!.grillStatus == GrillStatus.SHUTDOWN

            val unit = if (fahrenheit) "F" else "C"

            mGrillTemp?.visibility = View.VISIBLE
            mProbeTemp?.visibility = View.VISIBLE

            // Temperatures show only while the grill is not offline, sleeping or shut down. The
            // probe shows "--" when it is not connected.
            if (!grillOffline && !grillSleeping && !grillShutdown) {
                mGrillTemp?.text = getString(R.string.temp_preview, "" + status.grill, unit)
                if (status.isProbeConnected) {
                    mProbeTemp?.text = getString(R.string.temp_preview, "" + status.probe, unit)
                } else {
                    mProbeTemp?.text = getString(R.string.temp_preview, "--", unit)
                }
                if (!status.isSmoke) {
                    mSuperSmoke?.visibility = View.GONE
                } else {
                    mSuperSmoke?.visibility = View.VISIBLE
                }

                // All timer fields are in seconds, and a null value counts as 0 in the checks
                // below.
                val timeInSeconds: Long? = status.time //seconds
                val timerStartInSeconds: Long? = status.sysTimerStart
                val timerEndInSeconds: Long? = status.sysTimerEnd
                val cookTimerStartInSeconds: Long? = status.cookTimerStart
                val cookTimerEndInSeconds: Long? = status.cookTimerEnd
                val inCustomCook = status.inCustom == 1

                // Example: grill time 1000 and cook end 1600 make 1600 - 1000 = 600 > 0, so the
                // cook timer counts as running. A missing end gives 0 - 1000, which is not
                // running.
                val isCookTimerStartSet = (cookTimerStartInSeconds ?: 0L) > 0
                val isCookTimerEndSet = (cookTimerEndInSeconds ?: 0L) > 0
                val isCookTimerRunning = (cookTimerEndInSeconds ?: 0L) - (timeInSeconds ?: 0L) > 0

                val isTimerStartSet = (timerStartInSeconds ?: 0L) > 0
                val isTimerEndSet = (timerEndInSeconds ?: 0L) > 0
                val isTimerRunning = (timerEndInSeconds ?: 0L) - (timeInSeconds ?: 0L) > 0

                val currentTimeInSeconds = System.currentTimeMillis() / 1000

                Timber.e("Grill time:       %d", timeInSeconds)
                Timber.e("Device system time:  %d", currentTimeInSeconds)
                Timber.e("Sys timer start:  %d", timerStartInSeconds)
                Timber.e("Sys timer end:    %d", timerEndInSeconds)
                Timber.e("Cook timer start: %d", cookTimerStartInSeconds)
                Timber.e("Cook timer end:   %d", cookTimerEndInSeconds)
                Timber.e("In custom cook:   %b", inCustomCook)

                mGrillTimer?.visibility = View.VISIBLE

                // Outside a custom cook the cook timer drives the countdown, and inside one the
                // system timer does. Both branches follow the same steps.
                if (!inCustomCook) {
                    if (isCookTimerStartSet && isCookTimerEndSet && isCookTimerRunning) {
                        // Only create timer locally if the timer start and end have changed
                        if (timerStart != cookTimerStartInSeconds && timerEnd != cookTimerEndInSeconds) {
                            stopTimer()
                        }
                        timerStart = cookTimerStartInSeconds ?: 0L
                        timerEnd = cookTimerEndInSeconds ?: 0L
                        // The remaining time uses the device clock, not the grill's time. Example:
                        // end 1600 with a device clock of 1010 gives timeLeft 590.
                        timeLeft = timerEnd - currentTimeInSeconds

                        if (!isGrillTimerTriggered) {
                            isGrillTimerTriggered = true
                            stopTimer()
                        }
                        // An interval that is already running is kept, and each new status only
                        // resets timeLeft, so the countdown re-syncs with every message.
                        if (mLocalTimer == null) {
                            startTimer()
                        }
                    } else {
                        stopTimer()
                        mGrillTimer?.setText(R.string.placeholder_time)
                    }
                } else {
                    if (isTimerStartSet && isTimerEndSet && isTimerRunning) {
                        // Only create timer locally if the timer start and end have changed
                        if (timerStart != timerStartInSeconds && timerEnd != timerEndInSeconds) {
                            stopTimer()
                        }
                        timerStart = timerStartInSeconds ?: 0L
                        timerEnd = timerEndInSeconds ?: 0L
                        timeLeft = timerEnd - currentTimeInSeconds
                        if (!isRecipeTimerTriggered) {
                            isRecipeTimerTriggered = true
                            stopTimer()
                        }
                        if (mLocalTimer == null) {
                            startTimer()
                        }
                    } else {
                        stopTimer()
                        mGrillTimer?.setText(R.string.placeholder_time)
                    }
                }

            } else {
                // For an inactive grill the timer stays visible, smoke is hidden, and both
                // temperatures show "--".
                mGrillTimer?.visibility = View.VISIBLE
                mSuperSmoke?.visibility = View.GONE

                mGrillTemp?.text = getString(R.string.temp_preview, "--", unit)
                mProbeTemp?.text = getString(R.string.temp_preview, "--", unit)
            }
        } else {
            mGrillTemp?.visibility = View.GONE
            mProbeTemp?.visibility = View.GONE
            mSuperSmoke?.visibility = View.GONE
            mGrillTimer?.visibility = View.GONE
        }
    }

    /**
     * Ticks once a second on the main thread. retry resubscribes after an error so the countdown
     * keeps going.
     */
    private fun startTimer() {
        Timber.e("startTimer()")
        mLocalTimer = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe { countDown() }
    }

    /**
     * Counts timeLeft down by one per tick. It stops at zero, below zero, or when both bounds are
     * zero, and shows a zero time in each of those cases.
     */
    private fun countDown() {
        Timber.e("countDown()")
        timeLeft--

        if (timeLeft < 0) {
            mGrillTimer?.text = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0)
            mGrillTimer?.visibility = View.VISIBLE
            stopTimer()
        } else if (timeLeft == 0L || (timerStart == 0L && timerEnd == 0L)) {
            mGrillTimer?.text = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0)
            mGrillTimer?.visibility = View.VISIBLE
            stopTimer()
        } else {
            // Example: start 1000, end 1600 and timeLeft 300 give a duration of 600 and 300
            // elapsed, so progress is 50. Progress is capped at 100 and used only in the log.
            val totalDuration = timerEnd - timerStart
            Timber.e("Remaining time: %d", timeLeft)
            Timber.e("Total duration: %d", totalDuration)
            val visualTime = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(timeLeft)
            val elapsedTime = totalDuration - timeLeft
            val progress = (100f * elapsedTime / totalDuration).toInt()
            val effectiveProgress = Math.min(progress, 100)
            Timber.e("Visual time:    %s", visualTime)
            Timber.e("Timer progress: %d", effectiveProgress)

            mGrillTimer?.text = visualTime
        }

    }

    /**
     * Disposes both timer subscriptions and shows a zero time. Setting mLocalTimer to null lets
     * the next preview update start a new countdown.
     */
    private fun stopTimer() {
        Timber.e("stopTimer()")

        if (mLocalTimer != null && !mLocalTimer!!.isDisposed) {
            mLocalTimer!!.dispose()
        }
        if (mLocalTimerFinished != null && !mLocalTimerFinished!!.isDisposed) {
            mLocalTimerFinished!!.dispose()
        }
        mLocalTimer = null
        timeLeft = 0
        mGrillTimer?.text = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0)
        mGrillTimer?.visibility = View.VISIBLE
    }

    /**
     * Asks the selected grill for a status sync over REST. This needs a stored session with a
     * non-empty id token and a grill that has a thing, and the response is only logged.
     */
    private fun syncMqttMessages() {
        compositeDisposable.add(
                Store.getInstance(this, AWSStore::class.java)
                        .session
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ optional ->
                            if (optional.isPresent) {
                                val idToken = optional.get().idToken

                                if (!TextUtils.isEmpty(idToken) && grill != null && grill!!.thing != null) {
                                    val observable = OSTServiceClient.getInstance()
                                            .restClient
                                            .sendCommand(idToken, grill!!.thing!!.thingName, SendCommandRequest(CommandFactory.getStatusSyncCommand()))

                                    compositeDisposable.add(observable.subscribe({ response -> Timber.d(response.toString()) }) { Timber.e(it) })
                                }
                            }
                        }) { Timber.e(it) })
    }

    /** Views of the screen collected per id, for hiding from and exposing to accessibility. */
    val screenViews = HashMap<Int, ArrayList<View>?>()

    /** The screen's views whose id is the given one. */
    fun collectScreenViews(id: Int): ArrayList<View> {
        val views = ArrayList<View>()
        // Walks the view tree from the decor view depth first with an explicit stack instead of
        // recursion. Every matching view, including nested ones and the decor view itself, is
        // returned.
        val pending = ArrayList<View>()
        pending.add(window.decorView)
        while (pending.isNotEmpty()) {
            val view = pending.removeAt(pending.size - 1)
            if (view.id == id) views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
        }
        return views
    }

    /**
     * ViewModelProvider on this activity returns the same view model instance on every call during
     * the activity's life.
     */
    fun getMainViewModel(): app.compose.ZendaTraViewModel =
        androidx.lifecycle.ViewModelProvider(this)[app.compose.ZendaTraViewModel::class.java]

    companion object {

        private const val ANIMATE_VIEW_PAGER_PAGE_CHANGE = false
        /**
         * Passed to setPagingEnabled, so pager swiping stays off.
         */
        private const val VIEW_PAGER_SCROLL_ENABLED = false
        /**
         * Intent extra holding a learn article slug that init opens.
         */
        const val EXTRA_OPEN_LEARN_CATEGORY = "EXTRA_OPEN_LEARN_CATEGORY"
        /**
         * Timeout passed to turnOnDalvetro whenever grill updates are turned on.
         */
        private const val GRILL_REAL_TIME_UPDATES_TIMEOUT = "060"
    }
}

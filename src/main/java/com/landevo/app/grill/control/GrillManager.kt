/*
 * Runs the grill control screen for one selected grill. As an Android lifecycle observer, it opens
 * an analytics session and wires up MQTT and local-timer streams on resume, and drops them on
 * pause. For a WiFire grill, each topic event for the chosen grill triggers updateControls. That
 * method fans the cached status message out to update helpers, which rewrite the params,
 * selection, enabled state or presence of FlexGrillModule items in the RecyclerView adapter, found
 * by fixed id strings. User actions pass the grill's cannot* guards and then either start another
 * activity or send a command string through the companion sendCommand, whose 0/1/-1 result drives
 * one token refresh and resend. A pinned recipe adds an embedded step navigator and a begin-cook
 * button that first stores, then runs, the recipe's cook cycle on the grill.
 */
package com.landevo.app.grill.control

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.exception.ApolloHttpException
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrerix.DeleteGrillMutation
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.GrillRepository
import com.landevo.app.api.graphql.supplier.GrillDataSupplier
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.GrillControlAnalytics
import com.landevo.app.burger.pandora.Animations
import com.landevo.app.burger.recipe.RecipeStepNavigator
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.LocalTimer
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.MqttConnectionStatus
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.grill.mqtt.message.Features
import com.landevo.app.grill.mqtt.message.InductionCookTop
import com.landevo.app.grill.mqtt.message.LocalTimerMessage
import com.landevo.app.grill.mqtt.message.Message
import com.landevo.app.grill.mqtt.message.Placeholder
import com.landevo.app.grill.mqtt.message.Settings
import com.landevo.app.grill.mqtt.message.Status
import com.landevo.app.grill.mqtt.message.WiredProbeAccessory
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.legacy.LegacyPrefs
import com.landevo.app.model.FlexGrillModule
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.RecipesOnDalvetro
import com.landevo.app.model.device.Grill
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.AfterGrillPairingEvent
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs
import com.landevo.app.view.MakeNowProgressBar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.apache.commons.lang3.time.StopWatch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import kotlin.math.min

/**
 * Drives the grill control screen for one selected grill. It reads state from GrillCache on MQTT
 * topic events, or from LocalTimer for non-WiFire dalvetro, writes it into adapter modules looked up
 * by id, and sends commands over REST. ON_RESUME and ON_PAUSE start and stop the per-screen work;
 * mCompositeDisposable is cleared only by dispose().
 */
class GrillManager(
    internal val activity: BaseGrillRelatedActivity,
    private val rootView: ViewGroup,
    itemsList: RecyclerView,
    private val isNonWiFire: Boolean,
    viewModel: GrillControlFlexViewModel
) : RecipeStepNavigator.RecipeStepNavigatorClickListener, LifecycleObserver {
    /**
     * Collects the subscriptions passed to addDisposable. onPause takes single entries out with
     * remove(), which in RxJava also disposes them. After dispose() has run, any disposable added
     * later is disposed at once by the composite. The repeating intervals in mCommandDisposable,
     * mLocalTimer and mErrorListLooper are not kept here, so they must be disposed by hand.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Set in init by an unchecked cast of the RecyclerView's adapter. The list must already carry
     * a BaseRecyclerViewAdapter of FlexGrillModule when this class is built, or construction
     * fails.
     */
    internal val mAdapter: BaseRecyclerViewAdapter<FlexGrillModule>
    internal var mRemoveRecipeDialog: AppDialog? = null
    /**
     * Recipe pinned to the current grill, set by loadSavedRecipe. Its grillCommand is what
     * saveCustomCookCycleOnGrill stores on the grill. Its steps feed createStepNavigator, and
     * updateSavedRecipes writes it back with a new position.
     */
    internal var savedRecipe: RecipeDTO? = null
    /**
     * The view lookups are lazy and typed as nullable. Each runs once on first use and caches the
     * result, null included, so a view missing from the inflated layout turns every later ?. call
     * on it into a no-op.
     */
    private val mEmbeddedRecipeContainer by lazy<ViewGroup?> {
        rootView.findViewById<ViewGroup>(R.id.embedded_recipe_container)
    }
    private val mEmbeddedRecipeTitleContainer by lazy<LinearLayout?> {
        rootView.findViewById<LinearLayout>(R.id.embedded_rcp_title_container)
    }
    private val mEmbeddedStepsContainer by lazy<ViewGroup?> {
        rootView.findViewById<ViewGroup>(R.id.embedded_steps_container)
    }
    private val mEmbeddedRecipeImage by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.embedded_recipe_image)
    }
    private val mEmbeddedRecipeTitle by lazy<TextView?> {
        rootView.findViewById<TextView>(R.id.embedded_rcp_title)
    }
    private val mEmbeddedStepBackward by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.step_back)
    }
    private val mEmbeddedStepForward by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.step_forward)
    }
    private val mEmbeddedStepDelete by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.step_delete)
    }
    /**
     * Tracks whether the embedded steps panel is expanded. It starts false, which matches a
     * collapsed panel, and is flipped by the title click in init after the animation is chosen.
     */
    private var mEmbeddedStepsContainerVisible = false
    /**
     * Interval that cycles several error texts through the switcher. It is not in the composite,
     * so onPause and updateErrors dispose it directly.
     */
    private var mErrorListLooper: Disposable? = null
    private val mGrillName by lazy<TextView?> {
        rootView.findViewById<TextView>(R.id.grill_name)
    }
    private val mGrillStatusIndicator by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.grill_status_indicator)
    }
    private val mGrillStatusDescription by lazy<TextView?> {
        rootView.findViewById<TextView>(R.id.grill_status_description)
    }
    private val mGrillErrorsContainer by lazy<TextSwitcher?> {
        rootView.findViewById<TextSwitcher>(R.id.grill_errors_text)
    }
    private val makeNowProgressBar by lazy<MakeNowProgressBar?> {
        rootView.findViewById<MakeNowProgressBar>(R.id.make_now_progress_bar)
    }
    private val mBeginCookContainer by lazy<LinearLayout?> {
        rootView.findViewById<LinearLayout>(R.id.begin_cook_button_container)
    }
    private val mBeginCookButton by lazy<Button?> {
        rootView.findViewById<Button>(R.id.begin_cook_button)
    }
    private val mEmbeddedRecipeExpand by lazy<ImageView?> {
        rootView.findViewById<ImageView>(R.id.grill_recipe_expand)
    }
    private val mRootScrollView by lazy<NestedScrollView?> {
        rootView.findViewById<NestedScrollView>(R.id.root_scroll_view)
    }

    /**
     * The grill being shown. loadGrill picks it, and each matching topic event replaces it with
     * the latest instance from GrillCache.
     */
    internal var mGrill: Grill? = null
    /**
     * Foundation topic of the selected WiFire grill. Topic events are ignored unless they equal
     * this string.
     */
    private var mDesiredTopic: String? = null
    private var mTopicEventsDisposable: Disposable? = null
    /**
     * Five-second interval that clears isCommandSent. It is recreated on each resume and disposed
     * on each pause.
     */
    private var mCommandDisposable: Disposable? = null
    /**
     * Countdown ticker. Null means no countdown runs, and updateTimer only starts a new one in
     * that state.
     */
    private var mLocalTimer: Disposable? = null
    private var mLoadingDialogHandler: Dialogs.Handler? = null
    private var mThing: AWSThing? = null
    /**
     * Grill id used as the target of sendCommand and of the begin-cook flow. setKeepWarm and
     * setSuperSmoke refresh it from the current grill before they send.
     */
    private var mUuid: String? = null
    /**
     * Kept so that, after a token refresh, handleTokensRefreshSuccess can resend the same command
     * to mUuid.
     */
    private var mLastCommand: String? = null
    /**
     * Limits the real-time request in enableRealTime to one send between two ticks of the command
     * interval.
     */
    private var isCommandSent = false
    /**
     * Set when a token refresh is under way for a failed command. It makes a second failure show
     * an error instead of refreshing again, and a result of 0 clears it.
     */
    internal var isRefreshTokenFired = false
    /**
     * Starts as Fahrenheit until a settings block arrives. units == 1 selects Fahrenheit and any
     * other value Celsius; a message without settings keeps the last choice.
     */
    private var isFahrenheit = true
    private var isSuperSmokeEnabled = false
    /**
     * Set the first time a running custom-cook timer is seen, which forces one stopTimer so that
     * startTimer begins from that message's values. Nothing in this class sets it back to false.
     */
    private var isRecipeTimerTriggered = false
    private var isBeginCookButtonClicked = false
    /**
     * Wall-clock millis of the last topic event for the selected grill. It starts at 0, so the
     * first interval check always passes.
     */
    private var lastGrillStatusTimeUpdate: Long = 0
    private var lastMqttMessage: Message? = null
    /**
     * Measures one screen session for analytics. stopSession sets it to null, and startSession or
     * onResume creates a new one.
     */
    private var sessionStopWatch: StopWatch? = null
    /**
     * Set while a WiFire delete request is in flight. doFinally reads it to decide whether to
     * resubscribe to the grill's topic.
     */
    internal var isRemovingGrill = false
    internal var mOnProbesUpdatedListener: OnProbesUpdatedListener? = null
    private var mTimerObserverDisposable: Disposable? = null
    private var mConnectionStatusDisposable: Disposable? = null
    /**
     * Coroutine that builds probe modules in updateProbes. Each new batch cancels the previous
     * one, and dispose() cancels it too.
     */
    private var mProbesJob: Job? = null

    /**
     * Thing name of the current grill, or null when there is no grill or it has no AWS thing.
     */
    val currentGrillUuid: String?
        get() = mGrill?.thing?.thingName

    /**
     * Read from LegacyPrefs on every access, so a begin-cook started in an earlier screen instance
     * still counts after a restart.
     */
    private val isLastPinnedRecipeStarted: Boolean
        get() = LegacyPrefs.getInstance().isLastPinnedRecipeStarted

    /**
     * Order on resume: start the session, choose the grill and subscribe to its topic, watch the
     * MQTT connection, then start the command-reset interval. The connection watcher is subscribed
     * anew on each resume because onPause removes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Non-WiFire dalvetro get a stopwatch in init and here. startSession then resets it, so each
        // resume measures from that point on.
        if(isNonWiFire && sessionStopWatch == null) {
            sessionStopWatch  = StopWatch()
            sessionStopWatch!!.start()
        }
        startSession()
        loadGrill()
        checkMqttConnectionStatus()
        setCommandIntervalDisposable()
    }

    /**
     * Undoes the work of onResume. stopTimer also writes a zero value to the timer module.
     * stopSession reports the duration. The error cycle and command interval are disposed
     * directly, and the topic and connection-status subscriptions are removed, and so disposed,
     * from the composite. The LocalTimer observer and the probes job are left running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopTimer()
        stopSession()
        mErrorListLooper?.takeIf { !it.isDisposed }?.dispose()
        removeCommandIntervalDisposable()
        removeTopicEventsDisposable()
        mConnectionStatusDisposable?.let { mCompositeDisposable.remove(it) }
        mConnectionStatusDisposable = null
    }

    /**
     * The settings, timer, temperature and shutdown screens opened from here get
     * EXTRA_YOSEMITE_GRILL_CONTROL set to true.
     */
    private fun startActionActivityWithYosemiteFlag(intent: Intent) {
        intent.putExtra(EXTRA_YOSEMITE_GRILL_CONTROL, true)
        activity.startActivity(intent)
    }

    /**
     * Disposes the interval only if it is still live, then drops the reference so the next resume
     * starts from null.
     */
    private fun removeCommandIntervalDisposable() {
        mCommandDisposable?.takeIf { !it.isDisposed }?.dispose()
        mCommandDisposable = null
    }

    fun setOnProbesUpdatedListener(probesUpdatedListener: OnProbesUpdatedListener?) {
        mOnProbesUpdatedListener = probesUpdatedListener
    }

    interface OnProbesUpdatedListener {
        fun onProbesUpdated(accessories: List<Accessory>)
    }

    /**
     * Sets both the in-memory flag and the stored preference. loadSavedRecipe restores the flag
     * from the preference, which keeps the button hidden across screens.
     */
    private fun setRecipeStarted() {
        isBeginCookButtonClicked = true
        LegacyPrefs.getInstance().setLastPinnedRecipeStarted(true)
    }

    /**
     * takeIf gives the status only when it is CUSTOM_COOK. In that case run calls
     * cancelCustomCookCycle and returns Unit, which is not null, so the elvis branch is skipped.
     * Any other status, a missing grill or a null status makes takeIf return null, and
     * saveCustomCookCycleOnGrill runs directly. Both paths end in saveCustomCookCycleOnGrill.
     */
    private fun startCookCycle(forUuid: String) {
        val topic = TopicFactory.getFoundationTopic(forUuid)
        GrillCache.getInstance().getGrill(topic)?.grillStatus.takeIf { it == GrillStatus.CUSTOM_COOK }?.run {
            cancelCustomCookCycle(forUuid)
        } ?: saveCustomCookCycleOnGrill(forUuid)
    }

    /**
     * Waits for the AWS session, then goes on to deleteCustomCookCycle; a session error is only
     * logged and ends the chain.
     */
    private fun cancelCustomCookCycle(uuid: String) {
        val disposable = Store.getInstance(activity, AWSStore::class.java)
            .session
            .subscribe({ deleteCustomCookCycle(uuid) }
            ) { throwable: Throwable? -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * Waits for the session once more, then calls saveCustomCookCycleOnGrill; a session error is
     * only logged.
     */
    internal fun deleteCustomCookCycle(uuid: String) {
        val disposable = Store.getInstance(activity, AWSStore::class.java)
            .session
            .subscribe({ saveCustomCookCycleOnGrill(uuid) }
            ) { throwable: Throwable? -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * Needs both a non-empty access token and a non-empty grillCommand from savedRecipe. Without
     * either, nothing is sent and no failure handler runs. With both, the recipe command is sent
     * first, and only its success starts executeCustomCookCycleOnGrill, so the grill never
     * receives the run command before the stored cycle.
     */
    internal fun saveCustomCookCycleOnGrill(uuid: String) {
        val disposable = Store.getInstance(activity, AWSStore::class.java)
            .session
            .subscribe({ session ->
                val accessToken = session.orElse(null)?.accessToken ?: ""
                val grillCommand = savedRecipe?.grillCommand
                // the recipe's cook cycle is stored on the grill before it gets executed
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(grillCommand)) {
                    val commandDisposable = OSTServiceClient.getInstance().restClient
                        .sendCommand(accessToken, uuid, SendCommandRequest(grillCommand))
                        .subscribe({ executeCustomCookCycleOnGrill(accessToken, uuid) }
                        ) { throwable: Throwable? -> handleBeginCookFailure(throwable) }
                    addDisposable(commandDisposable)
                }
            }
            ) { throwable: Throwable? -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * Sends the set-cook-cycle command built by CommandFactory with argument 4, reusing the token
     * from the first step. On success the button is disabled and its container collapsed; on
     * failure the started flags are cleared.
     */
    internal fun executeCustomCookCycleOnGrill(accessToken: String, uuid: String) {
        val disposable = OSTServiceClient.getInstance().restClient
            .sendCommand(accessToken, uuid, SendCommandRequest(CommandFactory.getSetCookCycleCommand(4)))
            .subscribe({
                setBeginCookButtonEnabled(false)
                mBeginCookContainer?.run {
                    Animations.collapse(this)
                }
            }
            ) { throwable: Throwable? -> handleBeginCookFailure(throwable) }
        addDisposable(disposable)
    }

    // A failed command clears the started flag, so the begin-cook button can be used again.
    private fun handleBeginCookFailure(throwable: Throwable?) {
        Timber.e(throwable)
        isBeginCookButtonClicked = false
        LegacyPrefs.getInstance().setLastPinnedRecipeStarted(false)
        // Re-enables the button only if the cached grill status still allows a begin-cook.
        setBeginCookButtonEnabled(isGrillReadyToActivateBeginCook(mUuid))
    }

    /**
     * Changes the button only when more than 1000 ms have passed since the last status timestamp.
     * For example, with the last update at 10_000 and the time now 10_500, the difference of 500
     * is not above 1000, so the button keeps its state. The button is enabled when the grill is
     * ready and begin-cook has not been clicked.
     */
    private fun updateBeginCookButtonStatus() {
        val isGrillReadyToActivateBeginCook = isGrillReadyToActivateBeginCook(mUuid)
        val isStatusIntervalPassed = isStatusIntervalPassed(lastGrillStatusTimeUpdate)

        when {
            isStatusIntervalPassed -> {
                setBeginCookButtonEnabled(
                    isGrillReadyToActivateBeginCook && !isBeginCookButtonClicked
                )
            }
        }
    }

    /**
     * When the begin-cook row is showing but the grill is not in a ready status, the status line
     * is replaced with the ignite hint. The next allowed status refresh in updateControls writes
     * the status description again.
     */
    private fun updateGrillStatusDescriptionOnExpand() {
        val isBeginCookButtonShow = mBeginCookContainer?.let { it.visibility == View.VISIBLE } == true
        val isGrillReadyToActivateBeginCook = isGrillReadyToActivateBeginCook(mUuid)

        when {
            isBeginCookButtonShow && !isGrillReadyToActivateBeginCook -> {
                mGrillStatusDescription?.text= getString(R.string.ignite_grill_to_begin_cook)
            }
        }
    }

    /**
     * Strictly greater than. With lastGrillStatusTimeUpdate at 0, the result is true for any real
     * clock value.
     */
    private fun isStatusIntervalPassed(lastGrillStatusTimeUpdate: Long): Boolean {
        return System.currentTimeMillis() - lastGrillStatusTimeUpdate > BEGIN_COOK_BUTTON_STATUS_INTERVAL
    }

    /**
     * remove() disposes the subscription as it leaves the composite. The field is cleared even
     * when it was already disposed.
     */
    private fun removeTopicEventsDisposable() {
        mTopicEventsDisposable?.takeIf { !it.isDisposed }?.run {
            mCompositeDisposable.remove(this)
        }
        mTopicEventsDisposable = null
    }

    /**
     * Ticks every 5 seconds on the main thread, and each tick allows one more real-time request.
     * retry() resubscribes after an error. The result is stored in a field and not in the
     * composite, so removeCommandIntervalDisposable must end it.
     */
    private fun setCommandIntervalDisposable() {
        mCommandDisposable = Observable.interval(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .subscribe({ resetCommandSent() }
            ) { e: Throwable -> Timber.e(e) }
    }

    private fun resetCommandSent() {
        isCommandSent = false
        Timber.w("turnOnCommandReset")
    }

    /**
     * Start a new session on Resume state
     */
    private fun startSession() {
        Timber.d("startSession()")
        // Created here when onPause left it null; for non-WiFire dalvetro it may already exist
        // from init or onResume.
        if (sessionStopWatch == null) {
            sessionStopWatch = StopWatch()
        }
        sessionStopWatch?.run {
            if (isStarted) {
                this.stop() // end any previous session
            }
            this.reset() // reset timer for new device session
            this.start() // register new device session
        }
    }

    /**
     * End the session on Pause state
     * Send the session duration to analytics
     */
    private fun stopSession() {
        Timber.d("stopSession()")
        // Only a running stopwatch is reported. StopWatch.getTime gives milliseconds, and that
        // value goes to analytics unchanged. Afterwards the field is null, so a later startSession
        // creates a new stopwatch.
        sessionStopWatch?.let {
            if (it.isStarted) {
                it.stop()
                val time = it.time

                GrillControlAnalytics.sendGrillControlDurationEvent(time)

                Timber.d("Session duration: %d seconds", time)
                it.reset()
                sessionStopWatch = null
            }
        }
    }

    /**
     * Disabling fades the button to 30% alpha but never hides its container; collapsing is done
     * with Animations.collapse elsewhere. Enabling shows the container only while begin-cook has
     * not been clicked.
     */
    private fun setBeginCookButtonEnabled(status: Boolean) {
        mBeginCookButton?.run {
            this.isEnabled = status
            this.isClickable = status
            val alpha = if (status) 1.0f else 0.3f
            Animations.setAlpha(this, alpha)
        }

        when {
            status && !isBeginCookButtonClicked -> mBeginCookContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Determine if grill is in proper to run grill cook cycle
     */
    private fun isGrillReadyToActivateBeginCook(grillUUID: String?) : Boolean {
        // A null id still builds a topic. When GrillCache has no grill or status for it, the elvis
        // gives false. Only CUSTOM_COOK, IGNITE, MANUAL_COOK and PREHEATING count as ready.
        val topic = TopicFactory.getFoundationTopic(grillUUID)

        return GrillCache.getInstance()
            .getGrill(topic)?.grillStatus?.run {
                this == GrillStatus.CUSTOM_COOK ||
                        this == GrillStatus.IGNITE ||
                        this == GrillStatus.MANUAL_COOK ||
                        this == GrillStatus.PREHEATING
            } ?: false
    }

    private fun loadGrill() {
        Timber.e("loadGrill()")

        // A sticky pairing event left by provisioning has priority. The screen shows only the
        // success dialog and returns without loading a grill. Its OK button removes the event and
        // calls restartApp(900).
        val afterEventPairingEvent = EventBus.getDefault().getStickyEvent(AfterGrillPairingEvent::class.java)
        if (afterEventPairingEvent != null) {
            Dialogs.createSecondaryMessageDialog(
                activity,
                getString(R.string.provisioning_after_success_dialog_title),
                getString(R.string.provisioning_after_success_dialog_message),
                getString(R.string.dialog_ok),
                { _, _ ->
                    EventBus.getDefault().removeStickyEvent(AfterGrillPairingEvent::class.java)
                    activity.restartApp(900)
                },
                null,
                null,
                false
            ).show()
            return
        }

        Timber.e(
            "Do we have dalvetro? %b",
            GrillCache.getInstance().isNotEmpty()
        )

        // With an empty cache, WiFire dalvetro go to the backend lookup. Non-WiFire dalvetro with an
        // empty cache load nothing.
        if (GrillCache.getInstance().isNotEmpty()) {
            // The sticky selection carries the chosen grill's id through get(); an event with a
            // null or empty id counts as no selection.
            val greatestFit = EventBus.getDefault().getStickyEvent(GrillSelectedEvent::class.java)
            val wasGrillSelected = (greatestFit != null && !TextUtils.isEmpty(greatestFit.get()))

            if(isNonWiFire) {
                // Non-WiFire dalvetro are looked up by the selected id, show a name and status
                // icon but no status description, and take their timer values from LocalTimer and
                // not from MQTT.
                mGrill = GrillCache.getInstance().getNonWifireGrill(greatestFit?.get())
                mGrill?.run {
                    mGrillName?.text = this.name ?: "--"
                    mGrillStatusIndicator?.setImageDrawable(grillStatus?.getDrawable(activity))
                }
                mGrillStatusDescription?.visibility = View.GONE
                startTimerObserver()
            }else {
                // A selected WiFire grill is looked up by its foundation topic, with the first
                // cached grill as fallback. Without a selection, the first cached grill is used.
                mGrill = when  {
                    wasGrillSelected -> {
                        GrillCache.getInstance().getGrillOrFirst(TopicFactory.getFoundationTopic(greatestFit?.get()))
                    }
                    else -> GrillCache.getInstance().firstGrill
                }

                mGrillStatusDescription?.visibility = View.VISIBLE
                mThing = mGrill?.thing
                mThing?.run {
                    val uuid = thingName ?: ""

                    mDesiredTopic = TopicFactory.getFoundationTopic(uuid)
                    mUuid = uuid
                }

                // The sync command is stored in mLastCommand before sending, so a token refresh
                // resends it to mUuid.
                mLastCommand = CommandFactory.getStatusSyncCommand()
                sendCommand(mLastCommand, mUuid)

                // Draws from whatever GrillCache holds now, before any topic event arrives;
                // without a cached message this shows the offline state.
                updateControls()

                if (!MqttConnection.getInstance().isConnected) {
                    MqttConnection.getInstance().startConnection(false)
                }
                // Subscribes after mDesiredTopic is set, so the first matching event can be
                // recognised.
                listenToMqttTopicEvents()

                // The recipe card and progress bar stay hidden until loadSavedRecipe finds a
                // recipe for this grill.
                mEmbeddedRecipeContainer?.visibility = View.GONE
                makeNowProgressBar?.visibility = View.GONE
            }

            loadSavedRecipe()
        } else if(!isNonWiFire) {
            checkForExistingDalvetroInBackend()
        }
    }

    /**
     * Removes any earlier LocalTimer subscription first, so repeated loadGrill calls keep a single
     * observer.
     */
    private fun startTimerObserver() {
        mTimerObserverDisposable?.let { mCompositeDisposable.remove(it) }
        val disposable = LocalTimer.getInstance()
            .timerObservable
            .subscribe({ this.updateTimer(it) }
            ) { throwable: Throwable? -> Timber.e(throwable) }
        mTimerObserverDisposable = disposable
        addDisposable(disposable)
    }

    private fun updateTimer(message: LocalTimerMessage) {
        // Negative remaining times and messages for other dalvetro are ignored. Non-WiFire dalvetro
        // are matched by their grillDTO id.
        if(message.remainingTime >= 0 && message.grillUUID == mGrill?.grillDTO?.id) {
            // Worked example: totalTime 600000 and remainingTime 150000 give 100 * 450000 / 600000
            // = 75. A remaining time of exactly 0 gives progress 0 and not 100, and min caps the
            // value at 100.
            val title: String = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(message.remainingTime)
            var progress = 0
            if(message.remainingTime > 0) {
                progress = min((100*(message.totalTime - message.remainingTime).toFloat() / message.totalTime).toInt(), 100)
            }

            Timber.e("Visual time:    %s", title)
            Timber.e("Timer progress: %d", progress)
            postTimerValue(title, progress)

        }


    }

    /*
    * Looks up the user's dalvetro when none are cached locally
    * */
    private fun checkForExistingDalvetroInBackend() {
        // Before the lookup, the screen shows an overlay and placeholder texts. Only a present
        // user info reaches handleGetUserInfoSuccess. An empty Optional or an error leaves the
        // overlay up and only logs.
        showLoadingOverlay(R.string.connecting_to_your_grill)

        mGrillName?.text="--"
        mGrillStatusIndicator?.setImageDrawable(GrillStatus.OFFLINE.getDrawable(activity))
        mGrillStatusDescription?.text="--"

        val disposable = Store.getInstance(activity, AWSStore::class.java)
            .session
            .subscribe({
                val userInfoDisposable = Store.getInstance(activity, AWSStore::class.java)
                    .userInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ userInfo -> userInfo.ifPresent { handleGetUserInfoSuccess(it) } }
                    ) { throwable: Throwable? -> Timber.e(throwable) }
                addDisposable(userInfoDisposable)
            }
            ) { throwable: Throwable? -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * Keeps only the things that pass filteredDalvetro. If any remain, they are written back to
     * the store and into GrillCache, and the first becomes the selection when none is sticky yet.
     * Their topics are then subscribed, which also calls loadGrill again with the cache now
     * filled.
     */
    internal fun handleGetUserInfoSuccess(userInfo: AWSUserInfo) {
        userInfo.awsThings?.run {
            val awsThings = BaseGrillRelatedActivity.filteredDalvetro(this)
            if (awsThings.isNotEmpty()) {
                userInfo.awsThings = awsThings
                val disposable = Store.getInstance(activity, AWSStore::class.java)
                    .putUserInfo(userInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            GrillCache.getInstance().setDalvetro(awsThings)
                            if (EventBus.getDefault()
                                    .getStickyEvent(GrillSelectedEvent::class.java) == null
                            ) {
                                // Selection is posted only when absent, so an earlier choice by
                                // the user is kept.
                                EventBus.getDefault().postSticky(
                                    GrillSelectedEvent(
                                        awsThings[0]?.thingName,
                                        true,
                                        true
                                    )
                                )
                            }

                            // Runs after putUserInfo completes, so loadGrill inside
                            // subscribeToMqtt finds the cache filled and takes its cache branch.
                            subscribeToMqtt(createTopics(awsThings))
                        }
                    ) { throwable: Throwable? -> Timber.e(throwable) }
                addDisposable(disposable)
                return
            }
        }
        // Reached when the user has no usable dalvetro: the overlay is closed and the screen is left.
        hideLoadingOverlay()
        activity.onBackPressed()
    }

    private fun createTopics(things: List<AWSThing?>): Array<String> {
        // Null things are dropped; each remaining thing gives one foundation topic, in list order.
        return things
            .filterNotNull()
            .map { TopicFactory.getFoundationTopic(it.thingName) }
            .toTypedArray()
    }

    private fun subscribeToMqtt(topics: Array<String>) {
        hideLoadingOverlay()
        // Subscribes only when the connection is already up. Otherwise the CONNECTED handler
        // subscribes to all cached dalvetro.
        if (MqttConnection.getInstance().isConnected) {
            MqttConnection.getInstance().gracefulMassiveSubscription(topics)
        }

        // GrillCache was filled before this call in handleGetUserInfoSuccess, so loadGrill takes
        // the cache branch and does not start another backend lookup.
        loadGrill()
    }

    private fun checkMqttConnectionStatus() {
        // The watcher is subscribed before startConnection, so status changes caused by the
        // connect attempt reach a live observer.
        listenToMqttConnectionStatus()
        if (!MqttConnection.getInstance().isConnected) {
            Timber.d("MQTT connection is NOT established. Starting connection...")
            showLoadingOverlay(R.string.connecting_to_grill)

            MqttConnection.getInstance().startConnection(false)
        } else {
            Timber.d("MQTT connection is already established.")
        }
    }

    /**
     * The observer's Disposable is stored in onSubscribe so that onPause can remove it.
     * CONNECTION_LOST and ERROR hide the overlay and call reconnect.
     */
    private fun listenToMqttConnectionStatus() {
        MqttConnection.getInstance()
            .connectionStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MqttConnectionStatus> {
                override fun onSubscribe(d: Disposable) {
                    mConnectionStatusDisposable = d
                    addDisposable(d)
                }

                override fun onNext(mqttConnectionStatus: MqttConnectionStatus) {
                    Timber.d("Received connection status %s", mqttConnectionStatus.name)
                    Timber.d("MQTT connection status: %s", mqttConnectionStatus.name)
                    when {
                        mqttConnectionStatus == MqttConnectionStatus.CONNECTION_LOST ||
                                mqttConnectionStatus == MqttConnectionStatus.ERROR -> {
                            hideLoadingOverlay()
                            Timber.d("Reconnecting to MQTT")

                            MqttConnection.getInstance().reconnect()
                        }
                    }
                    when {
                        // On CONNECTED, topics of the cached dalvetro that pass the isGarrerix
                        // check are subscribed in one batch. The last expression of the run block
                        // is an if without else, which yields Unit. So the backend lookup after ?:
                        // runs only when the cache list is null or empty, not when every grill is
                        // filtered out.
                        mqttConnectionStatus == MqttConnectionStatus.CONNECTED -> {
                            hideLoadingOverlay()

                            GrillCache.getInstance().dalvetro?.takeIf {
                                it.isNotEmpty()
                            }?.run {
                                val topics = this.filter {
                                    it.isGarrerix && it.isGarrerix
                                }

                                if (topics.isNotEmpty()) {
                                    Timber.d("Subscribing to topics")

                                    MqttConnection.getInstance().gracefulMassiveSubscription(
                                        topics.map { it.topic }.toTypedArray()
                                    )
                                }
                            } ?: checkForExistingDalvetroInBackend()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * GrillCache emits the topic of each grill that received a message. Only the selected grill's
     * topic goes on, and the grill object is then re-read from the cache to pick up that message.
     */
    private fun listenToMqttTopicEvents() {
        Timber.d("listenToMqttTopicEvents()")
        GrillCache.getInstance()
            .topicObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    mTopicEventsDisposable = d
                    addDisposable(d)
                }

                override fun onNext(s: String) {
                    Timber.e("onNext() -> %s", s)
                    if (!TextUtils.isEmpty(s) && s == mDesiredTopic) {
                        Timber.e("Received topic is the desired topic")
                        Timber.d("Receiving MQTT message from the selected grill")
                        mGrill = GrillCache.getInstance()
                            .getGrill(mDesiredTopic)

                        if (mGrill == null) {
                            Timber.e("Although the grill is null")
                        }

                        // The timestamp is written after updateControls, so the interval checks
                        // inside it compare against the previous event. Two events 400 ms apart
                        // leave the status text and begin-cook button unchanged on the second.
                        updateControls()

                        lastGrillStatusTimeUpdate = System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The full update needs a grill, a raw message and a status block. Missing any of them sends
     * the screen to the offline display with a grey indicator and disabled controls.
     */
    private fun updateControls() {
        Timber.d("updateControls()")

        val doesGrillObjectExists = mGrill != null
        Timber.d("Does grill object exists? %b", doesGrillObjectExists)

        val doesRawMessageExists = if (doesGrillObjectExists) mGrill?.rawMessage != null else false
        Timber.d("Does grill raw message exists? %b", doesRawMessageExists)

        val doesStatusMessageExists = if (doesRawMessageExists) mGrill?.rawMessage?.status != null else false
        Timber.d("Does grill status message exists? %b", doesStatusMessageExists)

        if (doesGrillObjectExists && doesRawMessageExists && doesStatusMessageExists) {
            val grillStatus: GrillStatus? = mGrill?.grillStatus
            val thing = mGrill?.thing
            val status: Status? = mGrill?.rawMessage?.status
            val settings: Settings? = mGrill?.rawMessage?.settings

            lastMqttMessage = mGrill?.rawMessage

            settings?.run {
                isFahrenheit = this.units == 1
            }

            mGrillName?.text = thing?.friendlyName?.trim() ?: "--"
            mGrillStatusIndicator?.setImageDrawable(grillStatus?.getDrawable(activity))

            // The status text is refreshed only when more than 1000 ms passed since the previous
            // matching event.
            when (isStatusIntervalPassed(lastGrillStatusTimeUpdate)) {
                true -> mGrillStatusDescription?.setText(grillStatus?.description ?: 0)
                else -> {}
            }

            // OFFLINE, SLEEP and SHUTDOWN disable the buttons and grid controls and reset the
            // module values; any other status runs the live update helpers.
            val isOfflineState = grillStatus == GrillStatus.OFFLINE
            val isSleepState = grillStatus == GrillStatus.SLEEP
            val isActivateState = grillStatus == GrillStatus.SHUTDOWN
            val isActivationDisabled = isOfflineState || isSleepState || isActivateState

            val isCustomCookState = grillStatus == GrillStatus.CUSTOM_COOK
            // The progress bar shows only in CUSTOM_COOK, but its boundaries are updated from
            // every full message so they are current when it appears.
            makeNowProgressBar?.visibility = if (isCustomCookState) View.VISIBLE else View.GONE
            makeNowProgressBar?.updateBoundaries(mGrill?.rawMessage)

            when {
                isActivationDisabled -> {
                    setButtonsOnlyEnabled(false)
                    setGrillControlsOnlyEnabled(false)

                    setControlsToOffline(status)
                    // Placeholder balancing runs after the helpers that add or remove modules,
                    // because it depends on the final count of candidate modules.
                    setPlaceHolderItemIfNecessary()
                }
                else -> {
                    setButtonsOnlyEnabled(true)
                    setGrillControlsOnlyEnabled(true)

                    enableRealTime(status)
                    updateErrors(status)
                    updateGrillTemps(status)
                    updatePelletLevel(status)
                    updateTimer(status)
                    updateKeepWarm(status)
                    updateSuperSmoke(status)
                    updateGreaseLevel(status)

                    makeNowProgressBar?.setProgress(status)

                    setPlaceHolderItemIfNecessary()

                    // Probes go last. Their modules are added later by a coroutine, and
                    // orderAccessoriesIfNecessary then places them among the modules set above.
                    updateProbes(mGrill?.rawMessage)
                }
            }

            updateBeginCookButtonStatus()
        } else {
            when {
                // When a grill exists but has no usable message, the name comes from mThing, which
                // loadGrill sets only for WiFire dalvetro.
                doesGrillObjectExists -> mGrillName?.text = mThing?.friendlyName?.trim() ?: "--"
                else -> mGrillName?.text = "--"
            }

            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(activity, R.color.grill_status_offline))
            }.run {
                mGrillStatusIndicator?.setImageDrawable(this)
            }

            mGrillStatusDescription?.text = getString(R.string.grill_status_offline)

            setButtonsOnlyEnabled(false)
            setGrillControlsOnlyEnabled(false)

            setControlsToOffline(null)

            // lastMqttMessage is cleared here, so after an offline pass it no longer holds the
            // last message.
            lastMqttMessage = null
        }
    }

    /**
     * Counts placeholder-candidate modules that are not themselves placeholders. An odd count with
     * no placeholder adds one; an even count with a placeholder removes it; the other two cases
     * return without changes. Example: 3 candidates and no placeholder leads to an added
     * placeholder. The next call still counts 3, finds the placeholder and returns, so the item is
     * not added twice.
     */
    private fun setPlaceHolderItemIfNecessary() {
        val placeholdersCount = mAdapter
            .stream()
            .filter { it.isPlaceholderCandidate() }
            .filter { !it.isPlaceholder() }
            .count()

        val placeholderIndex = mAdapter.findFirstIndex {
            it.isPlaceholderIndex()
        }

        val isPlaceholderNecessary = when(placeholdersCount % 2 != 0L) {
            true -> {
                when(placeholderIndex >= 0) {
                    true -> return
                    else -> true
                }
            }
            else -> when(placeholderIndex >= 0) {
                true -> false
                else -> return
            }
        }

        when(isPlaceholderNecessary) {
            true -> {
                val placeholder = Placeholder().toModule(activity)
                mAdapter.addItem(placeholder)
            }
            false -> {
                mAdapter.removeItem(placeholderIndex)
            }
        }
    }

    /**
     * realTime of 1 or -1 needs nothing. Any other value sends the turn-on request with
     * GRILL_REAL_TIME_UPDATES_TIMEOUT as text, once per command-interval window. Example: status
     * messages with realTime 0 arriving every second trigger at most one request between two
     * 5-second ticks.
     */
    private fun enableRealTime(status: Status?) {
        if (status == null) {
            return
        }

        Timber.d("enableRealTime(): Realtime %d", status.realTime)
        when {
            status.realTime == 1 || status.realTime == -1 -> {
                // real time updates are already on
            }
            else -> {
                when {
                    !isCommandSent -> {
                        mLastCommand = CommandFactory.turnOnStatusUpdate(
                            GRILL_REAL_TIME_UPDATES_TIMEOUT.toString()
                        )
                        sendCommand(mLastCommand, mUuid)

                        isCommandSent = true
                    }
                }
            }
        }
    }

    /**
     * A positive errors value replaces the status line with the error switcher. A single text is
     * shown at once. Several texts are shown one per second, starting one second later, and the
     * cycle runs once.
     */
    private fun updateErrors(status: Status?) {
        if (status == null)
            return

        Timber.d("updateErrors()")

        val errors = status.errors
        val hasErrors = status.errors > 0

        val looperNull = mErrorListLooper == null
        val looplerDisposed = !looperNull && mErrorListLooper!!.isDisposed

        if (hasErrors) {
            Timber.d("Errors: %d", errors)

            mGrillErrorsContainer?.visibility = View.VISIBLE
            mGrillStatusDescription?.visibility = View.GONE

            val errorList = BaseGrillRelatedActivity.getErrors(activity, errors)
            if (errorList.isNotEmpty()) {
                Timber.d("Error list in not empty")
                if (errorList.size == 1) {
                    Timber.d("Error list size = 1")

                    Timber.d("Error message: %s", errorList[0])

                    mGrillErrorsContainer?.setText(errorList[0])
                } else {
                    when {
                        // The interval takes exactly errorList.size ticks, indices 0 to size-1,
                        // then completes. A completed lambda subscriber reports isDisposed, so the
                        // next status with errors starts a new cycle. While a cycle is live, new
                        // messages do not restart it. Example: 3 errors show at 1 s, 2 s and 3 s.
                        looperNull || looplerDisposed -> {
                            mErrorListLooper = Observable.interval(1, TimeUnit.SECONDS)
                                .take(errorList.size.toLong())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .retry()
                                .subscribe({ l: Long ->
                                    val i = l.toInt()
                                    if (i < errorList.size) {
                                        mGrillErrorsContainer?.setText(errorList[i])
                                    }
                                }
                                ) { throwable: Throwable? -> Timber.e(throwable) }
                        }
                    }
                }
            }
        } else {
            // Only a count of exactly 0 stops a running cycle. A negative count still hides the
            // switcher and shows the status line.
            when {
                errors == 0 -> when {
                    !looperNull && !looplerDisposed -> mErrorListLooper?.dispose()
                }
            }

            mGrillErrorsContainer?.visibility = View.GONE
            mGrillStatusDescription?.visibility = View.VISIBLE
        }
    }

    /**
     * An InductionCookTop counts only while the message's status reports connected; a null message
     * or status counts as connected. A WiredProbeAccessory always counts, and any other accessory
     * type never does.
     */
    internal fun isAccessorySupported(accessory: Accessory, message: Message?): Boolean {
        return when (accessory) {
            is InductionCookTop -> message?.status?.isConnected ?: true
            is WiredProbeAccessory -> true
            else -> false
        }
    }

    /**
     * Counts every accessory except InductionCookTop. The connection flag is read from the message
     * status, not from the accessory, and defaults to true when it is missing.
     */
    private fun isConnectedProbe(accessory: Accessory, message: Message?): Boolean {
        return when (accessory) {
            is InductionCookTop -> false
            else -> message?.status?.isConnected ?: true
        }
    }

    /**
     * Runs only when the message has a status. Modules that match a supported accessory in the new
     * list are removed at once. The modules for the new list are built on GlobalScope and added,
     * ordered and reported on the main thread. The visibility of the connected-probes module is
     * updated even when accessories is null.
     */
    private fun updateProbes(message: Message?) {
        message?.status?.run {
            val accessories = this.accessories

            accessories?.run {
                Timber.d("Probes connected:  %s", accessories.toString())

                val toDelete: List<FlexGrillModule> = mAdapter
                    .stream()
                    .filter { it.isProbeCandidate() }
                    .filter { module ->
                        accessories.any { accessory ->
                            isAccessorySupported(accessory, message) && module.isAccessoryItem(accessory)
                        }
                    }
                    .collect(Collectors.toList())

                mAdapter.removeAll(toDelete)

                when(accessories.isNotEmpty()) {
                    true -> {
                        // Cancelling the previous job keeps an older batch from adding its modules
                        // after this removal, provided it has not yet entered its withContext
                        // block.
                        mProbesJob?.cancel()
                        mProbesJob = GlobalScope.launch {
                            val probes = accessories
                                .filter { accessory -> isAccessorySupported(accessory, message) }
                                .map { accessory -> accessory.toModule(activity) }

                            withContext(Dispatchers.Main) {
                                probes.forEach { mAdapter.addItem(it) }
                                orderAccessoriesIfNecessary(accessories)
                                mOnProbesUpdatedListener?.onProbesUpdated(accessories)
                            }
                        }
                    }
                    else -> {}
                }
            }

            toggleConnectedProbesItemVisibility(this.accessories, message)
        }
    }

    /**
     * Groups accessories by group in ascending key order, then sorts each group; Accessory must be
     * comparable for sort(). The first target slot is the index of the first module matching
     * ProbeModulePredicate. Each accessory goes to that slot plus its own index minus 1, and each
     * group starts where the previous one ended. Example: slot 4 with group A indexes 1 and 2
     * gives targets 4 and 5, and group B's index 1 then gives 6.
     */
    internal fun orderAccessoriesIfNecessary(accessories: List<Accessory>) {
        val indices = accessories.groupBy { accessory ->
            accessory.group
        }.toSortedMap()

        val itemsPositions = HashMap<FlexGrillModule, Int>(accessories.size)

        var currentIndex = mAdapter.findFirstIndex {
            it.isCurrentPosition()
        }

        indices.forEach { (_, values) ->
            values.toMutableList().also {
                it.sort()
            }.forEach { accessory: Accessory ->
                val newIndex = currentIndex + accessory.index - 1

                val oldIndex = mAdapter.findFirstIndex {
                    it.isAccessoryPosition(accessory)
                }

                val module = mAdapter.findFirst {
                    it.isAccessoryItem(accessory)
                }

                // Only accessories with both a module and a found position get a target; others
                // are left where they are.
                if (oldIndex != -1 && module != null) {
                    itemsPositions[module] = if (newIndex == oldIndex) oldIndex else newIndex
                }
            }

            currentIndex += values.size
        }

        itemsPositions.forEach { (item, newIndex) ->
            val oldIndex = mAdapter.findFirstIndex {
                it == item
            }

            when {
                // Each move is done without a remove notification and then announced as a single
                // notifyItemMoved, so the RecyclerView animates a move and does not rebind the
                // list.
                newIndex != oldIndex -> {
                    val oldItem = mAdapter.getItem(oldIndex)
                    mAdapter.removeItemNoNotify(oldItem)
                    mAdapter.items.add(newIndex, oldItem)
                    mAdapter.notifyItemMoved(oldIndex, newIndex)
                }
            }
        }
    }

    /**
     * Sends the analytics event for whether any accessory is present. The connected-probes module
     * is shown only when more than one accessory is supported. Its value is the number of
     * non-cooktop accessories while the status is connected. Example: a connected cooktop and one
     * wired probe give 2 supported, so the module is shown, and a value of 1. With null
     * accessories the module is hidden and the value is 0.
     */
    internal fun toggleConnectedProbesItemVisibility(accessories: List<Accessory>?, message: Message?) {
        val isVisible = !accessories.isNullOrEmpty()
        YosemiteGrillControlAnalytics.sendConnectedProbesEvent(isVisible)

        val hasProbe = accessories
            ?.stream()
            ?.filter {
                this.isAccessorySupported(it, message)
            }
            ?.count()
            ?.run {
                this > 1L
            } ?: false

        val probesCount = accessories
            ?.stream()
            ?.filter {
                this.isConnectedProbe(it, message)
            }
            ?.collect(Collectors.toList())
            ?.size

        setModuleVisible("8870616f-c9f2-4d6d-9c5d-c07dda70ae68", hasProbe)
        setModuleAttribute("8870616f-c9f2-4d6d-9c5d-c07dda70ae68", "arg.value", probesCount ?: 0.toString())
    }

    /**
     * Writes the current temperature, the target and the unit letter into one module's params. The
     * progress value is computed only for the log line, and a target of 0 or less logs 0.
     */
    private fun updateGrillTemps(status: Status?) {
        if (status == null) {
            return
        }

        val grillTemp: Int = status.grill
        val grillTargetTemp: Int = status.set
        val tempUnit = if (isFahrenheit) "F" else "C"

        Timber.d("Grill temp:         %d", grillTemp)
        Timber.d("Grill target temp:  %d", grillTargetTemp)

        setModuleAttribute("a74d703b-0431-4425-ab03-98b77c361945", "arg.complex.val.current", grillTemp)
        setModuleAttribute("a74d703b-0431-4425-ab03-98b77c361945", "arg.complex.val.max.title", grillTargetTemp)
        setModuleAttribute("a74d703b-0431-4425-ab03-98b77c361945", "arg.complex.val.temp.unit", tempUnit)

        val grillTempColor = 0

        Timber.d(
            "Grill progress: %d",
            when {
                grillTargetTemp > 0 -> BaseGrillRelatedActivity.getTempProgress(grillTemp, grillTempColor, grillTargetTemp)
                else -> 0
            }
        )
    }

    @Deprecated("")
    private fun updateProbeTemps(status: Status?) {
        if (status == null) {
            return
        }

        val probeTemp: Int = status.probe
        val probeTargetTemp: Int = status.probeSet
        val isProbeConnected = status.isProbeConnected
        val tempUnit = if (isFahrenheit) "F" else "C"

        Timber.d("Probe connected:    %b", isProbeConnected)
        Timber.d("Probe temp:         %d", probeTemp)
        Timber.d("Probe target  temp: %d", probeTargetTemp)

        if (isProbeConnected) {
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.current", probeTemp)
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.max.title", probeTargetTemp)
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.temp.unit", tempUnit)

            val probeTempColor = 0

            Timber.d(
                "Probe progress: %d",
                when {
                    probeTargetTemp > 0 -> BaseGrillRelatedActivity.getTempProgress(probeTemp, probeTempColor, probeTargetTemp)
                    else -> 0
                }
            )
        } else {
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.current", 0)
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.max.title", 0)
            setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.temp.unit", tempUnit)
        }
    }

    /**
     * deviceTypeString is parsed with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException; a missing one becomes -1. When the message has a features block, the
     * pellet module is visible only if the sensor is both enabled and connected; otherwise
     * visibility follows the device-type rule.
     */
    private fun updatePelletLevel(status: Status?) {
        if (status == null) {
            return
        }

        val deviceType = mGrill?.thing?.deviceTypeString
        Timber.d("Device type: %s", deviceType)

        var deviceTypeNumber = mGrill?.thing
            ?.deviceTypeString
            ?.let {
                Integer.parseInt(it)
            } ?: -1

        val pelletLevel = status.pelletLevel

        Timber.d("Pellet level: %d", pelletLevel)

        val isFeaturesSupported = mGrill?.rawMessage?.features != null
        when {
            isFeaturesSupported -> {
                val features = mGrill?.rawMessage?.features
                val isPelletSensorEnabled = features?.isPelletSensorEnabled ?: false
                val isPelletSensorConnected = features?.isPelletSensorConnected ?: false

                val isPelletSensorSettingsEnabled = isPelletSensorEnabled && isPelletSensorConnected
                setModuleVisible("30a4832a-2042-49de-af79-caeea2aa5344", isPelletSensorSettingsEnabled)
            }
            else -> {
                setModuleVisible("30a4832a-2042-49de-af79-caeea2aa5344", BaseGrillRelatedActivity.isPelletSensorEnabled(deviceTypeNumber))
            }
        }

        // Text thresholds: 10 or below shows low, 90 or above shows high, and anything between is
        // formatted as a percentage. For example, 10 gives low, 55 gives the percentage string for
        // 55, and 90 gives high.
        val percentageValue = when {
            pelletLevel <= 10 -> getString(R.string.low)
            pelletLevel >= 90 -> getString(R.string.high)
            else -> getString(R.string.percentage, pelletLevel.toString())
        }

        setModuleAttribute("30a4832a-2042-49de-af79-caeea2aa5344", "arg.value", percentageValue)
    }

    /**
     * Ignores the status and hides the module with this id each time it is called, from both the
     * live and the offline path.
     */
    private fun updateGreaseLevel(status: Status?) {
        setModuleVisible("f3bf0537-fab9-49aa-86cc-6c8b69c440e4", false)
    }

    /**
     * In custom cook (inCustom == 1) the sys timer pair is used, otherwise the cook timer pair. A
     * pair with either end at 0 or less, or one the grill clock has passed, stops the countdown.
     * Running is judged on the grill's own time, but timeLeft is measured against the phone clock.
     * Example: end 1000, grill time 900 counts as running; with the phone at 950, timeLeft is 50.
     */
    private fun updateTimer(status: Status?) {
        if (status == null) {
            return
        }

        val timeInSeconds: Long = status.time
        val sysTimerStart: Long = status.sysTimerStart
        val sysTimerEnd: Long = status.sysTimerEnd
        val recipeTimerStart: Long = status.cookTimerStart
        val recipeTimerEnd: Long = status.cookTimerEnd
        val isCustomCookState = status.inCustom == 1

        // current system time in seconds
        val currentTime = System.currentTimeMillis() / 1000

        Timber.e("Grill time:       %d", timeInSeconds)
        Timber.e("Device system time:  %d", currentTime)
        Timber.e("Sys timer start:  %d", sysTimerStart)
        Timber.e("Sys timer end:    %d", sysTimerEnd)
        Timber.e("Cook timer start: %d", recipeTimerStart)
        Timber.e("Cook timer end:   %d", recipeTimerEnd)
        Timber.e("In custom cook:   %b", isCustomCookState)

        if (isCustomCookState) {
            when {
                sysTimerStart > 0 && sysTimerEnd > 0 -> {
                    val isTimerRunning = sysTimerEnd - timeInSeconds > 0
                    if (isTimerRunning) {
                        if (timerStart != sysTimerStart && timerEnd != sysTimerEnd) {
                            stopTimer()
                        }

                        // Every running-timer message resets the bounds and timeLeft, so the local
                        // countdown is resynced with each status. A new ticker starts only when
                        // none is running.
                        timerStart = sysTimerStart
                        timerEnd = sysTimerEnd
                        timeLeft = sysTimerEnd - currentTime

                        if (!isRecipeTimerTriggered) {
                            isRecipeTimerTriggered = true

                            stopTimer()
                        }

                        when {
                            mLocalTimer == null -> startTimer()
                        }
                    } else {
                        stopTimer()
                    }
                }
                else -> {
                    stopTimer()
                }
            }
        } else {
            when {
                recipeTimerStart > 0 && recipeTimerEnd > 0 -> {
                    val isGrillTimerRunning = recipeTimerEnd - timeInSeconds > 0
                    if (isGrillTimerRunning) {
                        if (timerStart != recipeTimerStart && timerEnd != recipeTimerEnd) {
                            stopTimer()
                        }

                        timerStart = recipeTimerStart
                        timerEnd = recipeTimerEnd
                        timeLeft = recipeTimerEnd - currentTime

                        // Set once per GrillManager, like isRecipeTimerTriggered for custom cook.
                        // Its first use forces a stop so the first countdown starts from fresh
                        // values.
                        if (!isGrillTimerTriggered) {
                            isGrillTimerTriggered = true

                            stopTimer()
                        }

                        when {
                            mLocalTimer == null -> startTimer()
                        }
                    } else {
                        stopTimer()
                    }
                }
                else -> {
                    stopTimer()
                }
            }
        }
    }

    /**
     * Ticks once per second on the main thread and calls countDown each time. The subscription is
     * kept only in mLocalTimer, which stopTimer disposes.
     */
    private fun startTimer() {
        Timber.e("startTimer()")
        mLocalTimer = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .subscribe({ countDown() }
            ) { throwable: Throwable? -> Timber.e(throwable) }
    }

    /**
     * The text goes into arg.value and the percentage into arg.probe.number of the same module.
     */
    private fun postTimerValue(value: String, percentage: Int) {
        setModuleAttribute("4e8bd79b-bf5f-4bdc-ac82-940a50599fd3", "arg.value", value)
        setModuleAttribute("4e8bd79b-bf5f-4bdc-ac82-940a50599fd3", "arg.probe.number", percentage)
    }

    /**
     * Timer bounds come from the grill status in seconds and are also passed to
     * GrillSetTimerActivity by setTimer. timeLeft is decremented once per tick.
     */
    private var timerStart: Long = 0
    private var timerEnd: Long = 0
    private var timeLeft: Long = 0
    private var isGrillTimerTriggered = false

    /**
     * timeLeft is decremented before it is checked. Below 0 or at exactly 0, the display is zeroed
     * and the ticker stopped. Otherwise, with known bounds, progress is computed. Example: bounds
     * 1000 and 1600 (duration 600), with timeLeft 151 before the tick, give 150 remaining and 100
     * * 450 / 600 = 75. If both bounds are 0, the display is zeroed and the ticker stopped.
     */
    private fun countDown() {
        Timber.d("countDown()")
        --timeLeft
        when {
            timeLeft < 0 -> {
                postTimerValue(BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0, true), 0)
                stopTimer()
            }
            timeLeft != 0L -> {
                if (timerStart != 0L || timerEnd != 0L) {
                    val totalDuration = timerEnd - timerStart

                    Timber.d("Remaining time: %d", timeLeft)
                    Timber.d("Total duration: %d", totalDuration)

                    val visualTime = BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(timeLeft, true)
                    val timerProgress = min( (100*(totalDuration - timeLeft).toFloat() / totalDuration).toInt(), 100)

                    Timber.d("Visual time:    %s", visualTime)
                    Timber.d("Timer progress: %d", timerProgress)

                    postTimerValue(visualTime, timerProgress)
                    return
                }

                postTimerValue(BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0, true), 0)
                stopTimer()
            }
            else -> {
                postTimerValue(BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0, true), 0)
                stopTimer()
            }
        }
    }

    /**
     * Disposes the ticker if live, clears it so updateTimer can start another, and resets timeLeft
     * to 0. timerStart and timerEnd are left as they are, so setTimer still passes the last
     * bounds.
     */
    private fun stopTimer() {
        Timber.d("stopTimer()")
        mLocalTimer?.run {
            when {
                !this.isDisposed -> this.dispose()
            }
        }

        // prepare for new timer
        mLocalTimer = null
        timeLeft = 0

        postTimerValue(BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0), 0)
    }

    /**
     * Selection follows the grill's keep-warm flag, so the selection set in setKeepWarm is
     * replaced by the next live status.
     */
    private fun updateKeepWarm(status: Status?) {
        if (status == null) {
            return
        }
        setModuleSelected("7c13c3dc-41dc-4b5c-8e25-594fc1e146ea", status.isKeepwarm)
    }

    /**
     * Unlike updatePelletLevel, a missing device type defaults to 0 here; a non-numeric one still
     * throws from Integer.parseInt. The features flag decides when a features block is present,
     * otherwise the device-type rule. The result is stored in isSuperSmokeEnabled, which
     * setSuperSmoke checks.
     */
    private fun updateSuperSmoke(status: Status?) {
        if (status == null) {
            return
        }

        val deviceType = mGrill?.thing?.deviceTypeString
        Timber.d("Device type: %s", deviceType)

        val deviceTypeNumber = deviceType
            ?.let { Integer.parseInt(it) } ?: 0

        val isFeaturesSupported = mGrill?.rawMessage?.features != null
        isSuperSmokeEnabled = when {
            isFeaturesSupported -> mGrill?.rawMessage?.features?.isSuperSomeEnabled ?: false
            else -> false
        }

        if (!isFeaturesSupported) {
            isSuperSmokeEnabled = BaseGrillRelatedActivity.isSuperSmokeEnabled(deviceTypeNumber)
        }

        when {
            // When super smoke is off for this grill, the module is deselected before it is
            // hidden; when on, its selection follows the grill's smoke flag.
            !isSuperSmokeEnabled -> {
                setModuleSelected("92613f28-3576-4745-9e6d-961389160a11", false)
                setModuleVisible("92613f28-3576-4745-9e6d-961389160a11", false)
            }
            else -> {
                setModuleSelected("92613f28-3576-4745-9e6d-961389160a11", status.isSmoke)
                setModuleVisible("92613f28-3576-4745-9e6d-961389160a11", true)
            }
        }
    }

    /**
     * Does nothing when the module is not on the adapter. A blocked grill gets a dialog naming its
     * current status. A selected module sends the cancel command at once. An unselected one asks
     * for confirmation first and sends the set command only from the positive button. The
     * selection is changed before the grill confirms, and the next live status sets it again.
     */
    fun setKeepWarm() {
        val status = mGrill?.grillStatus
        val keepWarmModule: FlexGrillModule? = findOptItemById("7c13c3dc-41dc-4b5c-8e25-594fc1e146ea")
        keepWarmModule?.run {
            val isSelected = this.isSelected

            when {
                mGrill?.cannotSetKeepWarm() == true -> {
                    showDialog(getString(R.string.keep_warm_not_allowed, getString(status?.description ?: 0)))
                }
                else -> when {
                    isSelected -> {
                        // show loader
                        showLoadingOverlay(R.string.cancel_keep_warm_loader)

                        mLastCommand = CommandFactory.getCancelKeepWarmCommand()
                        // mUuid is refreshed from the current grill before the send, so a later
                        // token-refresh retry targets the same grill.
                        mUuid = mGrill?.thing?.thingName
                        sendCommand(mLastCommand, mUuid)

                        keepWarmModule.isSelected = false

                        // add analytics toggle event
                        YosemiteGrillControlAnalytics.sendKeepWarmEvent(false)
                    }
                    else -> {
                        // create new keep warm dialog
                        val dialog = Dialogs.createSecondaryMessageDialog(
                            activity,
                            "Are you sure you want to use keep warm?",
                            "This will maintain the grill temperature at 165°F (74°C) Select Keep Warm again to resume cooking.",
                            "Keep Warm",
                            { _, _ ->
                                // show loader
                                showLoadingOverlay(R.string.keep_warm_loader)

                                keepWarmModule.isSelected = true
                                mLastCommand =
                                CommandFactory.getSetKeepWarmCommand()
                                mUuid = mGrill?.thing?.thingName
                                sendCommand(mLastCommand, mUuid)
                                // add analytics toggle event
                                YosemiteGrillControlAnalytics.sendKeepWarmEvent(true)
                            },
                            "Cancel",
                            null,
                            true
                        )

                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * A missing module counts as not selected. Checks run in this order: the super-smoke flag for
     * this grill, then the grill's cannotSetSuperSmoke guard, then the target temperature. The
     * temperature limit applies to both turning on and turning off.
     */
    fun setSuperSmoke() {
        val superSmokeModule = findOptItemById("92613f28-3576-4745-9e6d-961389160a11")
        val isSelected = when {
            superSmokeModule != null -> superSmokeModule.isSelected
            else -> false
        }

        when {
            isSuperSmokeEnabled -> {
                val status = mGrill?.grillStatus
                when {
                    mGrill?.cannotSetSuperSmoke() == true -> {
                        showDialog(getString(R.string.super_smoke_not_allowed, getString(status?.description ?: 0)))
                    }
                    else -> {
                        // A missing target counts as 0, which always passes. Example: in
                        // Fahrenheit, 250 is above 225 and shows the alert, while exactly 225 is
                        // allowed; in Celsius the limit is 105.
                        val targetTemperature = mGrill?.rawMessage?.status?.set ?: 0

                        when {
                            when(isFahrenheit) {
                                true -> targetTemperature > MAX_SUPER_SMOKE_TARGET_TEMP_F
                                else -> targetTemperature > MAX_SUPER_SMOKE_TARGET_TEMP_C
                            } -> {
                                when(isFahrenheit) {
                                    true -> showDialog(R.string.super_smoke_over_the_target_temp_alert_f)
                                    else -> showDialog(R.string.super_smoke_over_the_target_temp_alert_c)
                                }
                                return
                            }
                        }

                        when {
                            isSelected -> {
                                // show loader
                                showLoadingOverlay(R.string.cancel_super_smoke_loader)

                                mLastCommand = CommandFactory.getCancelSuperSmokeCommand()
                                mUuid = mGrill?.thing?.thingName
                                sendCommand(mLastCommand, mUuid)

                                superSmokeModule?.isSelected = false

                                // add analytics toggle event
                                YosemiteGrillControlAnalytics.sendSuperSmokeEvent(false)
                            }
                            else -> {
                                // show loader
                                showLoadingOverlay(R.string.super_smoke_loader)

                                superSmokeModule?.isSelected = true
                                mLastCommand = CommandFactory.getSetSuperSmokeCommand()
                                mUuid = mGrill?.thing?.thingName
                                sendCommand(mLastCommand, mUuid)

                                // add analytics toggle event
                                YosemiteGrillControlAnalytics.sendSuperSmokeEvent(true)
                            }
                        }
                    }
                }
            }
            else -> showDialog(R.string.super_smoke_disabled)
        }
    }

    /**
     * When the grill allows it, the temperature screen opens with the grill's thing name;
     * otherwise a dialog names the current status.
     */
    fun setGrillTemp() {
        val status = mGrill?.grillStatus
        when {
            mGrill?.cannotSetTemp() == true -> {
                showDialog(getString(R.string.set_temp_not_allowed, getString(status?.description ?: 0)))
            }
            else -> {
                val intent = Intent(activity, GrillSetTempActivity::class.java)
                intent.putExtra("EXTRA_GRILL_UUID", mGrill?.thing?.thingName)

                startActionActivityWithYosemiteFlag(intent)
            }
        }
    }

    /**
     * The hob screen gets the thing name, or "0" when the grill has none, plus the tapped module.
     */
    fun setHobProbeTemp(module: FlexGrillModule) {
        val status = mGrill?.grillStatus
        when {
            mGrill?.cannotSetHobProbeTemp() == true -> {
                showDialog(getString(R.string.set_probe_not_allowed, getString(status?.description ?: 0)))
            }
            else -> {
                val intent = GrillControlSetHobTempActivity.createIntent(activity,
                    mGrill?.thing?.thingName ?: "0",
                    module)

                startActionActivityWithYosemiteFlag(intent)
            }
        }
    }

    /**
     * The probe screen receives a nullable thing name and module as given; a blocked grill gets
     * the status dialog.
     */
    fun setProbeTemp(module: FlexGrillModule?) {
        val status = mGrill?.grillStatus
        when {
            mGrill?.cannotSetProbeTemp() == true -> {
                showDialog(getString(R.string.set_probe_not_allowed, getString(status?.description ?: 0)))
            }
            else -> {
                val intent = GrillSetProbeActivity.createIntent(
                    activity,
                    mGrill?.thing?.thingName,
                    module
                )

                startActionActivityWithYosemiteFlag(intent)
            }
        }
    }

    fun setTimer() {
        // The non-WiFire branch skips the cannotSetTimer check and does nothing when there is no
        // grill.
        if(isNonWiFire) {
            mGrill?.run {
                val intent = Intent(activity, GrillSetTimerActivity::class.java)
                // Non-WiFire dalvetro pass their grillDTO id and zero timer bounds. WiFire dalvetro
                // pass the thing name and the bounds taken from the last status message.
                intent.putExtra("EXTRA_GRILL_UUID", mGrill?.grillDTO?.id)
                intent.putExtra("EXTRA_TIMER_START", 0L)
                intent.putExtra("EXTRA_TIMER_END", 0L)
                intent.putExtra("EXTRA_IS_WIFIRE", false)

                startActionActivityWithYosemiteFlag(intent)
            }
        } else {
            val status = mGrill?.grillStatus
            when {
                mGrill?.cannotSetTimer() == true -> {
                    showDialog(getString(R.string.timer_not_allowed, getString(status?.description ?: 0)))
                }
                else -> {
                    val intent = Intent(activity, GrillSetTimerActivity::class.java)
                    intent.putExtra("EXTRA_GRILL_UUID", mThing?.thingName)
                    // timerStart and timerEnd hold the bounds from the last running-timer status,
                    // or 0 if none was seen.
                    intent.putExtra("EXTRA_TIMER_START", timerStart)
                    intent.putExtra("EXTRA_TIMER_END", timerEnd)
                    intent.putExtra("EXTRA_IS_WIFIRE", true)

                    startActionActivityWithYosemiteFlag(intent)
                }
            }
        }
    }

    /**
     * Three exits come before the shutdown screen opens: no grill, a grill that may not shut down
     * now (with a dialog), and a grill without an AWS thing.
     */
    fun shutdown() {
        if (mGrill == null) {
            return
        }
        val status = mGrill?.grillStatus

        when {
            mGrill?.cannotShutdown() == true -> {
                showDialog(getString(R.string.shutdown_not_allowed, getString(status?.description ?: 0)))
                return
            }
        }

        if (mGrill?.thing == null) {
            return
        }

        val intent = Intent(activity, GrillShutdownActivity::class.java)
        intent.putExtra("EXTRA_GRILL_UUID", mGrill?.thing?.thingName)

        startActionActivityWithYosemiteFlag(intent)
    }

    /**
     * Resets the screen for a grill with no usable live data. The countdown is stopped, the
     * temperatures are set to 0 and the connected-probes module is hidden. Pellet and super-smoke
     * visibility follow the same rules as the live path. Unlike updatePelletLevel, this path never
     * shows the high text: a level of 95 is shown as a percentage.
     */
    private fun setControlsToOffline(status: Status?) {
        stopTimer()
        updateGreaseLevel(status)
        toggleConnectedProbesItemVisibility(null, null)

        var deviceType = 0
        val hasGrill = mGrill != null
        val hasThing = hasGrill && mGrill!!.thing != null
        val features: Features? = mGrill?.rawMessage?.features
        val isFeaturesSupported = features != null

        // The device type is parsed only when a thing exists, and it stays 0 otherwise; a
        // non-numeric string throws from Integer.parseInt.
        if (hasThing) {
            deviceType = mGrill?.thing?.deviceTypeString?.let { Integer.parseInt(it) } ?: 0
        }
        val tempUnit = if (isFahrenheit) "F" else "C"
        val noTemp = 0
        val noProbes = 0

        setModuleAttribute("a74d703b-0431-4425-ab03-98b77c361945", "arg.complex.val.current", noTemp)
        setModuleAttribute("a74d703b-0431-4425-ab03-98b77c361945", "arg.complex.val.temp.unit", tempUnit)
        setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.current", noProbes)
        setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.current", noProbes)
        setModuleAttribute("cf7987fd-65f7-4d6d-a232-3a2545f6d7d2", "arg.complex.val.temp.unit", tempUnit)

        when {
            status != null -> {
                val pelletLevel = status.pelletLevel
                val percentageValue = when {
                    pelletLevel <= 10 -> getString(R.string.low)
                    else -> getString(R.string.percentage, pelletLevel.toString())
                }

                setModuleAttribute("30a4832a-2042-49de-af79-caeea2aa5344", "arg.value", percentageValue)
            }
            else -> {
                // Without a status, the pellet value is the integer 0 rather than a formatted
                // string.
                setModuleAttribute("30a4832a-2042-49de-af79-caeea2aa5344", "arg.value", noProbes)
            }
        }

        when {
            isFeaturesSupported -> {
                val isPelletSensorEnabled = features?.isPelletSensorEnabled ?: false
                val isPelletSensorConnected = features?.isPelletSensorConnected ?: false
                val isPelletSensorSettingsEnabled = isPelletSensorEnabled && isPelletSensorConnected
                setModuleVisible("30a4832a-2042-49de-af79-caeea2aa5344", isPelletSensorSettingsEnabled)
            }
            else -> {
                setModuleVisible("30a4832a-2042-49de-af79-caeea2aa5344", BaseGrillRelatedActivity.isPelletSensorEnabled(deviceType))
            }
        }

        when  {
            isFeaturesSupported -> isSuperSmokeEnabled = features?.isSuperSomeEnabled ?: false
            else -> isSuperSmokeEnabled = BaseGrillRelatedActivity.isSuperSmokeEnabled(deviceType)
        }

        when {
            !isSuperSmokeEnabled -> {
                setModuleSelected("92613f28-3576-4745-9e6d-961389160a11", false)
                setModuleVisible("92613f28-3576-4745-9e6d-961389160a11", false)
            }
            else -> {
                setModuleSelected("92613f28-3576-4745-9e6d-961389160a11", false)
                setModuleVisible("92613f28-3576-4745-9e6d-961389160a11", true)
            }
        }

        // The timer module is written directly rather than through postTimerValue, with the same
        // zero text and zero progress.
        setModuleAttribute("4e8bd79b-bf5f-4bdc-ac82-940a50599fd3", "arg.value", BaseGrillRelatedActivity.convertRemainingMillisToTimerValue(0, true))
        setModuleAttribute("4e8bd79b-bf5f-4bdc-ac82-940a50599fd3", "arg.probe.number", 0)

        // call this at the end below all setModuleVisible calls to ensure the selection is reset
        setModuleSelected("92613f28-3576-4745-9e6d-961389160a11", false)
        setModuleSelected("7c13c3dc-41dc-4b5c-8e25-594fc1e146ea", false)
    }

    /**
     * isRetry is true only when handleFailedGrillDeletion calls back after a token refresh.
     * Non-WiFire dalvetro are deleted through GraphQL by their grillDTO id. WiFire dalvetro are
     * deleted through the REST client by thing name.
     */
    fun removeGrill(isRetry: Boolean = false) {
        when {
            isNonWiFire -> {
                showLoadingOverlay(R.string.removing_your_grill)

                mGrill?.grillDTO?.id?.run {
                    val input = GrillDataSupplier.createDeleteGrillInput(this)

                    val disposable: Disposable =
                        GraphQlRepository.createAuthenticated(activity, GrillRepository::class.java).deleteGrill(input)
                            .subscribe({ response: com.apollographql.apollo.api.Response<DeleteGrillMutation.Data> ->
                                handleSuccessfulGrillDeletion()
                            }) { throwable: Throwable -> handleFailedGrillDeletion(throwable, isRetry) }
                    addDisposable(disposable)
                }
            }
            else -> {
                val uuid: String? = mGrill?.thing?.thingName

                val topic = TopicFactory.getFoundationTopic(uuid)

                // deleteGrill emits nothing when the session is invalid or has no token. In that
                // case only doFinally runs, hiding the overlay and restoring the subscription, and
                // no message is shown.
                val disposable = deleteGrill(activity, uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The topic is unsubscribed before the request is sent, so no messages
                        // arrive for a grill that is being removed.
                        isRemovingGrill = true
                        showLoadingOverlay(R.string.removing_your_grill)
                        MqttConnection.getInstance().unsubscribeFromTopic(topic)
                    }
                    .doFinally {
                        hideLoadingOverlay()
                        if (isRemovingGrill) {
                            isRemovingGrill = false
                            if (MqttConnection.getInstance().isConnected) {
                                MqttConnection.getInstance().gracefulMassiveSubscription(arrayOf(topic))
                            }
                        }
                    }
                    .subscribe({
                        isRemovingGrill = false

                        // The grill is dropped from the cache and the sticky selection is cleared
                        // before the stored user info is updated.
                        GrillCache.getInstance()
                            .removeGrill(topic)
                        EventBus.getDefault().postSticky(GrillSelectedEvent(null, false, false))

                        removeGrillFromUserStore(uuid)
                    }
                ) { throwable: Throwable ->
                    Timber.e(throwable, "An error occurred while deleting dalvetro")
                    showDialog(R.string.empty_token_warning)
                }
                addDisposable(disposable)
            }
        }
    }

    /**
     * With an id, the grill is filtered out of the stored user info, and an empty Optional ends
     * the call. A null id sends the user to MainActivity and finishes this screen.
     */
    private fun removeGrillFromUserStore(uuid: String?) {
        when (uuid != null) {
            true -> {
                val disposable = Store.getInstance(activity, AWSStore::class.java)
                    .userInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ optionalUserInfo ->
                        val userInfo = optionalUserInfo.orElse(null) ?: return@subscribe
                        userInfo.awsThings = userInfo.awsThings?.filter {
                            it?.thingName != uuid
                        }

                        // Reuses the user-info path. With dalvetro left it persists the list and
                        // reloads; with none left it leaves the screen.
                        handleGetUserInfoSuccess(userInfo)
                    }
                    ) { throwable: Throwable? ->
                        Timber.e(throwable, "An error occurred while deleting dalvetro")
                        showDialog(R.string.empty_token_warning)
                    }
                addDisposable(disposable)
            }
            else -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }

    /**
     * Removes the grill from the cache by grillDTO id, then synchronizes the user store. Only a
     * true result dismisses the overlay, cancels the grill's LocalTimer entry, clears the
     * selection and goes to MainActivity. A false result or an error shows the error dialog, which
     * also hides the overlay.
     */
    private fun handleSuccessfulGrillDeletion() {
        val grillId = mGrill?.grillDTO?.id

        GrillCache.getInstance().removeGrill(grillId)

        val disposable = Store.getInstance(activity, UserStore::class.java)
            .synchronize(activity)
            .subscribe({ text ->
                when {
                    text -> {
                        mLoadingDialogHandler?.dismiss()

                        LocalTimer.getInstance().cancelAndRemoveTimer(grillId)
                        EventBus.getDefault().postSticky(GrillSelectedEvent(null, false, false))

                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                    else -> {
                        // Show dialog
                        showErrorDialog()
                    }
                }
            }
            ) { throwable: Throwable? -> showErrorDialog() }
        addDisposable(disposable)
    }

    private fun handleFailedGrillDeletion(throwable: Throwable, isRetry: Boolean) {
        when (throwable) {
            is ApolloHttpException -> {
                when (throwable.code()) {
                    // 400, 401 and 403 are treated as auth failures: the token is refreshed once and
                    // removeGrill starts over from the beginning; a repeated failure shows an error.
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                        if (isRetry) {
                            showErrorDialog()
                            return
                        }
                        val disposable = AWSCognito.refreshToken(activity)
                            .subscribe({ text: Boolean ->
                                when {
                                    text -> {
                                        // The overlay is dismissed before retrying, because
                                        // removeGrill shows it again.
                                        mLoadingDialogHandler?.dismiss()
                                        removeGrill(true)
                                    }
                                    else -> showErrorDialog()
                                }
                            }
                            ) { throwable1: Throwable? -> showErrorDialog() }
                        addDisposable(disposable)
                    }
                    else -> {
                        // Show dialog
                        showErrorDialog()
                    }
                }
            }
            else -> {
                // Show dialog
                showErrorDialog()
            }
        }
    }

    /**
     * Null id or command sends nothing. A retry after a token refresh resends mLastCommand to
     * mUuid, not these arguments, so callers store both fields before calling.
     */
    private fun sendCommand(command: String?, uuid: String?) {
        if (uuid == null || command == null) {
            return
        }

        val disposable = sendCommand(activity, uuid, command, isRefreshTokenFired)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result: Int ->
                // 0: command sent, 1: the session token has to be refreshed, -1: command failed
                when (result) {
                    // Result 1 refreshes the token once and resends. A second 1 while a refresh is
                    // in progress, or any -1, shows the error dialog. Result 0 clears the flag.
                    1 -> if (!isRefreshTokenFired) {
                        isRefreshTokenFired = true
                        refreshTokensAndRetry()
                    } else {
                        showErrorDialog()
                    }
                    -1 -> showErrorDialog()
                    else -> isRefreshTokenFired = false
                }
            }
        addDisposable(disposable)
    }

    /**
     * The refresh result is forced non-null. True resends the last command, and false goes through
     * the same failure dialog as an error.
     */
    internal fun refreshTokensAndRetry() {
        val disposable = AWSCognito.refreshToken(activity)
            .subscribe({ success: Boolean? -> handleTokensRefreshSuccess(success!!) }
            ) { throwable: Throwable? -> handleTokensRefreshFailure(throwable!!) }
        addDisposable(disposable)
    }

    private fun handleTokensRefreshSuccess(success: Boolean) {
        when (success) {
            true -> sendCommand(mLastCommand, mUuid)
            else -> handleTokensRefreshFailure(Throwable("Refresh token failure"))
        }
    }

    private fun handleTokensRefreshFailure(throwable: Throwable) {
        Timber.e(throwable)
        showDialog(getString(R.string.something_went_wrong))
    }

    /**
     * Reads the recipes pinned to dalvetro. An empty Optional or empty list changes nothing. A
     * list without an entry for this grill hides the recipe card and progress bar. A matching
     * entry restores the recipe, the started flag, the begin-cook button, the title, image and
     * step navigator.
     */
    private fun loadSavedRecipe() {
        Timber.d("loadSavedRecipe()")
        val disposable = RecipesOnDalvetroStore.getInstance().get(activity)
            .subscribe({ recipeOnDalvetroCache ->
                if (recipeOnDalvetroCache.isPresent) {
                    recipeOnDalvetroCache.get().recipesOnDalvetro?.run {
                        if (this.isNotEmpty()) {
                            // Recipes are keyed by thingName for WiFire dalvetro and by grillDTO id
                            // otherwise. removeRecipe and updateSavedRecipes use the same rule.
                            val selectedGrillId = when {
                                mGrill?.isWifire ?: false -> mGrill?.thing?.thingName
                                else -> mGrill?.grillDTO?.id
                            }

                            val kohlerGrill = ArrayList<RecipeOnGrill>(this)

                            val recipeOnGrill: RecipeOnGrill? = kohlerGrill
                                .stream()
                                .filter { recipe: RecipeOnGrill -> recipe.grillId == selectedGrillId }
                                .findAny()
                                .orElse(null)

                            when (recipeOnGrill != null) {
                                true -> {
                                    mEmbeddedRecipeContainer?.visibility = View.VISIBLE
                                    makeNowProgressBar?.visibility = View.VISIBLE
                                    savedRecipe = recipeOnGrill.recipe

                                    // The clicked flag comes from the preference. The button is
                                    // then disabled and collapsed, and re-enabled only if the
                                    // recipe has a grill command.
                                    isBeginCookButtonClicked = isLastPinnedRecipeStarted
                                    setBeginCookButtonEnabled(false)

                                    mBeginCookContainer?.run {
                                        Animations.collapse(this)
                                    }

                                    savedRecipe?.run {
                                        when(!TextUtils.isEmpty(this.grillCommand)) {
                                            true -> {
                                                val isGrillReadyBeginCook = isGrillReadyToActivateBeginCook(mUuid)
                                                // The button is enabled only for a grill in a ready
                                                // status when begin-cook has not been started yet.
                                                // The container is shown in that case and collapsed
                                                // otherwise.
                                                setBeginCookButtonEnabled(isGrillReadyBeginCook && !isBeginCookButtonClicked)

                                                when {
                                                    !isBeginCookButtonClicked -> mBeginCookContainer?.visibility = View.VISIBLE
                                                    else -> mBeginCookContainer?.run {
                                                        Animations.collapse(this)
                                                    }
                                                }
                                            }
                                            else -> {}
                                        }
                                    }

                                    val stepPosition = recipeOnGrill.position

                                    var servingSizeVariationId = recipeOnGrill.servingSize ?: 0
                                    if (servingSizeVariationId < 2) {
                                        // the lowest serving size variation id that could be is 2
                                        servingSizeVariationId = 2
                                    }

                                    val recipeMetaSection =
                                        savedRecipe?.metaSection
                                    mEmbeddedRecipeTitle?.text = recipeMetaSection?.title

                                    val uri: Uri? =
                                        savedRecipe?.delegateAssetUri

                                    var isGlideUsed = false
                                    // Loads the recipe image with no disk or memory caching, so
                                    // each load fetches it again. Without a URI or image view,
                                    // isGlideUsed stays false and the placeholder drawable is set
                                    // instead.
                                    uri?.run {
                                        mEmbeddedRecipeImage?.let { imageView ->
                                            Glide.with(activity)
                                                .load(uri)
                                                .placeholder(R.drawable.placeholder_learn)
                                                .thumbnail(0.1f)
                                                .dontAnimate()
                                                .dontTransform()
                                                .priority(Priority.IMMEDIATE)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE) // No disk caching.
                                                .skipMemoryCache(true) // No memory caching.
                                                .into(imageView)
                                            isGlideUsed = true
                                        }
                                    }

                                    if (!isGlideUsed) {
                                        mEmbeddedRecipeImage?.setImageResource(R.drawable.placeholder_learn)
                                    }

                                    createStepNavigator(servingSizeVariationId, stepPosition)
                                }
                                else -> {
                                    mEmbeddedRecipeContainer?.visibility = View.GONE
                                    makeNowProgressBar?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            ) { throwable: Throwable -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * The navigator is created only when both step buttons exist; this class receives its
     * onForward and onBackward calls. The delete button is wired even when the navigator is not
     * created.
     */
    private fun createStepNavigator(servingSizeVariationId: Int, stepPosition: Int) {
        mEmbeddedStepBackward?.let { stepBackward ->
            mEmbeddedStepForward?.let { stepForward ->
                RecipeStepNavigator.create(
                    activity as AppCompatActivity,
                    savedRecipe?.run {
                        getSteps(servingSizeVariationId)
                    } ?: emptyList(),
                    R.id.step_view_container, stepBackward, stepForward,
                    mEmbeddedStepDelete,
                    this,
                    stepPosition,
                    savedRecipe?.run { id } ?: "",
                    savedRecipe?.servingSizes ?: emptyList()
                )
            }
        }
        mEmbeddedStepDelete?.setOnClickListener {
            cancelCurrentCookCycle()
        }
    }

    /**
     * Waits for the session and then removes the recipe. A session error also removes it, so the
     * card is cleared either way. No command is sent to the grill here.
     */
    internal fun cancelCurrentCookCycle() {
        val disposable = Store.getInstance(activity, AWSStore::class.java)
            .session
            .subscribe(
                {
                    removeRecipe()
                }
            ) { throwable: Throwable? ->
                Timber.e(throwable)
                removeRecipe()
            }
        addDisposable(disposable)
    }

    /**
     * Drops every entry stored under the current grill's key and persists the rest. After a
     * successful read, even with no recipes stored, or after a read error, the recipe card is
     * hidden and the page scrolls to the top over 800 ms.
     */
    internal fun removeRecipe() {
        val disposable = RecipesOnDalvetroStore.getInstance().get(activity)
            .subscribe({ recipeOnDalvetroCache ->
                if (recipeOnDalvetroCache.isPresent) {
                    val recipesOnDalvetro = recipeOnDalvetroCache.get()

                    recipesOnDalvetro.recipesOnDalvetro?.run {
                        when {
                            this.isNotEmpty() -> {
                                val selectedGrillId = when {
                                    mGrill?.isWifire ?: false -> mGrill?.thing?.thingName
                                    else -> mGrill?.grillDTO?.id
                                }

                                val kohlerGrill: MutableList<RecipeOnGrill> = ArrayList(this)

                                val iterator = kohlerGrill.iterator()

                                while (iterator.hasNext()) {
                                    val recipeOnGrill = iterator.next()

                                    if (recipeOnGrill.grillId == selectedGrillId) {
                                        iterator.remove()
                                    }
                                }

                                val newRecipesOnDalvetro = RecipesOnDalvetro()
                                newRecipesOnDalvetro.recipesOnDalvetro = kohlerGrill

                                val disposable = RecipesOnDalvetroStore.getInstance()
                                    .persist(activity, newRecipesOnDalvetro)
                                    .subscribe({}
                                    ) { throwable: Throwable? -> Timber.e(throwable) }
                                addDisposable(disposable)
                            }
                        }
                    }
                }

                mEmbeddedRecipeContainer?.visibility = View.GONE

                mRootScrollView?.smoothScrollTo(0, 0, 800)
            }
            ) { throwable: Throwable? ->
                Timber.e(throwable)
                mEmbeddedRecipeContainer?.visibility = View.GONE

                mRootScrollView?.smoothScrollTo(0, 0, 800)
            }
        addDisposable(disposable)
    }

    /**
     * Stores position + 1 as the saved step, so reopening the screen resumes at the step navigated
     * to.
     */
    override fun onForward(position: Int) {
        mRootScrollView?.smoothScrollTo(0, 0, 800)
        updateSavedRecipes(position + 1)
    }

    override fun onBackward(position: Int) {
        mRootScrollView?.smoothScrollTo(0, 0, 800)
        updateSavedRecipes(position - 1)
    }

    /**
     * Replaces this grill's entry with a new one built from savedRecipe, the given position and a
     * serving size of 2, then persists the list. A missing, null or empty list means nothing is
     * saved. The loaded object is changed in place before it is persisted.
     */
    private fun updateSavedRecipes(position: Int) {
        val disposable = RecipesOnDalvetroStore.getInstance().get(activity)
            .subscribe({ recipeOnDalvetroCache ->
                when {
                    recipeOnDalvetroCache.isPresent -> {
                        val recipesOnDalvetro = recipeOnDalvetroCache.get()

                        when {
                            recipesOnDalvetro.recipesOnDalvetro != null -> {
                                recipesOnDalvetro.recipesOnDalvetro?.run {
                                    when {
                                        this.isNotEmpty() -> {
                                            val selectedGrillId: String? = when {
                                                mGrill?.isWifire ?: false -> mGrill?.thing?.thingName
                                                else -> mGrill?.grillDTO?.id
                                            }

                                            val kohlerGrill: MutableList<RecipeOnGrill> = ArrayList(recipesOnDalvetro.recipesOnDalvetro)

                                            val iterator = kohlerGrill.iterator()
                                            while (iterator.hasNext()) {
                                                val recipeOnGrill = iterator.next()
                                                if (recipeOnGrill.grillId == selectedGrillId) {
                                                    iterator.remove()
                                                }
                                            }

                                            val servingSize = 2

                                            val updatedRecipeOnGrill = RecipeOnGrill(
                                                selectedGrillId,
                                                savedRecipe,
                                                position,
                                                servingSize
                                            )

                                            kohlerGrill.add(updatedRecipeOnGrill)

                                            recipesOnDalvetro.recipesOnDalvetro = kohlerGrill

                                            saveRecipe(recipesOnDalvetro)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ) { throwable: Throwable -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    private fun saveRecipe(recipesOnDalvetro: RecipesOnDalvetro) {
        val disposable = RecipesOnDalvetroStore.getInstance()
            .persist(activity, recipesOnDalvetro)
            .subscribe({}
            ) { throwable: Throwable? -> Timber.e(throwable) }
        addDisposable(disposable)
    }

    /**
     * Linear scan on each call; returns the first module with this id, or null when it is not on
     * the adapter.
     */
    private fun findOptItemById(modalId: String) = mAdapter
        .stream()
        .filter { it.id == modalId }
        .findFirst()
        .orElse(null)

    /**
     * setItem at the module's own index writes the changed module back, which refreshes its row.
     * An id not on the adapter is only logged.
     */
    private fun setModuleEnabled(moduleId: String, isEnabled: Boolean) {
        val module = findOptItemById(moduleId)
        when {
            module != null -> {
                module.isEnabled = isEnabled
                mAdapter.setItem(mAdapter.indexOf(module), module)
            }
            else -> Timber.d("Requested module with id %s but was not found on the adapter.", moduleId)
        }
    }

    private fun setModuleSelected(moduleId: String, isSelected: Boolean) {
        val module = findOptItemById(moduleId)
        when {
            module != null -> {
                module.isSelected = isSelected
                mAdapter.setItem(mAdapter.indexOf(module), module)
            }
            else -> Timber.d("Requested module with id %s but was not found on the adapter.", moduleId)
        }
    }

    /**
     * Creates the params map when the module has none, then stores the value under the attribute
     * name. Values are Any, so a key may hold an Int in one call and a String in another.
     */
    private fun setModuleAttribute(moduleId: String, attributeName: String, attributeValue: Any) {
        val module = findOptItemById(moduleId)
        when {
            module != null -> {
                val moduleParams = module.params ?: HashMap()
                moduleParams[attributeName] = attributeValue
                module.params = moduleParams
                mAdapter.setItem(mAdapter.indexOf(module), module)
            }
            else -> Timber.d("Requested module with id %s but was not found on the adapter.", moduleId)
        }
    }

    /**
     * Adds or removes the module only when its presence must change. Showing builds a fresh copy
     * from getWiFireModules, so earlier params and selection are not carried over; an id missing
     * from that list throws AssertionError. Hiding removes the module at its current index.
     */
    private fun setModuleVisible(moduleId: String, isVisible: Boolean) {
        val module = findOptItemById(moduleId)
        when {
            mAdapter.contains(module) && isVisible -> return
            !mAdapter.contains(module) && !isVisible -> return
            isVisible -> {
                val newModule = FlexGrillModule.getWiFireModules(activity)
                    .stream()
                    .filter { it.id == moduleId }
                    .findFirst()
                    .orElseThrow { AssertionError() }
                mAdapter.addItem(newModule)
            }
            else -> {
                mAdapter.removeItem(mAdapter.indexOf(module))
            }
        }
    }

    /**
     * Enables or disables the modules with these three fixed ids; the second and third are the
     * ones setKeepWarm and setSuperSmoke look up.
     */
    private fun setButtonsOnlyEnabled(isEnabled: Boolean) {
        setModuleEnabled("e0ee40dc-224f-462f-89f4-ace20c595b75", isEnabled)
        setModuleEnabled("7c13c3dc-41dc-4b5c-8e25-594fc1e146ea", isEnabled)
        setModuleEnabled("92613f28-3576-4745-9e6d-961389160a11", isEnabled)
    }

    /**
     * Each grid-predicate module is updated through its id, so among modules that share an id only
     * the first found is changed.
     */
    private fun setGrillControlsOnlyEnabled(isEnabled: Boolean) {
        mAdapter
            .stream()
            .filter { it.isGrillControl() }
            .forEach { module: FlexGrillModule -> setModuleEnabled(module.id, isEnabled) }
    }

    /**
     * mThing is set only for WiFire dalvetro, so other grills open settings with a null id.
     */
    fun openSettings() {
        val intent = Intent(activity, GrillSettingsActivity::class.java)
        intent.putExtra("EXTRA_GRILL_UUID", mThing?.thingName)

        startActionActivityWithYosemiteFlag(intent)
    }

    private fun runOnUiThread(runnable: Runnable) {
        // Posts even when already on the main thread, so the runnable runs after the current work.
        // Because of this, the hide posted by showLoadingOverlay runs before its show.
        Handler(Looper.getMainLooper()).post { runnable.run() }
    }

    internal fun getString(id: Int): String = activity.getString(id)

    internal fun getString(id: Int, vararg args: Any): String = activity.getString(id, *args)

    private fun showErrorDialog() {
        showDialog(getString(R.string.something_went_wrong))
    }

    internal fun showDialog(@StringRes id: Int) {
        showDialog(getString(id))
    }

    /**
     * Null or empty messages are ignored. Any loading overlay is hidden before the dialog with its
     * single close button is shown.
     */
    internal fun showDialog(message: String?) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        runOnUiThread(Runnable {
            hideLoadingOverlay()
            Dialogs.getDialogBuilder(
                activity
            )
                .title(message!!)
                .onPositive { _, _ -> }
                .positiveText(getString(R.string.close))
                .show()
        })
    }

    internal fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * Cancels the probes coroutine and ends the composite. Disposables added after this point are
     * disposed as soon as they are added.
     */
    fun dispose() {
        mProbesJob?.cancel()
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    /**
     * Hides the previous overlay first, then stores the handler of the new one on the main thread.
     */
    private fun showLoadingOverlay(@StringRes id: Int) {
        hideLoadingOverlay()
        runOnUiThread(Runnable {
            mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(activity, id)
        })
    }

    internal fun hideLoadingOverlay() {
        runOnUiThread(Runnable {
            // The handler is dismissed but not cleared, so later calls dismiss the same handler
            // again.
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler!!.dismiss()
            }
        })
    }

    init {
        // Runs after all the property initializers above, which are set up in the order they are
        // declared.
        mAdapter = itemsList.adapter as BaseRecyclerViewAdapter<FlexGrillModule>

        // A tap on the begin-cook row while the button is disabled shows the ignite hint.
        mBeginCookContainer?.setOnClickListener {
            mBeginCookButton?.takeIf { !it.isEnabled }?.run {
                Toast.makeText(activity, getString(R.string.ignite_grill_to_begin_cook), Toast.LENGTH_SHORT).show()
            }
        }

        // Needs a grill id. mUuid is set by the WiFire path of loadGrill or by setKeepWarm and
        // setSuperSmoke, so without one the tap does nothing. The button is disabled before the
        // cook-cycle chain starts and the started flags are set right after it is launched.
        mBeginCookButton?.setOnClickListener {
            if (!TextUtils.isEmpty(mUuid)) {
                setBeginCookButtonEnabled(false)
                startCookCycle(mUuid!!)
                setRecipeStarted()
            }
        }

        mEmbeddedRecipeTitleContainer?.run {
            // Collapses or expands the steps panel and rotates the arrow between 0 and 180 degrees
            // over 300, reading the flag before it is flipped; expanding also checks the ignite
            // hint.
            setOnClickListener {
                mEmbeddedStepsContainer?.run {
                    when {
                        mEmbeddedStepsContainerVisible -> Animations.collapse(this)
                        else -> {
                            Animations.expand(this)
                            updateGrillStatusDescriptionOnExpand()
                        }
                    }
                }

                mEmbeddedRecipeExpand?.run {
                    Animations.rotateAroundCenter(
                        this,
                        if (mEmbeddedStepsContainerVisible) 180f else 0f,
                        if (!mEmbeddedStepsContainerVisible) 180f else 0f,
                        300,
                        null)
                }

                mEmbeddedStepsContainerVisible = !mEmbeddedStepsContainerVisible
            }
        }

        when (isNonWiFire) {
            true -> {
                // Unlike startSession, this start does not reset the stopwatch first.
                when (sessionStopWatch == null) {
                    true -> sessionStopWatch = StopWatch()
                    else -> {}
                }
                sessionStopWatch?.run {
                    when {
                        this.isStarted -> this.stop() // end any previous session
                    }
                    this.start() // register new non WIFire grill timer
                }
            }
            else -> {
                // No timer required
            }
        }

        // The recipe card starts hidden and loadSavedRecipe shows it when a recipe is found.
        mEmbeddedRecipeContainer?.visibility = View.GONE
    }

    companion object {
        const val EXTRA_YOSEMITE_GRILL_CONTROL = "EXTRA_YOSEMITE_GRILL_CONTROL"
        /**
         * Milliseconds, compared with differences of System.currentTimeMillis values.
         */
        private const val BEGIN_COOK_BUTTON_STATUS_INTERVAL = 1000
        /**
         * Passed as text to CommandFactory.turnOnStatusUpdate.
         */
        private const val GRILL_REAL_TIME_UPDATES_TIMEOUT = 60
        /**
         * Target temperatures above these limits block super smoke in setSuperSmoke, with separate
         * values for Celsius and Fahrenheit.
         */
        private const val MAX_SUPER_SMOKE_TARGET_TEMP_C = 105
        private const val MAX_SUPER_SMOKE_TARGET_TEMP_F = 225

        /**
         * A missing session or an empty token filters the value away, so the Observable completes
         * without emitting and no request is sent. Otherwise it emits the REST delete response.
         */
        fun deleteGrill(context: Context?, uuid: String?): Observable<ResponseBody> {
            return Store.getInstance(context, AWSStore::class.java)
                .session
                .filter { it.isPresent }
                .map { it.get().accessToken }
                .filter { !TextUtils.isEmpty(it) }
                .flatMapObservable { accessToken ->
                    OSTServiceClient.getInstance().restClient.deleteThing(accessToken, uuid)
                }
        }

        /**
         * Maps the outcome to an Int. A response body is read with string(), which consumes it,
         * and becomes 0. A missing session or empty token becomes 1 through defaultIfEmpty. Any
         * error becomes 1, or -1 when a refresh was already tried. single(-1) turns the Observable
         * into a Single.
         */
        fun sendCommand(
            context: Context,
            grillUuid: String,
            command: String,
            isRefreshTokenFired: Boolean
        ): Single<Int> {
            Timber.i("Sending command [%s] at grill %s", command, grillUuid)
            return Store.getInstance(context, AWSStore::class.java)
                .session
                .filter { it.isPresent }
                .map { it.get().accessToken }
                .filter { !TextUtils.isEmpty(it) }
                .flatMapObservable { accessToken ->
                    OSTServiceClient.getInstance().restClient
                        .sendCommand(accessToken, grillUuid, SendCommandRequest(command))
                }
                .map { it.string() }
                .map { 0 }
                .defaultIfEmpty(1)
                .onErrorReturn { if (isRefreshTokenFired) -1 else 1 }
                .single(-1)
        }
    }
}

// Module predicates of the adapter lookups above, by the predicate objects of this package.
private fun FlexGrillModule.isPlaceholderCandidate(): Boolean = PlaceHolderViewTypePredicate.test(this)

private fun FlexGrillModule.isPlaceholder(): Boolean = PlaceholderPredicate.test(this)

/**
 * Uses the same predicate as isPlaceholder; it is named separately for the index lookup in
 * setPlaceHolderItemIfNecessary.
 */
private fun FlexGrillModule.isPlaceholderIndex(): Boolean = PlaceholderPredicate.test(this)

private fun FlexGrillModule.isProbeCandidate(): Boolean = ProbeToRemovePredicate.test(this)

private fun FlexGrillModule.isAccessoryItem(accessory: Accessory): Boolean = GroupAccessoryItemPredicate(accessory).test(this)

private fun FlexGrillModule.isAccessoryPosition(accessory: Accessory): Boolean = GroupAccessoryPositionPredicate(accessory).test(this)

/**
 * Matches the module whose index is the first target slot for reordered accessories.
 */
private fun FlexGrillModule.isCurrentPosition(): Boolean = ProbeModulePredicate.test(this)

private fun FlexGrillModule.isGrillControl(): Boolean = GridViewModulePredicate.test(this)

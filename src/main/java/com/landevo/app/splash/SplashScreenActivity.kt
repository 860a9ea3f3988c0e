/*
 * Runs the launch screen: it reads an optional destination extra, shows a Compose splash bound to
 * statusText and loadingState, and on each resume either passes a recognized deep link intent with
 * callbacks to a_2.t or starts a reachability check. startSplashFlow resets the shared
 * ResourceHolder, launches SplashFlow, posts a 45 s SplashTimeoutRunnable and, when a refresh
 * token exists, refreshes the session through the SplashState. That SplashState is built once in
 * onStart, holds the setupComplete, timedOut, authenticated and recipeId values, and calls back
 * into goToMainOrWelcome or handleSplashError. Navigation waits until timedOut is true,
 * re-checking every 3 s, and onDestroy drops every pending runnable.
 */
package com.landevo.app.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.coroutineScope
import app.auth2.AuthApi
import com.landevo.app.burger.supers.BaseActivity
import callbacks.BackPressCallback
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.util.Preferences
import app.dashboard.DialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import links.UrlCallbacks
import org.json.JSONException
import resources.ResourceHolder
import app.splash.AuthErrorHandler
import app.splash.MqttSetup
import app.splash.SplashCallbacks
import app.splash.SplashContent
import splash.SplashFlow
import splash.SplashReachability
import app.splash.SplashActions
import app.splash.ui.SplashScreenContent
import androidx.compose.ui.Modifier
import app.splash.SplashState
import app.splash.SplashTimeoutRunnable
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {

    /**
     * Stays null until the first onStart, so anything using it through ?. before then does
     * nothing.
     */
    var viewModel: SplashState? = null

    // Handler for re-checking whether navigation can proceed
    private val mainHandler = Handler(Looper.getMainLooper())

    // Handler for the splash screen timeout
    val timeoutHandler = Handler(Looper.getMainLooper())

    // Track whether navigation has already been triggered
    private var navigationTriggered = false

    // Store the destination from the intent extra
    private var destination: String? = null

    val loadingState = mutableStateOf(false)

    val statusText = MutableStateFlow("")

    /**
     * Each call replaces the shared holder and posts another 45 s timeout, so a second call while
     * one is pending leaves two timeouts queued on timeoutHandler.
     */
    fun startSplashFlow() {
        // The old holder is closed before it is replaced, so it is not simply dropped while still
        // open.
        ResourceHolder.current.close()
        ResourceHolder.current = ResourceHolder.create()

        statusText.value = getString(R.string.splash_loading)

        loadingState.value = true
        // The retrieve_products flag is written as false at the start of every splash run.
        val sharedPref = z1_2.E(applicationContext)
        with(sharedPref.edit()) {
            putBoolean("retrieve_products", false)
            apply()
        }

        // lifecycle.coroutineScope is cancelled when the activity is destroyed, so SplashFlow
        // stops with the screen; Dispatchers.Main lets it touch the UI state directly.
        lifecycle.coroutineScope.launch(Dispatchers.Main, block = SplashFlow(this, null))

        // Set timeout for splash animation (45 seconds)
        Timber.a.a("[SPLASH] Starting splash timeout timer (45000ms)")
        timeoutHandler.postDelayed(SplashTimeoutRunnable(this, 1), 45000)

        // Check if we have a refresh token
        if (com.landevo.app.util.Preferences.session.refreshToken.isNotEmpty()) {
            Timber.a.a("[SPLASH] Starting authentication process")

            // With no SplashState yet, no refresh starts and setupComplete is left unchanged.
            viewModel?.let {
                Timber.a.a("[SPLASH] Refreshing tokens")
                // Cleared before the refresh starts, so setup counts as unfinished until one of
                // the two handlers given to refreshSession reacts.
                it.setupComplete = false

                AuthApi.refreshSession(
                    MqttSetup(it, 0),
                    AuthErrorHandler(it, 0)
                )
            }
        } else {
            Timber.a.a("No refresh token found, waiting for splash animation")
            // Without a token nothing needs to load, so setup is marked done at once and only the
            // splash timeout still gates navigation.
            viewModel?.setupComplete = true
        }
    }

    /**
     * It can be reached from goToMainOrWelcome and from the 3 s re-check runnable. It never reads
     * navigationTriggered itself, so only goToMainOrWelcome blocks repeated navigation.
     */
    fun navigateToDestination() {
        // Only navigate once the splash has timed out
        if (viewModel?.timedOut == true) {
            // Pending re-check runnables are dropped so that no queued poll runs again once
            // navigation is under way.
            mainHandler.removeCallbacksAndMessages(null)

            // Check if onboarding has been showed
            val sharedPref = z1_2.E(this@SplashScreenActivity)
            val onBoardingShowed = sharedPref.getBoolean("on_boarding_showed", false)

            // Main is chosen only when authenticated is true and onboarding was shown; for
            // example, authenticated with on_boarding_showed false goes to ComposeAuthActivity, as
            // does a null viewModel.
            val intent =
                if (viewModel?.authenticated == true && onBoardingShowed) {
                    Intent(this, MainActivity::class.java).apply {
                        try {
                            // Add recipe ID if one is set
                            if (!viewModel?.recipeId.isNullOrEmpty()) {
                                putExtra("extra_recipe_id", viewModel?.recipeId)
                            }
                        } catch (e: JSONException) {
                            Timber.a.e(e)
                        }
                        // Inside apply, getIntent() still refers to the activity's launching
                        // intent, while putExtra writes into the new Intent.
                        val gotoGrillDashboard = getIntent().getBooleanExtra("GOTO_GRILL_DASHBOARD", false)
                        if (gotoGrillDashboard) {
                            putExtra("extra_grill_control_nav", true)
                        }
                    }
                } else {
                    Intent(this, ComposeAuthActivity::class.java)
                }

            // Written for both destinations; with a null viewModel the value passed is null.
            intent.putExtra("EXTRA_USER_IS_PRESENT", viewModel?.authenticated)
            // The emailed reset link (https://brand.example/?reset_password_email=...) opens the auth flow at its reset form.
            getIntent().data?.getQueryParameter("reset_password_email")?.let { intent.putExtra("EXTRA_RESET_PASSWORD_EMAIL", it) }

            if (destination != null) {
                intent.putExtra("extra_destination", destination)
            }

            // Set before startActivity so that any later goToMainOrWelcome call returns early.
            navigationTriggered = true
            startActivity(intent)

            overridePendingTransition(R.anim.anim_pop_enter, R.anim.anim_pop_exit)
            // finish removes the splash from the back stack, so back from the next screen does not
            // return here.
            finish()
        } else {
            // Splash hasn't finished; check again in 3 seconds.
            mainHandler.postDelayed(SplashTimeoutRunnable(this, 0), 3000L)
        }
    }

    fun goToMainOrWelcome() {
        // Prevent duplicate navigation calls
        if (navigationTriggered) {
            Timber.a.j("[SPLASH] Navigation already triggered, ignoring duplicate call")
            return
        }

        Timber.a.a("[SPLASH] goToMainOrWelcome called")
        Timber.a.a("[SPLASH] Cancelling splash timeout timer")
        // The timeout is cancelled first so its runnable cannot fire after navigation starts.
        timeoutHandler.removeCallbacksAndMessages(null)

        // Mark that setup is complete
        viewModel?.setupComplete = true
        navigateToDestination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract destination from extras if available
        intent.let {
            if (it.hasExtra("destination")) {
                destination = it.getStringExtra("destination")
                Timber.a.a("Destination extra: $destination")
            }
        }

        // loadingState.value is read inside the composition, so setting it in startSplashFlow
        // recomposes the splash.
        setContent {
            SplashScreenContent(
                statusText,
                SplashActions(this, 0),
                loadingState.value,
                Modifier
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both handlers run on the main looper; clearing them stops posted runnables from running
        // after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)

        // Cancel the pending reconnect timeout task if still scheduled
        viewModel?.reconnectTimeoutTask?.let {
            viewModel?.handler?.removeCallbacks(it)
            viewModel?.reconnectTimeoutTask = null
        }

        // Reset so that a fresh splash lifecycle can navigate again.
        navigationTriggered = false
    }

    /**
     * The new intent is logged and stored with setIntent, so onResume reads its data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        Timber.a.a("SplashScreenActivity.onNewIntent called")
        Timber.a.a("New intent action: ${intent.action}")
        Timber.a.a("New intent data: ${intent.data}")
    }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, false, 3))

        val data = intent.data
        val urlString = data?.toString()
        Timber.a.a("SplashScreen intent data: $urlString")

        // The match is a substring test over the whole URL string, so either host text appearing
        // anywhere in the URL counts.
        val shouldHandleDeepLink =
            urlString != null &&
            (urlString.contains("brand.example") || urlString.contains("short-link.example"))

        if (shouldHandleDeepLink) {
            Timber.a.a("Deep link detected: $urlString")
            io.sentry.config.a_2.t(
                intent,
                SplashCallbacks(this, 2),
                SplashContent(this, 2),
                SplashCallbacks(this, 3),
                SplashCallbacks(this, 4),
                SplashCallbacks(this, 3),
                SplashReachability(this, 2),
                UrlCallbacks(21),
                SplashReachability(this, 3)
            )
        } else {
            Timber.a.a("No deep link detected, checking reachability")

            com.landevo.app.util.Reachability.checkReachability(supportFragmentManager, SplashReachability(this, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // A SplashState is built on the first onStart and kept on later ones. Its
        // callbacks are bound to this activity.
        if (viewModel == null) {
            viewModel = SplashState(::goToMainOrWelcome, ::handleSplashError, SplashReachability(this, 0))
        }
    }

    /**
     * The error value is not inspected. Any error cancels the timeout and takes the same guarded
     * navigation path as a normal finish.
     */
    private fun handleSplashError(error: app.splash.SplashError) {
        timeoutHandler.removeCallbacksAndMessages(null)
        goToMainOrWelcome()
    }
}

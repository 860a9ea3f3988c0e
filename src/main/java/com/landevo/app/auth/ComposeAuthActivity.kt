/*
 * Hosts the Compose sign-in and sign-up flow. onCreate first attaches a hidden bridge view to the
 * window (once per decor view) and styles the status bar according to the API level. It then
 * chooses the start route from the intent extras. A user who is already signed in and has seen
 * onboarding is sent straight to MainActivity unless an extra asks for the auth flow. Otherwise, a
 * content-navigation intent is stored in GarrerixApplicationNavigationUtil, and navigateToMain
 * later copies its extras and clears it.
 */
package com.landevo.app.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import app.auth.nav.AuthActivityContent
import app.bridge.Api30Styler
import app.bridge.Api35Styler
import app.bridge.AuthComposeView
import app.bridge.BridgeActivity
import app.bridge.BridgeDefaults
import app.bridge.BridgeTag
import app.bridge.IndexedRequest
import app.bridge.LegacyStyler
import app.bridge.StatusBarStyler
import app.composables.ComposableFunction
import app.content.ContentHost
import app.dashboard.DialogCallback
import app.dispatch2.ViewDispatchRunnable

import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.util.Preferences

import timber.log.Timber

class ComposeAuthActivity : BridgeActivity() {

    /**
     * Navigates directly to MainActivity.
     * Used when the user is already signed in and onboarding has been shown.
     */
    fun navigateToMain() {
        // Mark onboarding as complete
        val prefs = z1_2.E(this)
        // Saving the flag means that on the next launch a signed-in user passes the fast-path
        // check in onCreate. apply() writes to disk asynchronously.
        prefs.edit().putBoolean("on_boarding_showed", true).apply()

        val intent = Intent(this, MainActivity::class.java)

        // Pass any deep-link extras if available
        val nav = GarrerixApplicationNavigationUtil.loggedOutNavIntent
        // When this is called from the fast path in onCreate, the stash-saving step below has not
        // run yet, so any extras come from an earlier launch. Clearing the stash after copying
        // forwards those extras only once.
        if (nav != null) {
            intent.putExtras(nav)
            GarrerixApplicationNavigationUtil.loggedOutNavIntent = null
        }

        startActivity(intent)
        // Finishing removes this activity, so pressing Back from MainActivity does not return to
        // it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- Phase 1: Wire up the ViewDispatch bridge ---
        val activeTimeline = IndexedRequest(0, 0, DialogCallback(16))
        val nativeTimeline = IndexedRequest(BridgeDefaults.lightColor, BridgeDefaults.darkColor, DialogCallback(16))
        val container = window.decorView
        // The styler is chosen once and cached in BridgeDefaults: Api35Styler on API 35 and above,
        // Api30Styler on API 30 to 34, and LegacyStyler below that.
        val statusBarStyler: StatusBarStyler = BridgeDefaults.styler
            ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) Api35Styler() else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Api30Styler() else LegacyStyler()).also { BridgeDefaults.styler = it }
        val viewDispatchRunnable = ViewDispatchRunnable(statusBarStyler, activeTimeline, nativeTimeline, this, container)
        val decorView = container as ViewGroup
        // Looks for an existing child tagged with a BridgeTag so that a second bridge view is not
        // added to the same decor view.
        val alreadyAttached = (0 until decorView.childCount).any {
            (decorView.getChildAt(it) ?: throw IndexOutOfBoundsException()).tag is BridgeTag
        }
        if (!alreadyAttached) {
            AuthComposeView(viewDispatchRunnable, decorView.context).apply {
                tag = statusBarStyler
                // The value 8 is View.GONE; together with setWillNotDraw, this keeps the bridge
                // view from taking space or drawing.
                visibility = 8
                setWillNotDraw(true)

            }.let { decorView.addView(it) }
        }

        viewDispatchRunnable.run()
        statusBarStyler.applyTo(window)

        z1_2.E(this).edit().putBoolean("questionnaire_revalidate", false).apply()

        // --- Phase 2: Determine start destination based on intent extras ---
        val nav = AuthActivityContent(
            when {
                intent.getBooleanExtra("EXTRA_REDIRECT_SIGN_IN", false) -> "sign_in"
                intent.getBooleanExtra("EXTRA_REDIRECT_SIGN_UP", false) -> "sign_up_name"
                intent.getStringExtra("EXTRA_RESET_PASSWORD_EMAIL") != null -> "reset_password/${intent.getStringExtra("EXTRA_RESET_PASSWORD_EMAIL") ?: ""}"
                else -> "welcome"
            },
            this, 0
        )

        // --- Phase 3: Fast-path — user already signed in, skip to MainActivity ---
        val user = Preferences.user
        val onBoardingPrefs = z1_2.E(this)
        val onBoardingShowed = onBoardingPrefs.getBoolean("on_boarding_showed", false)
        // The reset-password extra does not block the fast path; only the three boolean redirect
        // extras do. createIntentForDirectWelcome sets the third one.
        if (!user.isEmpty()
            && onBoardingShowed
            && !intent.getBooleanExtra("EXTRA_REDIRECT_SIGN_IN", false)
            && !intent.getBooleanExtra("EXTRA_REDIRECT_SIGN_UP", false)
            && !intent.getBooleanExtra("EXTRA_REDIRECT_WELCOME", false)
        ) {
            navigateToMain()
            return
        }

        // --- Phase 4: If the incoming intent has a nav extra, stash it for post-auth forwarding ---
        try {
            val navIntent = intent
            if (navIntent != null && navIntent.hasExtra("extra_direct_to_content_nav")) {
                // The whole intent is stored, not just the extras, and it stays there until
                // navigateToMain reads and clears it.
                GarrerixApplicationNavigationUtil.loggedOutNavIntent = intent
            }
        } catch (e: Exception) {
            Timber.a.f(e, "Error processing nav intent")
        }

        // --- Phase 5: Render the Compose auth flow ---
        ContentHost.setContent(this, ComposableFunction(nav, true, 497767581))
    }

    companion object {
        /** The auth flow opened on its welcome screen (the former WelcomeActivity). */
        @JvmStatic
        fun createIntentForDirectWelcome(context: android.content.Context): Intent =
            Intent(context, ComposeAuthActivity::class.java).putExtra("EXTRA_REDIRECT_WELCOME", true)
    }
}

/*
 * Hosts the digital assembly guide for one device, taking its sku and name from the launching
 * intent. On create it subscribes to the presenter's response stream, asks the presenter to load
 * the guide and logs a start event. If either extra is missing, it returns to the splash screen
 * instead. A completion event is logged when the activity finishes. Back presses are routed by the
 * fragment currently in the container, and the step pager is walked backwards before the default
 * handling runs.
 */
package com.landevo.app.welnevia

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.cms.SwitchCallback
import app.polling.DispatchingLambda
import com.landevo.app.R
import app.assembly.steps.AssemblyStepFragment
import app.screens.AssemblyNavigator
import app.screens.DigitalAssemblyGuideFragment
import app.screens.PlaceholderFragment
import app.screens.RetryFragment
import app.screens.SplashFragment
import com.landevo.app.splash.SplashScreenActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.landevo.app.burger.supers.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import java.lang.ref.WeakReference

class DigitalAssemblyActivity : BaseActivity(), AssemblyNavigator, DigitalAssemblyContract.View {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The presenter is handed only a weak reference to this activity.
     */
    val presenter = DigitalAssemblyPresenter(WeakReference(this))

    override val context: Context get() = this

    var sku: String = ""
    var deviceName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welnevia)
        // Work is subscribed on the io scheduler, and each emitted value is handed to a
        // SwitchCallback on the main thread.
        compositeDisposable.add(presenter.responseSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorBanner ->
                SwitchCallback(20, DispatchingLambda(6, this)).accept(errorBanner)
            })

        // A missing extra becomes an empty string, which sends the flow to the error branch below.
        sku = intent?.getStringExtra("EXTRA_WELNEVIA_SKU") ?: ""
        deviceName = intent?.getStringExtra("EXTRA_WELNEVIA_NAME") ?: ""

        // Set before validation, so an empty sku is stored too, and skipped if the view model is null.
        presenter.getDigitalAssemblyGuideViewModel()?.sku = sku


        // Both values must be non-empty. Otherwise the user sees a toast, is sent to the splash
        // screen and this activity finishes.
        if (sku.isNotEmpty() && deviceName.isNotEmpty()) {
            presenter.loadDigitalAssemblyGuide(sku)

            val event = AnalyticsEvent.DigitalAssemblyStarted
            val eventName = when (event) {
                AnalyticsEvent.DigitalAssemblyStarted -> "Digital Assembly Started"
                else -> "Digital Assembly Completed"
            }
            val properties = HashMap<String, String>()
            properties["flow_type"] = "assembly"
            properties["device_name"] = deviceName
            properties["device_id"] = sku
            // The start event is logged only on a fresh creation, so recreating the activity with
            // saved state does not log it a second time.
            if (savedInstanceState == null) AnalyticsTracker.trackEvent(eventName, properties)
        }else{
            Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            startActivity(Intent(this@DigitalAssemblyActivity, SplashScreenActivity::class.java))
            finish()
        }

        val placeHolderFragment = PlaceholderFragment()
        // On recreation the placeholder is not added again.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.digitalAssemblyContainer, placeHolderFragment, placeHolderFragment.tag).commit()
    }

    /**
     * Runs each time the activity stops; the completed event is logged only when the activity is finishing.
     */
    override fun onStop() {
        super.onStop()
        // This uses the same sku and device name check as onCreate, so only a flow that passed
        // validation logs completion.
        if (isFinishing && sku.isNotEmpty() && deviceName.isNotEmpty()) {
            val event = AnalyticsEvent.DigitalAssemblyCompleted
            val eventName = when (event) {
                AnalyticsEvent.DigitalAssemblyStarted -> "Digital Assembly Started"
                else -> "Digital Assembly Completed"
            }
            val properties = HashMap<String, String>()
            properties["flow_type"] = "assembly"
            properties["device_name"] = deviceName
            properties["device_id"] = sku
            AnalyticsTracker.trackEvent(eventName, properties)
        }
    }

    override fun onBackPressed() {

        // The back action depends on which fragment is in fragment_container. A null result falls
        // through to the else branch.
        when (val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            is RetryFragment, is DigitalAssemblyGuideFragment, is SplashFragment -> {
                // From the retry, guide or splash fragment, back leaves the flow for the splash
                // screen.
                val intent = Intent(this, SplashScreenActivity::class.java)
                startActivity(intent)
                finish()
            }

            is AssemblyStepFragment -> {
                // On the first step the default back handling runs. Otherwise the pager moves back
                // one step, so at index 2 back goes to index 1.
                if (currentFragment.mPager.currentItem == DEFAULT_INDEX)
                    super.onBackPressed()
                else
                    currentFragment.goToPreviousStep()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }
}

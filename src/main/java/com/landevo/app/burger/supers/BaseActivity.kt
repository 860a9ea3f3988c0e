/*
 * Base class for the app's activities. Both onCreate overloads color the status and navigation
 * bars. A shared CompositeDisposable collects subclasses' Rx subscriptions and is cleared in
 * onDestroy, and back presses are dropped while a loading modal is shown. Helpers restart the app
 * through the splash screen and show fragments in fragment_container, or in the window content
 * when the layout has none.
 */
package com.landevo.app.burger.supers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.landevo.app.R
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.util.Dialogs

import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {
    @JvmField
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    override fun onDestroy() {
        // Clearing before super disposes pending subscriptions so their callbacks stop reaching
        // this activity's views, and clear, unlike dispose, leaves the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (Dialogs.isLoadingModalShown(this)) return
        super.onBackPressed()
    }

    fun restartApp(delay: Long) {
        // After delay ms on the main thread, this starts the splash screen in a new task, finishes
        // every activity in this task's affinity and then ends the process, so the app starts over
        // from a fresh state.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, SplashScreenActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            finishAffinity()
            Runtime.getRuntime().exit(0)
        }, delay)
    }

    fun startFragment(dest: Fragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left)
            // The fragment is added on top with an empty back-stack entry, so back pops it and
            // shows what lay beneath.
            add(if (findViewById<View>(R.id.fragment_container) == null) android.R.id.content else R.id.fragment_container, dest, "")
            addToBackStack("")
            commit()
        }
    }

    /**
     * Shows currentFragment in containerResId (0: fragment_container, else the window content) under tag.
     * With addToBackStack it is added on top and back pops it; without, it replaces what the container shows.
     */
    fun startFragment(currentFragment: Fragment, containerResId: Int = 0, addToBackStack: Boolean = false, tag: String? = null,
                      enterAnim: Int = R.anim.slide_in_left, exitAnim: Int = R.anim.slide_out_left) {
        // A nonzero containerResId is used as given, and 0 falls back as in the one-argument
        // overload. For example, startFragment(f) with defaults replaces whatever
        // fragment_container shows, with no back-stack entry.
        val container = if (containerResId != 0) containerResId
            else if (findViewById<View>(R.id.fragment_container) == null) android.R.id.content else R.id.fragment_container
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            if (addToBackStack) {
                add(container, currentFragment, tag)
                addToBackStack(tag)
            } else {
                replace(container, currentFragment, tag)
            }
            commit()
        }
    }
}

/*
 * Maps a position in the current guide session's page list to the Intent for the activity that
 * shows that page, and builds the Intent that leaves the guide for the welcome or main screen.
 * navigateDigitalGuide reads DigitalGuideSession.listOfGuidePages, picks an activity by the page's
 * type and passes the position on under NAV_INDEX. exitGuide prefers a deep link or web link and
 * otherwise falls back to navigateDigitalGuide. Each path through navigateDigitalGuide calls
 * checkForChapterComplete, whose flag persists in this object between calls, so chapter tracking
 * depends on the order in which pages are visited.
 */
package com.landevo.app.rendaren

import android.content.Context
import android.content.Intent

import com.garrerix.fragment.ChapterOverviewPage
import com.garrerix.fragment.ExitBulletPage
import com.garrerix.fragment.ExitMediaPage
import com.garrerix.fragment.Glossary
import com.garrerix.fragment.InstructionPage
import com.garrerix.fragment.LandingPage
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.network.graphql.repository.DigitalGuideSession
import com.landevo.app.segment.DigitalGuideSegment
import com.landevo.app.util.Preferences
import com.landevo.app.util.GarrerixApplicationNavItem
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.auth.ComposeAuthActivity as WelcomeActivity

import timber.log.Timber

object DigitalGuideNavigationUtil {

    /**
     * Returns an Intent for the caller to start; it also changes session and tracking state. A
     * negative index, an unknown page type or any failure during lookup resets the guide session
     * and leaves it. isBackButton stops the call from counting toward chapter completion.
     */
    fun navigateDigitalGuide(index: Int, packageContext: Context, isBackButton: Boolean = false): Intent {

        Timber.i("Navigating Digital Guide to Index: $index")
        // A negative index such as -1 is the signal to leave the guide.
        if (index < 0) {
            Timber.i("Exiting digital guide")
            checkForChapterComplete(isBackButton, false)
            DigitalGuideSession.resetGuide()
            // The user from Preferences decides the landing screen. CLEAR_TOP with NEW_TASK clears
            // activities above an existing instance of the target.
            if (Preferences.user.isEmpty()) {
                return Intent(packageContext, WelcomeActivity::class.java).apply {
                    removeExtra("extra_direct_to_content_nav")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            } else {
                // A user with an empty device list also gets extra_value_prop_nav set to true.
                return if (Preferences.user.devices.isEmpty()) {
                    Intent(packageContext, MainActivity::class.java).apply {
                        removeExtra("extra_direct_to_content_nav")
                        putExtra("extra_value_prop_nav", true)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    Intent(packageContext, MainActivity::class.java).apply {
                        removeExtra("extra_direct_to_content_nav")
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            }
        } else {
            return try {
                // Only the first element of each pair is read. An index past the end throws, for
                // example 5 in a list of 5 pages, and the catch below turns that into leaving the
                // guide.
                val graphqlFragment = DigitalGuideSession.listOfGuidePages[index].first
                when (graphqlFragment) {
                    is LandingPage -> {
                        checkForChapterComplete(isBackButton, false)
                        Intent(packageContext, DigitalGuideLandingActivity::class.java).apply {
                            putExtra(NAV_INDEX, index)
                        }
                    }
                    is Glossary -> {
                        checkForChapterComplete(isBackButton, false)
                        Intent(packageContext, DigitalGuideGlossaryActivity::class.java).apply {
                            putExtra(NAV_INDEX, index)
                        }
                    }
                    is InstructionPage -> {
                        // Instruction pages are the only case that reports true, which is what
                        // arms chapter tracking.
                        checkForChapterComplete(isBackButton, true)
                        // squareMedia picks the one-by-one layout activity. Any other instruction
                        // page gets the nine-by-sixteen one.
                        if (graphqlFragment.squareMedia) {
                            Intent(packageContext, DigitalGuideInstructionOneByOneActivity::class.java).apply {
                                putExtra(NAV_INDEX, index)
                            }
                        } else {
                            Intent(packageContext, DigitalGuideInstructionNineBySixteenActivity::class.java).apply {
                                putExtra(NAV_INDEX, index)
                            }
                        }
                    }
                    is ChapterOverviewPage -> {
                        checkForChapterComplete(isBackButton, false)
                        Intent(packageContext, DigitalGuideChapterOverviewActivity::class.java).apply {
                            putExtra(NAV_INDEX, index)
                        }
                    }
                    is ExitMediaPage -> {
                        checkForChapterComplete(isBackButton, false)
                        Intent(packageContext, DigitalGuideExitMediaActivity::class.java).apply {
                            putExtra(NAV_INDEX, index)
                        }
                    }
                    is ExitBulletPage -> {
                        checkForChapterComplete(isBackButton, false)
                        Intent(packageContext, DigitalGuideExitBulletActivity::class.java).apply {
                            putExtra(NAV_INDEX, index)
                        }
                    }
                    else -> {
                        // A page of any other type leaves the guide, as a negative index does.
                        checkForChapterComplete(isBackButton, false)
                        DigitalGuideSession.resetGuide()
                        if (Preferences.user.isEmpty()) {
                            Intent(packageContext, WelcomeActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        } else {
                            if (Preferences.user.devices.isEmpty()) {
                                Intent(packageContext, MainActivity::class.java).apply {
                                    removeExtra("extra_direct_to_content_nav")
                                    putExtra("extra_value_prop_nav", true)
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            } else {
                                Intent(packageContext, MainActivity::class.java).apply {
                                    removeExtra("extra_direct_to_content_nav")
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            }
                        }
                    }
                }
            } catch (error: Throwable) {
                // Any throwable raised while routing is swallowed here rather than propagated, and
                // the guide is left with the same landing-screen choice as above.
                checkForChapterComplete(isBackButton, false)
                DigitalGuideSession.resetGuide()
                if (Preferences.user.isEmpty()) {
                    return Intent(packageContext, WelcomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    return if (Preferences.user.devices.isEmpty()) {
                        Intent(packageContext, MainActivity::class.java).apply {
                            removeExtra("extra_direct_to_content_nav")
                            putExtra("extra_value_prop_nav", true)
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    } else {
                        Intent(packageContext, MainActivity::class.java).apply {
                            removeExtra("extra_direct_to_content_nav")
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared across every call. It is true once forward navigation has reached an instruction page
     * and has not yet moved forward to a different kind of page.
     */
    private var enteredInstructionPages = false

    // A chapter counts as completed when forward navigation leaves the instruction pages.
    private fun checkForChapterComplete(isBackButton: Boolean, isInstructionPage: Boolean) {
        // Back navigation neither sets nor clears the flag. For example, going forward through two
        // instruction pages and then to an overview page tracks one completion. Stepping back to
        // an instruction page and forward to the overview again tracks nothing more.
        if (!isBackButton) {
            if (isInstructionPage && !enteredInstructionPages) enteredInstructionPages = true
            if (enteredInstructionPages && !isInstructionPage) {
                enteredInstructionPages = false
                DigitalGuideSegment.trackDigitalGuideChapterCompleted()
            }
        }
    }

    /**
     * Extra key under which each page activity receives its position in listOfGuidePages.
     */
    const val NAV_INDEX = "nav_index"

    var backNavForGlossary: Int? = null

    /**
     * deeplink wins over weblink. Only when both are null does the guide continue at nextIndex, so
     * a negative nextIndex leaves the guide. The link routes return without this method calling
     * checkForChapterComplete or resetting the session.
     */
    fun exitGuide(nextIndex: Int, packageContext: Context, deeplink: String? = null, weblink: String? = null): Intent {

        return when {
            deeplink != null -> {
                GarrerixApplicationNavigationUtil.navigateDeepLink(deeplink, packageContext)
            }
            weblink != null -> {
                GarrerixApplicationNavigationUtil.navigateTo(GarrerixApplicationNavItem.WEB_VIEW, packageContext, weblink)
            }
            else -> {
                // Treated as forward navigation, so leaving an instruction page here can count as
                // completing a chapter.
                navigateDigitalGuide(nextIndex, packageContext, false)
            }
        }
    }
}

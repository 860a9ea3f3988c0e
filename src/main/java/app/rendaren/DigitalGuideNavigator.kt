/*
 * Maps a position in the guide pages held by GuideRepository to the Intent that should show it,
 * recording chapter-completion analytics along the way. intentForIndex picks an activity by the
 * page's type and passes the index as the nav_index extra. A negative index, an unknown page type
 * or any thrown error instead clears the repository and leaves the guide through the auth screen
 * or nonGuideIntent. Every path first calls trackChapterCompletion, which uses the shared
 * chapterFlowActive flag to notice when the user moves from instruction pages to any other page.
 */
package app.rendaren

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsTracker
import app.cms.GuideRepository
import app.graphql2.ChapterOverviewPage
import app.graphql2.ExitBulletPage
import app.graphql2.ExitMediaPage
import app.graphql2.Glossary
import app.graphql2.InstructionPage
import app.graphql2.LandingPage
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideGlossaryActivity
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity
import com.landevo.app.rendaren.DigitalGuideLandingActivity
import com.landevo.app.util.Preferences
import graphql.FragmentData
import session.DigitalGuideSession
import timber.log.Timber
import java.util.HashMap

object DigitalGuideNavigator {
  /**
   * Set while the user is inside a run of instruction pages; it is shared across all calls and
   * cleared only when the completion event is logged.
   */
  @JvmField var chapterFlowActive: Boolean = false

  @JvmStatic
  fun intentForIndex(index: Int, packageContext: Context, skipTracking: Boolean): Intent {
    Timber.g("Navigating Digital Guide to Index: $index")
    // Any negative index means leaving the guide: the chapter is closed out for tracking and the
    // cached pages are cleared before choosing where to go.
    if (index < 0) {
      Timber.g("Exiting digital guide")
      trackChapterCompletion(skipTracking, false)
      GuideRepository.clear()
      // With an empty user the auth screen opens as a new task that clears the activities above
      // it.
      if ((Preferences
          .user)
          .isEmpty()
      ) {
        val intent = Intent(packageContext, ComposeAuthActivity::class.java)
        intent.removeExtra("extra_direct_to_content_nav")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
      }
      return nonGuideIntent(packageContext)
    }

    try {
      // An index past the page list, or a page that is not FragmentData, throws here and is
      // handled by the catch below, which exits the guide.
      val data = GuideRepository.pages[index].first as FragmentData
      when (data) {
        is LandingPage -> {
          trackChapterCompletion(skipTracking, false)
          return buildIndexIntent(DigitalGuideLandingActivity::class.java, packageContext, index)
        }
        is Glossary -> {
          trackChapterCompletion(skipTracking, false)
          return buildIndexIntent(DigitalGuideGlossaryActivity::class.java, packageContext, index)
        }
        is InstructionPage -> {
          // Only instruction pages pass true, so they are the only pages that open or continue a
          // chapter run for tracking.
          trackChapterCompletion(skipTracking, true)
          // squareMedia selects the OneByOne activity; otherwise the NineBySixteen one shows the
          // page.
          val isOneByOne = data.squareMedia
          return if (isOneByOne) {
            buildIndexIntent(
              DigitalGuideInstructionOneByOneActivity::class.java,
              packageContext,
              index
            )
          } else {
            buildIndexIntent(
              DigitalGuideInstructionNineBySixteenActivity::class.java,
              packageContext,
              index
            )
          }
        }
        is ChapterOverviewPage -> {
          trackChapterCompletion(skipTracking, false)
          return buildIndexIntent(
            DigitalGuideChapterOverviewActivity::class.java,
            packageContext,
            index
          )
        }
        is ExitMediaPage -> {
          trackChapterCompletion(skipTracking, false)
          return buildIndexIntent(
            DigitalGuideExitMediaActivity::class.java,
            packageContext,
            index
          )
        }
        is ExitBulletPage -> {
          trackChapterCompletion(skipTracking, false)
          return buildIndexIntent(
            DigitalGuideExitBulletActivity::class.java,
            packageContext,
            index
          )
        }
        else -> {
          // An unrecognised page type is handled like leaving the guide.
          trackChapterCompletion(skipTracking, false)
          GuideRepository.clear()
          return nonGuideIntent(packageContext)
        }
      }
    } catch (stackTrace: Throwable) {
      // Any failure while reading or matching the page falls back to leaving the guide instead of
      // propagating.
      trackChapterCompletion(skipTracking, false)
      GuideRepository.clear()
      return nonGuideIntent(packageContext)
    }
  }

  // Logs a chapter completion once the user leaves the instruction pages of a chapter.
  @JvmStatic
  fun trackChapterCompletion(skipTracking: Boolean, isChapterPage: Boolean) {
    // With skipTracking the flag is neither set nor cleared, so skipped moves never end a run.
    // Example: instruction, instruction, then a chapter overview: the first call sets the flag,
    // the second keeps it, the third logs one event and clears it.
    if (!skipTracking) {
      if (isChapterPage && !chapterFlowActive) {
        chapterFlowActive = true
      }
      if (chapterFlowActive && !isChapterPage) {
        chapterFlowActive = false
        val properties = HashMap<String, Any>()
        properties["flow_type"] = "Digital Guide"
        // The locale property is the first entry of the configuration's locale list.
        properties["locale"] =
          x1_2.q().resources.configuration.getLocales().get(0)
        properties["chapter_title"] = DigitalGuideSession.chapterTitle
        val flowSubtype = GuideRepository.flowSubtype
        // Guide details are added only when the repository holds them, so the event may lack
        // flow_subtype, guide_id or guide_title.
        if (flowSubtype != null) {
          properties["flow_subtype"] = flowSubtype
        }
        val guideId = GuideRepository.guideId
        if (guideId != null) {
          properties["guide_id"] = guideId
        }
        val guideTitle = GuideRepository.guideTitle
        if (guideTitle != null) {
          properties["guide_title"] = guideTitle
        }
        AnalyticsTracker.trackEvent("Digital Guide Chapter Completed", properties)
      }
    }
  }

  /**
   * Each guide page activity receives its position only through the nav_index extra.
   */
  private fun buildIndexIntent(
    cls: Class<out Activity>,
    packageContext: Context,
    index: Int
  ): Intent {
    val intent = Intent(packageContext, cls)
    intent.putExtra("nav_index", index)
    return intent
  }

  /**
   * Checked in order: no user opens auth on a cleared task. A user without devices opens
   * MainActivity with the value-prop flag. Otherwise MainActivity opens on a cleared task.
   */
  private fun nonGuideIntent(packageContext: Context): Intent {
    if ((Preferences
        .user)
        .isEmpty()
    ) {
      return Intent(packageContext, ComposeAuthActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    if ((Preferences
        .user)
        .devices
        .isEmpty()
    ) {
      val intent = Intent(packageContext, MainActivity::class.java)
      intent.removeExtra("extra_direct_to_content_nav")
      intent.putExtra("extra_value_prop_nav", true)
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
      return intent
    }
    val exitIntent = Intent(packageContext, MainActivity::class.java)
    exitIntent.removeExtra("extra_direct_to_content_nav")
    exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    return exitIntent
  }
}

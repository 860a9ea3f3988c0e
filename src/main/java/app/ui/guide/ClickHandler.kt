/*
 * Routes every click from guide, assembly, video, toolbar and in-app message views through one
 * listener class, and the integer kind given at construction picks the behavior. In onClick, the
 * primary and secondary constructor values are cast to whatever types the chosen kind expects, so
 * pairing a kind with the wrong objects throws a ClassCastException on click. Several kinds build
 * analytics events from GuideRepository and DigitalGuideSession state and then start the next
 * guide screen through DigitalGuideNavigator. Others open an anchored glossary popup whose item
 * clicks go to MenuItemClickHandler, toggle web video playback, or forward the click to a toolbar
 * listener or a callback.
 */
package app.ui.guide

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import app.screens.DigitalAssemblyFragment
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import app.assembly.steps.AssemblyStepFragment
import functions.Callback
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.welnevia.model.AssemblyListOfStep
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideGlossaryActivity
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity
import com.landevo.app.rendaren.DigitalGuideLandingActivity
import com.landevo.app.util.GarrerixApplicationNavigationUtil as DeeplinkRouter
import com.landevo.app.util.GarrerixApplicationNavItem as LinkTarget
import com.landevo.app.video.FullScreenVideoActivity
import com.landevo.app.view.AppToolbar
import app.dialog.BottomSheetDialog
import app.graphql2.ChapterOverviewPage
import app.graphql2.ExitMediaPage
import app.graphql2.Glossary
import app.graphql2.LandingPage
import app.cms.GuideRepository
import app.cms.IconIndexAndType
import androidx.appcompat.view.menu.MenuBuilder as ActionMenu
import menuactions.MenuItemClickHandler
import app.rendaren.DigitalGuideNavigator
import playerweb.WebVideoPlayer
import popup.AnchoredPopupMenu
import session.DigitalGuideSession

/**
 * Holds a kind selector and two untyped payloads whose meaning differs per branch. For kind 2 they
 * are the chapter page and its activity, and for kind 14 they are the toolbar and a fallback
 * Activity. Kinds 0 to 14 have their own branches, and any other value falls through to the
 * callback branch, which expects a Callback and a BottomSheetDialog.
 */
class ClickHandler(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any?,
) : View.OnClickListener {
    /**
     * The clicked view v anchors the popup in the menu kinds and supplies its context. It is
     * passed on unchanged in kinds 0 and 14.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Passes the message view, the secondary view and the clicked view to
                // InAppMessageFullView.h, in that order.
                InAppMessageFullView.h(primary as InAppMessageFullView, secondary as View, v)
            }
            1 -> {
                with(primary as DigitalAssemblyFragment) {
                    // A null model gives a step count of 0 and an empty list, so the step fragment
                    // still opens, with no steps.
                    val guide = secondary as DigitalAssemblyGuideViewModel?
                    val n = guide?.steps?.size ?: 0
                    // Copies each step into AssemblyListOfStep so that putParcelableArrayList can
                    // store the list, keeping the order of guide.steps.
                    val steps = ArrayList<AssemblyListOfStep>()
                    guide?.steps?.forEach {
                        steps.add(
                            AssemblyListOfStep(
                                it.parts,
                                it.description,
                                it.sixPackImage.image.url,
                                it.tip,
                                it.asset.url,
                                it.stepLabel,
                                it.tipLabel,
                            ),
                        )
                    }
                    // The total count and the list go to the step fragment as arguments under
                    // these two keys. Here n always equals steps.size: six steps give 6 and a
                    // six-item list.
                    val fragment = AssemblyStepFragment().apply {
                        arguments = Bundle().apply {
                            putInt(
                                "EXTRA_NUMBER_OF_TOTAL_STEPS",
                                n,
                            )
                            putParcelableArrayList(
                                "EXTRA_LIST_OF_STEP",
                                steps,
                            )
                        }
                    }
                    // Uses this fragment's own id as the container id, so the step fragment takes
                    // its place. Adding the transaction to the back stack lets Back pop the
                    // replace and bring the assembly screen back.
                    requireActivity().supportFragmentManager.beginTransaction().apply {
                        replace(this@with.id, fragment, null)
                        addToBackStack(null)
                        commit()
                    }
                }
            }
            2 -> {
                // The "started" event is only sent once per guide session
                if (!DigitalGuideSession.started) {
                    // The flag is set before the event is sent, so later chapter clicks in the
                    // same session skip the started event. Nothing in this class ever resets it.
                    DigitalGuideSession.started = true
                    // Each optional GuideRepository field is added only when it is non-null, so
                    // the event may carry just flow_type and locale.
                    val properties = HashMap<String, Any>()
                    properties["flow_type"] = "Digital Guide"
                    // The locale is the first entry in the locale list of the configuration of the
                    // object returned by x1_2.q().
                    properties["locale"] = x1_2.q().resources.configuration.locales.get(0)
                    val flowSubtype = GuideRepository.flowSubtype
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
                    AnalyticsTracker.trackEvent("Digital Guide Started", properties)
                }
                // The chapter-started event is sent on every click, after the one-time started
                // event when that fires. It carries the same fields plus chapter_title.
                val chapter = primary as ChapterOverviewPage
                val chapterTitle = chapter.title
                val properties = HashMap<String, Any>()
                properties["flow_type"] = "Digital Guide"
                properties["locale"] = x1_2.q().resources.configuration.locales.get(0)
                properties["chapter_title"] = chapterTitle
                val flowSubtype = GuideRepository.flowSubtype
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
                // Records the clicked chapter's title in DigitalGuideSession, replacing the title
                // of any earlier chapter.
                DigitalGuideSession.chapterTitle = chapterTitle
                AnalyticsTracker.trackEvent("Digital Guide Chapter Started", properties)
                // Navigation prefers the CTA's explicit page. Without one, it moves to the
                // activity's current index plus one.
                val cta = chapter.requiredCta.cta
                with(secondary as DigitalGuideChapterOverviewActivity) {
                    val page = cta.page
                    if (page != null) {
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                page,
                                this,
                                false,
                            ),
                        )
                        // overridePendingTransition comes right after startActivity so the slide
                        // animations apply to that transition.
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    } else {
                        // A currentIndex of 4 gives a next index of 5. A null currentIndex sends
                        // -1 to intentForIndex.
                        val index = currentIndex?.inc() ?: -1
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                index,
                                this,
                                false,
                            ),
                        )
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    }
                }
            }
            3 -> {
                // Opens the glossary menu anchored to the clicked icon on the chapter overview
                // screen. Kinds 4, 6, 8, 9 and 10 repeat this flow on other hosts, differing only
                // in the activity type and the MenuItemClickHandler kind (14 to 19).
                with(secondary as DigitalGuideChapterOverviewActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    // This cast also smart-casts primary for the rest of the block. A primary of
                    // any other type throws here.
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    // R.id.item is hidden when the glossary entry at this index has at most one
                    // item, or when the entry or its list is missing. The elvis binds before the
                    // comparison, so a missing list counts as 0 and 0 <= 1 hides the item. With a
                    // null glossaryIndex the item stays visible.
                    if (glossaryIndex != null) {
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    // Hands this activity and the icon data to the item click handler, with kind
                    // 14 selecting that handler's branch.
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(14, this, primary)
                    wrapper.show()
                }
            }
            4 -> {
                // Same popup flow as kind 3, hosted by the exit bullet activity. Menu clicks go to
                // handler kind 15.
                with(secondary as DigitalGuideExitBulletActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        // Converts the index with toInt() before the lookup, as in the other popup
                        // kinds except kind 12.
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(15, this, primary)
                    wrapper.show()
                }
            }
            5 -> {
                // Branches on the CTA type's enum ordinal, so reordering that enum's constants
                // changes which branch runs.
                val cta = (primary as ExitMediaPage).requiredCta.callToAction
                val ordinal = cta.type.ordinal
                with(secondary as DigitalGuideExitMediaActivity) {
                    when (ordinal) {
                        1 -> {
                            // Uses the CTA page if set, otherwise current index plus one,
                            // otherwise -1. With no page and a currentIndex of 2, the result is 3.
                            val index = cta.page ?: currentIndex?.inc() ?: -1
                            startActivity(
                                DigitalGuideNavigator.intentForIndex(
                                    index,
                                    this,
                                    false,
                                ),
                            )
                            overridePendingTransition(
                                R.anim.slide_in,
                                R.anim.slide_out,
                            )
                        }
                        // Ordinal 3 prefers a deeplink, then a web link opened through the
                        // WEB_VIEW target, and only then the guide page index. The index is
                        // computed up front but used only in the last case.
                        3 -> {
                            val index = cta.page ?: currentIndex?.inc() ?: -1
                            val deeplink = cta.deeplink
                            val weblink = cta.weblink
                            val intent = if (deeplink != null) {
                                DeeplinkRouter.navigateDeepLink(
                                    deeplink,
                                    this,
                                )
                            } else if (weblink != null) {
                                DeeplinkRouter.navigateTo(
                                    LinkTarget.WEB_VIEW,
                                    this,
                                    weblink,
                                )
                            } else {
                                DigitalGuideNavigator.intentForIndex(
                                    index,
                                    this,
                                    false,
                                )
                            }
                            // Whichever intent was chosen, deeplink and web link routes also get
                            // the slide transition.
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.slide_in,
                                R.anim.slide_out,
                            )
                        }
                        else -> {
                            // Every other ordinal, like ordinal 1, moves to the CTA page or the
                            // next index.
                            val index = cta.page ?: currentIndex?.inc() ?: -1
                            startActivity(
                                DigitalGuideNavigator.intentForIndex(
                                    index,
                                    this,
                                    false,
                                ),
                            )
                            overridePendingTransition(
                                R.anim.slide_in,
                                R.anim.slide_out,
                            )
                        }
                    }
                }
            }
            6 -> {
                // Exit media variant of the glossary popup. Menu clicks go to handler kind 16.
                with(secondary as DigitalGuideExitMediaActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(16, this, primary)
                    wrapper.show()
                }
            }
            7 -> {
                // Unlike kind 2, the CTA itself may be null here. A null CTA also falls to the
                // next-index branch.
                val cta = (primary as Glossary).cta?.cta
                with(secondary as DigitalGuideGlossaryActivity) {
                    val page = cta?.page
                    if (page != null) {
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                page,
                                this,
                                false,
                            ),
                        )
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    } else {
                        // A currentIndex of 0 leads to index 1. A null currentIndex leads to -1.
                        val index = currentIndex?.inc() ?: -1
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                index,
                                this,
                                false,
                            ),
                        )
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    }
                }
            }
            8 -> {
                // Glossary screen variant of the popup. Menu clicks go to handler kind 17.
                with(secondary as DigitalGuideGlossaryActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(17, this, primary)
                    wrapper.show()
                }
            }
            9 -> {
                // Popup hosted by DigitalGuideInstructionNineBySixteenActivity. Menu clicks go to
                // handler kind 18.
                with(secondary as DigitalGuideInstructionNineBySixteenActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(18, this, primary)
                    wrapper.show()
                }
            }
            10 -> {
                // Popup hosted by DigitalGuideInstructionOneByOneActivity. Menu clicks go to
                // handler kind 19.
                with(secondary as DigitalGuideInstructionOneByOneActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        val chapter = GuideRepository.glossary?.get(glossaryIndex.toInt())
                        if (chapter?.glossary?.items?.size ?: 0 <= 1) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(19, this, primary)
                    wrapper.show()
                }
            }
            11 -> {
                // The entry event is sent on every landing click and does not read or set
                // DigitalGuideSession.started, so it can repeat within a session.
                val properties = HashMap<String, Any>()
                properties["flow_type"] = "Digital Guide"
                properties["locale"] = x1_2.q().resources.configuration.locales.get(0)
                val flowSubtype = GuideRepository.flowSubtype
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
                AnalyticsTracker.trackEvent("Digital Guide Entry", properties)
                // Navigates like kind 7, but the fallback index comes from the landing activity's
                // navIndex instead of currentIndex.
                val cta = (primary as LandingPage).cta?.ctaFields
                with(secondary as DigitalGuideLandingActivity) {
                    val page = cta?.page
                    if (page != null) {
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                page,
                                this,
                                false,
                            ),
                        )
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    } else {
                        // A navIndex of 3 moves to 4. A null navIndex sends -1.
                        val index = navIndex?.inc() ?: -1
                        startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                index,
                                this,
                                false,
                            ),
                        )
                        overridePendingTransition(
                            R.anim.slide_in,
                            R.anim.slide_out,
                        )
                    }
                }
            }
            12 -> {
                // The landing screen variant hides the item in more cases than the other popups.
                // The item is also hidden when glossaryIndex is null or GuideRepository.glossary
                // is null. Menu clicks go to handler kind 20.
                with(secondary as DigitalGuideLandingActivity) {
                    val wrapper = AnchoredPopupMenu(v.context, v)
                    wrapper.menuInflater.inflate(
                        R.menu.menu_glossary,
                        wrapper.menu,
                    )
                    primary as IconIndexAndType
                    val glossaryIndex = primary.glossaryIndex
                    if (glossaryIndex != null) {
                        // Indexes the glossary with glossaryIndex as it is, without the toInt()
                        // used by the other popup kinds.
                        val guide = GuideRepository.glossary?.get(glossaryIndex)
                        if (
                            guide?.glossary?.items?.size ?: 0 <= 1 ||
                            GuideRepository.glossary == null
                        ) {
                            wrapper.menu.findItem(R.id.item).isVisible =
                                false
                        }
                    } else {
                        // With no glossary index the item is always hidden, so the menu shows only
                        // its other entries.
                        wrapper.menu.findItem(R.id.item).isVisible =
                            false
                    }
                    (wrapper.menu as? ActionMenu)?.setOptionalIconsVisible(true)
                    wrapper.menuItemClickListener =
                        MenuItemClickHandler(20, this, primary)
                    wrapper.show()
                }
            }
            13 -> {
                with(secondary as FullScreenVideoActivity) {
                    // autoPlay true is taken to mean the video is playing. The click then shows
                    // the play icon, calls pauseVideo and sets the play description. When autoPlay
                    // is false, it shows the pause icon and calls playVideo instead.
                    if (autoPlay) {
                        (primary as ImageButton).setImageResource(
                            R.drawable.video_default_play,
                        )
                        (youTubeHelper as WebVideoPlayer?)?.let {
                            // When youTubeHelper is null, no JavaScript call is made, but the
                            // icon, the description and the flag still change.
                            it.callFunction(it.webView, "pauseVideo")
                        }
                        (primary as ImageButton).contentDescription = primary.resources.getString(
                            R.string.play,
                        )
                    } else {
                        (primary as ImageButton).setImageResource(
                            R.drawable.video_default_pause,
                        )
                        (youTubeHelper as WebVideoPlayer?)?.let {
                            it.callFunction(it.webView, "playVideo")
                        }
                        (primary as ImageButton).contentDescription = primary.resources.getString(
                            R.string.pause,
                        )
                    }
                    // The flag is flipped after the UI update, so autoPlay ends up holding the
                    // state this click just selected.
                    autoPlay = !autoPlay
                }
            }
            14 -> {
                // The toolbar's own click listener takes priority. Without one, a secondary
                // Activity gets onBackPressed, and any other secondary makes the click do nothing.
                val listener = (primary as AppToolbar).handleClickListener
                if (listener != null) {
                    listener.onClick(v)
                } else if (secondary is Activity) {
                    secondary.onBackPressed()
                }
            }
            else -> {
                (primary as Callback).invoke(secondary as BottomSheetDialog)
            }
        }
    }
}

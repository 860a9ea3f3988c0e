package app.lambdas

import engine.BaseEngine
import engine.EngineConfig
import engine.EngineFeatures
import enginecore.EngineController
import engineconfig.EngineConfigBuilder
import engineconfig.EngineConfigImpl
import ui.AnimatedDialog
import ui.DialogHolder
import ui.ItemViewHolder
import ui.SettingsDialogFragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import com.google.android.material.textfield.j_2
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideGlossaryActivity
import com.landevo.app.remote_config.ImmediateAttentionActivity
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.util.Preferences

import app.screens.DigitalAssemblyFragment
import app.screens.DigitalAssemblyGuideFragment
import app.screens.LandingFragment
import app.screens.WelcomeFragment
import app.dialog.DismissableDialog
import items.ActionItem

/**
 * One listener class serves many views: kind picks the action, and target must be the type that
 * branch casts to, or the cast throws ClassCastException. Any kind outside 0..19 falls to the
 * ActionItem branch.
 */
public class ClickHandler(
    public val kind: Int,
    public val target: Any,
) : View.OnClickListener {
    // Runs the click action selected by kind on target.
    override fun onClick(view: View): Unit {
        when (kind) {
            0 -> DefaultInAppMessageViewWrapper.s(target as DefaultInAppMessageViewWrapper, view)
            1 -> DefaultInAppMessageModalViewFactory.b(target as DefaultInAppMessageModalViewFactory, view)
            2 -> InAppMessageModalView.i(target as InAppMessageModalView, view)
            3 -> {
                val settings = target as SettingsDialogFragment
                settings.updateExpanded(!settings.expanded)
            }
            4 -> {
                val settings: SettingsDialogFragment = (target as DialogHolder).fragment
                val engine: EngineFeatures? = settings.engine
                // The config changes only when an engine is present and reports feature 29.
                // Otherwise the click does nothing and the settings window stays open.
                if (engine != null && (engine as BaseEngine).hasFeature(29)) {
                    val config: EngineConfig = (settings.engine as EngineController).getConfig()
                    val controller: EngineFeatures? = settings.engine
                    val builder = EngineConfigBuilder(config as EngineConfigImpl)
                    // Type 1 is cleared and then marked as not disabled before the rebuilt config
                    // replaces the engine's current one.
                    builder.clearType(1)
                    builder.setTypeDisabled(1, false)
                    val updated: EngineConfig = builder.build()
                    (controller as EngineController).setConfig(updated)
                    val text: String = settings.resources.getString(2132017795)
                    // Subtitle slot 1 is overwritten with the resource text so the list shows the
                    // new choice. The window is closed only after the config is set.
                    settings.settingsAdapter.subtitles[1] = text
                    settings.settingsWindow.dismiss()
                }
            }
            5 -> {
                val holder = target as ItemViewHolder
                // bindingAdapterPosition is -1 when the holder is no longer bound. That case and
                // any position above 1 only dismiss the window.
                val position = holder.bindingAdapterPosition
                val settings: SettingsDialogFragment = holder.fragment
                val anchor: View = settings.anchorView
                if (position == 0) {
                    settings.showPopup(settings.firstOptionAdapter, anchor)
                } else if (position == 1) {
                    settings.showPopup(settings.secondOptionAdapter, anchor)
                } else {
                    settings.settingsWindow.dismiss()
                }
            }
            6 -> {
                val settings: SettingsDialogFragment = (target as DialogHolder).fragment
                val engine: EngineFeatures? = settings.engine
                if (engine != null && (engine as BaseEngine).hasFeature(29)) {
                    val config: EngineConfig = (settings.engine as EngineController).getConfig()
                    val controller: EngineFeatures? = settings.engine
                    val builder = EngineConfigBuilder(config as EngineConfigImpl)
                    // Type 3 is cleared together with its text options, text flags and text
                    // tracks, and then the config is rebuilt and applied.
                    builder.clearType(3)
                    builder.resetTextOptions()
                    builder.resetTextFlags()
                    builder.disableTextTracks()
                    val updated: EngineConfig = builder.build()
                    (controller as EngineController).setConfig(updated)
                    settings.settingsWindow.dismiss()
                }
            }
            7 -> {
                val dialog = target as AnimatedDialog
                // Animations are reset before either animator starts. A view with neither id only
                // gets the reset.
                dialog.resetAnimations()
                if (view.id == 2131427831) {
                    dialog.firstAnimator.start()
                } else if (view.id == 2131427830) {
                    dialog.secondAnimator.start()
                }
            }
            8 -> {
                val nextFragment = DigitalAssemblyFragment()
                val fragment: Fragment = target as DigitalAssemblyGuideFragment
                val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // The new fragment goes into the container id held by this fragment, through the
                // activity's own fragment manager.
                transaction.replace(fragment.id, nextFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            9 -> {
                val fragment: Fragment = target as LandingFragment
                // A stored user goes straight to the splash screen; otherwise the welcome screen is shown.
                if (!Preferences.user.isEmpty()) {
                    // Finishing after the start removes the landing screen, so Back from the
                    // splash screen does not return to it.
                    fragment.startActivity(Intent(fragment.requireContext(), SplashScreenActivity::class.java))
                    fragment.requireActivity().finish()
                } else {
                    val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(fragment.id, WelcomeFragment(), null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            10 -> (target as DigitalGuideChapterOverviewActivity).onBackPressed()
            11 -> (target as DigitalGuideExitBulletActivity).onBackPressed()
            12 -> (target as DigitalGuideExitMediaActivity).onBackPressed()
            13 -> (target as DigitalGuideGlossaryActivity).onBackPressed()
            14 -> (target as DismissableDialog).dismiss()
            15 -> {
                val activity = target as ImmediateAttentionActivity
                val attentionType = activity.alertType
                // An outdated app version sends the user to the store listing.
                if (attentionType == "AndroidMinimumVersion") {
                    // The market: scheme needs an app that handles it. Without one,
                    // ActivityNotFoundException is thrown and the web listing is opened instead.
                    try {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + activity.packageName),
                            ),
                        )
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName),
                            ),
                        )
                    }
                    activity.finish()
                } else {
                    activity.finishAndRemoveTask()
                }
            }
            16 -> {
                val delegate = target as ClearTextEndIconDelegate
                val editText: EditText? = delegate.i
                // Nothing happens when the delegate has no edit text. A null Editable is skipped,
                // but q() still runs.
                if (editText != null) {
                    val text: Editable? = editText.text
                    text?.clear()
                    delegate.q()
                }
            }
            17 -> (target as j_2).u()
            18 -> {
                // Toggles the password masking while keeping the cursor position.
                val delegate = target as PasswordToggleEndIconDelegate
                val editText: TextView? = delegate.f
                if (editText != null) {
                    // The selection end is read before the transformation method is swapped, so
                    // the cursor can be put back afterwards. A value of -1 means no selection and
                    // is not restored.
                    val selectionEnd = editText.selectionEnd
                    val current: TextView? = delegate.f
                    // Only a PasswordTransformationMethod counts as masked. Any other method,
                    // including none, is switched to masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            19 -> {
                (target as Activity).onBackPressed()
                // The activity is looked up after onBackPressed has run, instead of reusing
                // target.
                val currentActivity: Activity? = (x1_2.q() as com.landevo.app.GarrerixApplication).currentActivity
                if (currentActivity != null) {
                    // Hides the keyboard of the focused view.
                    try {
                        val currentFocus: View? = currentActivity.currentFocus
                        if (currentFocus != null) {
                            val systemService = x1_2.q().getSystemService("input_method")
                            (systemService as InputMethodManager)
                                .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            currentFocus.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val item = target as ActionItem
                // The item is passed to its own action, so one handler works for any ActionItem.
                item.onClickAction.invoke(item)
            }
        }
    }

}

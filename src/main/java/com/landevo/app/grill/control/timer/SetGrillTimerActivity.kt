/*
 * Lets the user choose hours and minutes for a grill timer and passes the chosen duration to a
 * presenter. onCreate builds two NumberPickers in code, each showing a descending, zero-padded
 * list and starting at the index of the initial value taken from the launching intent, then adds
 * them to layout containers. The confirm button turns the selected indices back into numbers and
 * passes total seconds to presenter.setTimer, while the reset button calls presenter.resetTimer.
 * The presenter calls back through the View methods to show or hide loading modals and to report
 * errors. goBack sets a result only when given a value other than -1.
 */
package com.landevo.app.grill.control.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatImageButton
import com.landevo.app.R
import com.landevo.app.segment.GrillControlSegment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.Dialogs
import com.landevo.app.util.isPhoneInSilentOrVibrateModeAndProceed
import com.landevo.app.view.new_dialog.GarrerixDialog
import java.util.Locale

/**
 * Displays the view to set a Grill Timer
 */
class SetGrillTimerActivity : BaseActivity(), GrillSetTimerContract.View {

    companion object {
        private const val EXTRA_IS_WIFIRE = "EXTRA_IS_WIFIRE"
        const val EXTRA_INITIAL_HOURS = "EXTRA_INITIAL_HOURS"
        const val EXTRA_INITIAL_MINUTES = "EXTRA_INITIAL_MINUTES"
        const val TIME_MIN = 0
        const val HOURS_MAX = 23
        const val MINUTES_MAX = 59
        const val ARG_NEW_TIMER_VALUE = "ARG_NEW_TIMER_VALUE"
        const val SET_TIMER_RESULT_CODE = 123562736

        /**
         * The initial hours and minutes are read back in onCreate and located in the pickers by
         * their zero-padded text.
         */
        fun createIntent(context: Context, isWiFire: Boolean, initialHours: Int, initialMinutes: Int): Intent {
            return Intent(context, SetGrillTimerActivity::class.java).apply {
                putExtra(EXTRA_IS_WIFIRE, isWiFire)
                putExtra(EXTRA_INITIAL_HOURS, initialHours)
                putExtra(EXTRA_INITIAL_MINUTES, initialMinutes)
            }
        }
    }

    private var mLoadingDialogHandler: Dialogs.Handler? = null
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker

    /**
     * This holds the reverse range (23-0) of possible values for the hour picker, formatted in the way the view expects it to be. Never changes once created.
     */
    private val hourRange: Array<String> = (HOURS_MAX downTo TIME_MIN).map {
        // English locale keeps ASCII digits, so the later toInt calls can parse the text back; for
        // example 7 becomes "07".
        String.format(Locale.ENGLISH, "%02d", it)
    }.toTypedArray()

    /**
     * This holds the reverse range (59-0) of possible values for the minute picker, formatted in the way the view expects it to be. Never changes once created.
     */
    private val minuteRange: Array<String> = (MINUTES_MAX downTo TIME_MIN).map {
        String.format(Locale.ENGLISH, "%02d", it)
    }.toTypedArray()

    private lateinit var presenter: GrillSetTimerContract.Presenter

    override val provideContext: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grill_set_timer)

        GrillControlSegment.trackGrillTimerSelectorEvent()

        setPresenter(GrillSetTimerPresenter(this))

        // Find & Init hour NumberPicker
        hourPicker = NumberPicker(ContextThemeWrapper(this, R.style.NumberPickerADA)).apply {
            // Falls back to TIME_MIN when there are no extras or the key is missing.
            val initialHours = intent.extras?.getInt(EXTRA_INITIAL_HOURS, TIME_MIN) ?: TIME_MIN


            displayedValues = hourRange
            // The picker's value is an index into hourRange, not the hour itself: index 0 shows
            // "23" and index 23 shows "00".
            maxValue = hourRange.size - 1
            // For initialHours 5, the text "05" sits at index 18 (23 - 5), so the picker opens on
            // 05.
            value = hourRange.indexOf(String.format(Locale.ENGLISH, "%02d", initialHours))


            // Looks up the platform's internal input field by resource name. The null-safe apply
            // skips this setup if that field is not found. When present, it gets a numeric
            // keyboard and a spoken hours label.
            findViewById<EditText>(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"))?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = getString(R.string.accessibility_input_timer_hours)
                    }
                }

            }
        }

        // Find & Init minutes NumberPicker
        minutePicker = NumberPicker(ContextThemeWrapper(this, R.style.NumberPickerADA)).apply {
            val initialMinutes = intent.extras?.getInt(EXTRA_INITIAL_MINUTES, TIME_MIN) ?: TIME_MIN


            displayedValues = minuteRange
            maxValue = minuteRange.size - 1
            // For initialMinutes 30, the text "30" sits at index 29 (59 - 30).
            value = minuteRange.indexOf(String.format(Locale.ENGLISH, "%02d", initialMinutes))


            findViewById<EditText>(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"))?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = getString(R.string.accessibility_input_timer_minutes)
                    }
                }

            }
        }

        // Reset announces 00:00 for accessibility but does not move the pickers.
        findViewById<Button>(R.id.grill_reset_timer)?.apply {
            setOnClickListener {
                presenter.resetTimer()
                presenter.announceAccessibilityEvent(TIME_MIN, TIME_MIN)
            }
        }

        findViewById<FrameLayout>(R.id.hours_container)?.apply {
            addView(hourPicker)
        }

        findViewById<FrameLayout>(R.id.minutes_container)?.apply {
            addView(minutePicker)
        }

        findViewById<Button>(R.id.grill_set_timer_confirm)?.apply {
            setOnClickListener {
                // The picker value is mapped back through the range; for example, minute index 29
                // gives "30", which becomes 30.
                val minutes = minuteRange[minutePicker.value].toInt()
                val hours = hourRange[hourPicker.value].toInt()
                // setTimer runs inside the silent-mode helper's callback, while the accessibility
                // announcement below runs right after the click either way. For 2 h 15 min it
                // sends 2*3600 + 15*60 = 8100 seconds.
                isPhoneInSilentOrVibrateModeAndProceed(this@SetGrillTimerActivity, getString(R.string.v3_silent_dialog_subheading_timer)) {
                    presenter.setTimer(hours * 3600 + minutes * 60)
                }
                presenter.announceAccessibilityEvent(hours, minutes)
            }
        }

        findViewById<AppCompatImageButton>(R.id.back_button)?.apply {
            setOnClickListener {
                goBack()
            }
        }

        // Announces the starting selection once both pickers hold their initial values.
        val hours = hourRange[hourPicker.value].toInt()
        val minutes = minuteRange[minutePicker.value].toInt()
        presenter.announceAccessibilityEvent(hours, minutes)
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own destruction runs.
        presenter.commitSeppuku()
        super.onDestroy()
    }

    override fun setPresenter(presenter: GrillSetTimerContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Posted to the UI thread so the presenter can call these methods from any thread.
     */
    override fun showSetTimeLoadingDialog() {
        runOnUiThread {
            // Overwrites any earlier handler, so hideLoadingDialog dismisses only the most recent
            // modal.
            mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.set_grill_timer)
        }
    }

    override fun showCancelTimerLoadingDialog() {
        runOnUiThread {
            mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.canceling_timer)
        }
    }

    override fun hideLoadingDialog() {
        runOnUiThread {
            mLoadingDialogHandler?.dismiss()
        }
    }

    /**
     * Shows the message with a single close button that dismisses the dialog.
     */
    override fun onError(message: String) {
        GarrerixDialog(
            null,
            message,
            null,
            null,
            getString(R.string.close),
            { it.dismiss() }
        ).show(supportFragmentManager, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // goBack(-1) then finishes without setting a result.
        super.onBackPressed()
        goBack(-1)
    }

    // -1 means no new timer value to hand back
    override fun goBack(newTimer: Int) {
        // A value other than -1 is returned with RESULT_OK under ARG_NEW_TIMER_VALUE; otherwise
        // the result is left unchanged.
        if (newTimer != -1) {
            Intent().apply {
                putExtra(ARG_NEW_TIMER_VALUE, newTimer)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
        }
        finish()
    }
}

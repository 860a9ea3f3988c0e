/*
 * Defines the two sides of the timer-setting screen: the view supplies a Context, loading dialogs,
 * error messages and navigation, and the presenter sends timer commands and accessibility
 * announcements.
 */
package com.landevo.app.grill.control.timer

import android.content.Context

interface GrillSetTimerContract {
    interface View {
        val provideContext: Context
        fun setPresenter(presenter: Presenter)
        fun showSetTimeLoadingDialog()
        fun showCancelTimerLoadingDialog()
        fun hideLoadingDialog()
        /**
         * Defaults to -1 when the caller passes no new timer value.
         */
        fun goBack(newTimer: Int = -1)
        fun onError(message:String)
    }

    interface Presenter {
        fun setTimer(totalTimer: Int)
        fun commitSeppuku()
        fun resetTimer()
        fun announceAccessibilityEvent(hours:Int, minutes: Int)
    }
}

/*
 * Runs functionCall right away unless the ringer is silent or vibrate. In those modes it first
 * shows a dialog, and functionCall waits until the user presses OK.
 */
package com.landevo.app.util

import android.content.Context
import android.media.AudioManager
import androidx.appcompat.app.AppCompatActivity
import com.landevo.app.R
import com.landevo.app.view.new_dialog.GarrerixDialog

fun  isPhoneInSilentOrVibrateModeAndProceed(context: Context, subheading: String, functionCall: () -> Unit) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


    when (audioManager.ringerMode) {
        AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> {
             // If context is not an AppCompatActivity, no dialog is shown, so functionCall does
             // not run in silent or vibrate mode.
             val activity = context as? AppCompatActivity
                    activity?.supportFragmentManager?.let {
                        // OK runs functionCall before dismissing, and the dialog is shown with a
                        // null tag.
                        GarrerixDialog(
                            null,
                            title =  context.getString(R.string.v3_silent_dialog_heading),
                            message = subheading,
                            null,
                            rightButtonText = context.getString(R.string.dialog_ok),
                            rightButtonClick = {
                                functionCall()
                                    it.dismiss()
                                },
                        ).show(it,null)
                    }

        }

        else -> functionCall()
    }
}

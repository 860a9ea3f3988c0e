/*
 * Handles incoming push messages by letting Braze claim its own messages first, then reading a
 * sound name and a "destination" value from the rest. The destination goes to a handler together
 * with the current activity, and the sound name picks one of five raw sounds that play only when
 * the ringer is neither silent nor vibrate. Any exception during handling is caught and logged, so
 * one bad message does not reach the service's caller. New tokens are passed straight on in one
 * call.
 */
package com.landevo.app.notification

import com.landevo.app.GarrerixApplication
import Kb.d_2
import Kb.e_2
import W1.E_2
import android.media.AudioManager
import android.media.MediaPlayer
import com.braze.push.BrazeFirebaseMessagingService
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.landevo.app.R
import timber.log.Timber

class GarrerixFirebaseInstanceService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Returning here keeps a Braze message from also running the destination and sound
            // steps below.
            if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                    this,
                    remoteMessage
                )
            ) {
                Timber.g("Braze FirebaseService Message :: $remoteMessage")
                return
            }

            Timber.g("FirebaseService Message :: $remoteMessage")

            // Parses the notification payload from the message bundle if it has not been parsed yet
            if (remoteMessage.c == null) {
                val bundle = remoteMessage.a
                if (E_2.z(bundle)) {
                    remoteMessage.c = d_2(E_2(bundle))
                }
            }

            // A missing sound name becomes an empty string, which the when below maps to the
            // neutral sound.
            val sound = remoteMessage.c?.a ?: ""
            // A message without a "destination" key gives an empty string rather than null.
            val destinationUrl = remoteMessage.u1()["destination"] ?: ""

            val currentActivity = (x1_2.q() as GarrerixApplication).currentActivity
            // With no current activity the destination step is skipped, but the sound still plays.
            if (currentActivity != null) {
                G1_2.D(destinationUrl, currentActivity)
            }

            // For example, "negative_short" selects R.raw.negative_short, while "" or any unknown
            // name falls back to R.raw.neutral.
            val soundResource = when (sound) {
                "positive_long" -> R.raw.positive_long
                "positive_short" -> R.raw.positive_short
                "negative_long" -> R.raw.negative_long
                "negative_short" -> R.raw.negative_short
                else -> R.raw.neutral
            }

            val audioManager = x1_2.q().getSystemService(AUDIO_SERVICE) as AudioManager
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT &&
                audioManager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
            ) {
                (x1_2.q() as GarrerixApplication).mediaPlayer =
                    MediaPlayer.create(this, soundResource)
                (x1_2.q() as GarrerixApplication).mediaPlayer?.start()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onNewToken(token: String) {
        e_2.e(token)
    }
}

/*
 * Hands a phone link to the dialer or an SMS composer through implicit intents; neither places a
 * call nor sends a message itself.
 */
package com.landevo.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

fun dialPhoneNumber(context: Context, phoneLink: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse(phoneLink)
    ContextCompat.startActivity(context, intent, null)
}

fun composeSmsMessage(context: Context, phoneLink: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    // The smsto scheme is prepended here, while dialPhoneNumber parses its link as given.
    intent.data = Uri.parse("smsto:$phoneLink")
    ContextCompat.startActivity(context, intent, null)
}

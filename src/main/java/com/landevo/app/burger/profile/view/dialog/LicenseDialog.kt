/*
 * Shows a fixed block of third-party library notices in a dialog that has a single done button.
 * The text is a compile-time constant placed into the description view in onCreate. Nothing is
 * loaded, parsed or formatted at runtime, so changing the notices means editing the constant.
 */
package com.landevo.app.burger.profile.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.landevo.app.R

class LicenseDialog(
    context: Context,
) : AlertDialog(context, R.style.CustomAlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.license_dialog, null)
        setContentView(view)

        // The !! means the layout must contain done_button, or onCreate throws.
        findViewById<Button>(R.id.done_button)!!.setOnClickListener {
            dismiss()
        }

        // This only aliases the constant; the string is passed on unchanged.
        val licenses = LICENSES

        // Unlike the done button, a layout without the description view just leaves the text unset
        // instead of throwing.
        findViewById<TextView>(R.id.license_dialog_description)?.setText(licenses)
    }

    /**
     * Holds the notice text, kept as a constant so it is built into the code rather than read from
     * resources.
     */
    companion object {
        /**
         * A raw triple-quoted string, so line breaks appear exactly as written and no escapes are
         * processed. It starts with a space, and each entry is a library coordinate followed by a
         * license line, with entries separated by blank lines.
         */
        const val LICENSES = """ com.github.mabbas007:TagsEditText
https://github.com/mabbas007/TagsEditText/blob/master/LICENSE

com.hedgehog.ratingbar:app
Licensed under the Apache License, Version 2.0

de.hdodenhof:circleimageview
https://github.com/hdodenhof/CircleImageView/blob/master/LICENSE.txt

me.relex:circleindicator
https://github.com/ongakuer/CircleIndicator/blob/master/LICENSE

pl.droidsonroids.gif:android-gif-drawable
https://github.com/koral--/android-gif-drawable/blob/dev/LICENSE

com.davemorrissey.labs:subsampling-scale-image-view
https://github.com/davemorrissey/subsampling-scale-image-view/blob/master/LICENSE

com.afollestad.material-dialogs:core
https://github.com/afollestad/material-dialogs/blob/main/LICENSE.md

com.journeyapps:zxing-android-embedded
https://github.com/journeyapps/zxing-android-embedded/blob/master/COPYING

com.ncorti:slidetoact
https://github.com/cortinico/slidetoact/blob/master/LICENSE

com.pierfrancescosoffritti.androidyoutubeplayer:core
https://github.com/PierfrancescoSoffritti/android-youtube-player/blob/master/LICENSE

joda-time:joda-time
https://github.com/JodaOrg/joda-time/blob/master/LICENSE.txt

jp.wasabeef:recyclerview-animators
https://github.com/wasabeef/recyclerview-animators/blob/master/LICENSE

com.github.pchmn:MaterialChipsInput
https://github.com/pchmn/MaterialChipsInput/blob/master/LICENSE

com.hootsuite.android:nachos
https://github.com/hootsuite/nachos/blob/master/LICENSE

com.github.PhilJay:MPAndroidChart
https://github.com/PhilJay/MPAndroidChart/blob/master/LICENSE

io.card:android-sdk
https://github.com/card-io/card.io-Android-SDK/blob/master/LICENSE

ru.tinkoff.decoro:decoro
https://github.com/TinkoffCreditSystems/decoro/blob/master/LICENSE.txt"""
    }
}

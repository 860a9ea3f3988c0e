// Stand-in for a Play services helper under the short name G1_2 (measurement package): a push
// message's destination handled from the current activity (a grill's link opens its controls, another opens as a link); p is the back-arrow icon (Icons.AutoMirrored.Filled.ArrowBack).
// h, o, w, z, E and F are AndroidX DataStore's booleanKey, floatKey, intKey, longKey, stringKey and stringSetKey (merged here).
// R8 also gave the name to a plain base class (app.bridge.OnBackPressedCallbackInfo extends it), so it is an open
// class whose members are static. c is an app composable merged here (a choice list).
package com.google.android.gms.internal.measurement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

open class G1_2 {
  companion object {
    /** Material's anchored-draggable box (state, modifier, content) merged here: the content shown in place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(state: app.draggable.AnchorState?, modifier: Any?, content: Any?, composer: Any?, changed: Int) {
      (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** intellij-markdown's HorizontalRuleProvider.isHorizontalRule (merged here): whether line from offset is a rule. */
    @JvmStatic
    fun x(offset: Int, line: CharSequence): Boolean =
        org.intellij.markdown.parser.markerblocks.providers.HorizontalRuleProvider.Companion.isHorizontalRule(line, offset)

    /**
     * A push message's destination: a link to a grill's controls (…/account/grills/<thing>/control?alertId=… or
     * errorId=…) is read into a GrillNotification (parsePushErrorOrAlert), whose grill's controls open (the grill
     * selected, its dashboard shown); a grill the account does not hold opens nothing. Any other link opens as a
     * link; an empty destination opens nothing.
     */
    @JvmStatic
    fun D(destinationUrl: String, activity: Activity) {
        if (destinationUrl.isEmpty()) return
        if (com.landevo.app.util.parseDestination(destinationUrl).first.isEmpty()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl)))
            return
        }
        // parsePushErrorOrAlert looks the grill up in the grill model's cache: it gets the account's grills first.
        com.landevo.app.grill.model.GrillCache.setDalvetro(com.landevo.app.util.Preferences.user.devices)
        val notification = com.landevo.app.util.parsePushErrorOrAlert(destinationUrl)
        notification.grill?.let { app.grill.cache.GrillCache.openControls(it.thingName) }
    }

    /**
     * A choice list (an app composable merged here, in compiled form): one row per option (its text), the one at
     * selectedIndex ticked, a tap hands the row's index to onSelect; OK runs onConfirm and Cancel onDismiss.
     */
    @JvmStatic
    fun c(options: List<*>, selectedIndex: Int, onSelect: Function1<Any?, Any?>, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Any?, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                options.forEachIndexed { index, option ->
                    androidx.compose.foundation.layout.Row {
                        androidx.compose.material3.RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) })
                        androidx.compose.material3.Text(option.toString())
                    }
                }
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = { onDismiss() }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.cancel))
                    }
                    androidx.compose.material3.TextButton(onClick = { onConfirm() }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The Icons.Filled.Person image vector once built (its lazily filled cache). */
    @JvmField var c: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Icons.AutoMirrored.Filled.ArrowBack (the back arrow) */
    @JvmStatic
    fun p(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun h(name: String): h2.e_2<Boolean> = h2.e_2(name)
    @JvmStatic fun o(name: String): h2.e_2<Float> = h2.e_2(name)
    @JvmStatic fun w(name: String): h2.e_2<Int> = h2.e_2(name)
    @JvmStatic fun z(name: String): h2.e_2<Long> = h2.e_2(name)
    @JvmStatic fun E(name: String): h2.e_2<String> = h2.e_2(name)
    @JvmStatic fun F(name: String): h2.e_2<Set<String>> = h2.e_2(name)
}
}

// Stand-in for Google Play services helpers under the short name z1_2 (measurement package): preferences and plain helpers;
// a(chef, ...) is the app's chef hero composable that R8 moved here, in compiled form; e(step, ...) the recipe step row.
package com.google.android.gms.internal.measurement

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.landevo.app.R
import com.landevo.app.util.TimeUtils
import androidx.compose.ui.node.Node
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object z1_2 {
    /** The app's default shared preferences. */
    @JvmStatic
    fun E(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** value clamped to [min, max]. */
    @JvmStatic
    fun u(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun t(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun v(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    /** The range start until end (end excluded). */
    @JvmStatic
    fun Y(start: Int, end: Int): IntRange = start until end

    /** A file stream as it is (no file-I/O tracing). */
    @JvmStatic
    fun y(file: File, stream: FileInputStream): InputStream = stream

    @JvmStatic
    fun A(stream: FileInputStream, path: String): InputStream = stream

    /** A trace section name, cut to the 127 characters the platform takes. */
    @JvmStatic
    fun W(tag: String): String = if (tag.length <= 127) tag else tag.substring(0, 127)

    /** Writes bytes [startByte, endByte) of value (big-endian) as lowercase hex into dest at offset. */
    @JvmStatic
    fun D(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
        var at = offset
        for (i in startByte until endByte) {
            val b = ((value ushr ((7 - i) * 8)) and 0xff).toInt()
            dest[at++] = "0123456789abcdef"[b ushr 4].code.toByte()
            dest[at++] = "0123456789abcdef"[b and 0xf].code.toByte()
        }
    }

    /** Removes the bond with a device (the platform's hidden removeBond). */
    @JvmStatic
    fun Q(device: BluetoothDevice) {
        runCatching { device.javaClass.getMethod("removeBond").invoke(device) }
    }

    /**
     * The app's learn tab that R8 moved here: the learn view model's state, collected, and the learn
     * nav host over navController (app.landing.ComposeLambda role 4, graph learn.LearnNavCallback);
     * recipe items open in the tab's own recipe routes.
     */
    @JvmStatic
    fun b(learnViewModel: Any?, navController: Any?, onRecipeSelected: Any?, composer: Any?, changed: Int) {
        val state = androidx.compose.runtime.t_2.m((learnViewModel as app.learn.LearnViewModel).state, composer, 0)
        app.landing.ComposeLambda(navController, state, learnViewModel, 4).invoke(composer, 0)
    }

    /**
     * A chef profile's hero (chef, modifier, then the composer and changed flags): the chef's
     * avatar (shown as the name) above the name.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(hero: app.chef.model.ChefInfo?, modifier: Any?, composer: Any?, changed: Int) {
        val block: @Composable () -> Unit = {
            if (hero != null) {
                Column(modifier as? Modifier ?: Modifier) {
                    Node("image", update = { it.description = hero.name })
                    Text(hero.name)
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * A recipe step row (step, modifier, whether it is the last step, the unit system, the ingredient tap
     * callback, then the composer and changed flags): its title and instruction, the step's grill temperature,
     * probe target and timer (its cook cycle) and its ingredients, in the unit system; a tap on an ingredient hands
     * it to onClick.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun e(step: com.landevo.app.network.graphql.model.recipe.RecipeStep, modifier: Any?, isLast: Boolean,
          measurement: com.landevo.app.recipe.enums.SystemOfMeasure?, onClick: ((Any?) -> Any?)?, composer: Any?, changed: Int) {
        val block: @Composable () -> Unit = {
            val cycle = step.cookCycleInfo
            val metric = measurement == com.landevo.app.recipe.enums.SystemOfMeasure.METRIC
            Column(modifier as? Modifier ?: Modifier) {
                Text(step.title)
                if (step.instruction.isNotEmpty()) Text(step.instruction)
                if (cycle.grillTemp > 0) Text("${stringResource(R.string.grill)} " + if (metric) "${cycle.grillTemperatureCelsius}°C" else "${cycle.grillTemp}°F")
                if (cycle.probeTarget > 0) Text("${stringResource(R.string.grill_state_probe)} " + if (metric) "${cycle.probeTargetTemperatureCelsius}°C" else "${cycle.probeTarget}°F")
                if (cycle.cookingLength > 0) Text("${stringResource(R.string.grill_timer)} ${TimeUtils.getRawTimeFromMinutes(cycle.cookingLength)}")
                for (ingredient in step.ingredients) {
                    val amount = if (metric) "${ingredient.metricAmount} ${ingredient.metricUnit}" else "${ingredient.imperialAmount} ${ingredient.imperialUnit}"
                    Text("${amount.trim()} ${ingredient.title}".trim(), Modifier.clickable { onClick?.invoke(ingredient) })
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}

/*
 * Wraps a SwitchCompat, inflated from layout_garrerix_switch, in a FrameLayout whose rounded
 * background follows the switch state. The background is a tangerine drawable when checked and a
 * tinted outline when unchecked. The inner switch is looked up once in init and kept in switch_,
 * which isChecked, setChecked and the click forwarding all go through.
 */
package com.landevo.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.landevo.app.R

class GarrerixSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // region Props
    private var onClick: ((switch: SwitchCompat) -> Unit)? = null
    private var switch_: SwitchCompat? = null
    /**
     * Reads false while the inner switch is not set.
     */
    val isChecked: Boolean
        get() = switch_?.isChecked ?: false
    // endregion

    // region Initialisers
    init {
        // The starting background is the unchecked look. It changes only through the
        // checked-change listener below.
        inflate(context, R.layout.layout_garrerix_switch, this)
        background = AppCompatResources.getDrawable(context, R.drawable.rounded_border_outline)?.apply {
            setTint(context.getColor(R.color.garrerix_black60))
        }
        (findViewById<SwitchCompat>(R.id.garrerix_switch)!!).apply {
            // This fires for both user toggles and setChecked calls, so the background stays in
            // step either way.
            setOnCheckedChangeListener { _, isChecked ->
                this@GarrerixSwitch.background = if (isChecked) checkedBG else uncheckedBG
            }
            setOnClickListener {
                // onClick is read at click time, so a callback set after construction still takes
                // effect.
                onClick?.invoke(this)
            }
        }.also {
            switch_ = it
        }
    }
    // endregion

    // region Public Methods
    fun setChecked(value: Boolean) {
        switch_?.isChecked = value
    }
    // endregion

    // region Private Methods
    private val checkedBG: Drawable? get() = AppCompatResources.getDrawable(context, R.drawable.bg_rounded_button_tangerine)
    /**
     * Built again on every access rather than cached, with the same tint as the starting
     * background.
     */
    private val uncheckedBG: Drawable? get() = AppCompatResources.getDrawable(context, R.drawable.rounded_border_outline)?.apply {
        setTint(context.getColor(R.color.garrerix_black60))
    }
    // endregion

    // region Interface
    fun setOnClickListener(onClick: (switch: SwitchCompat) -> Unit) {
        // Only one callback is held, so a later call replaces the earlier one.
        this.onClick = onClick
    }
    // endregion
}

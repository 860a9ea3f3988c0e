/*
 * Serves as one composable lambda with two layouts chosen by kind. Each constructor fixes the kind
 * and stores its arguments in the same eight fields, which have loose types. Kind 0 lays out a
 * node whose policy comes from a stored alignment, and gives a content slot an index and a
 * remembered hide action. Kind 1 lays out a node with columnPolicy that holds a heading, a text
 * field, a subheading and a spaced group of OptionChips. invoke casts the fields back to the types
 * its constructor stored, so reading a field under the wrong kind fails with ClassCastException.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import app.fields.TextFieldHelpers
import app.flagstate.FlagStateLambda
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTypography
import app.pairing.ClickHandler
import app.resources.ResourcesHelper
import app.shapes.CardShapes
import app.spacing.SpacerOutlines
import com.landevo.app.R
import pairing.finishing.FinishingCallback
import java.util.ArrayList

class SheetContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * kind is 1 from the first constructor and 0 from the second. invoke treats any value other
     * than 0 as kind 1.
     */
    val kind: Int
    val enabled: Boolean
    /**
     * Holds the text field value for kind 1 and the Alignment for kind 0.
     */
    val label: Any
    /**
     * For kind 1, the value-change callback; for kind 0, visibleState, which is cast to O0 for
     * FlagStateLambda.
     */
    val onClick: Any
    /**
     * For kind 1, the T0.I0_2 used as keyboard; for kind 0, the O0 whose l() gives the index
     * passed to the content slot.
     */
    val stateHolder: Any
    /**
     * For kind 1, the submit callback; for kind 0, the n0.d_2 slot that is invoked with the index
     * and the hide action.
     */
    val content: Function<*>
    /**
     * For kind 1, the selected state of type Z; for kind 0, the dialogHost CoroutineScope.
     */
    val onSelect: Any
    /**
     * For kind 1, the list given to OptionChips; for kind 0, the onHide function.
     */
    val items: Any

    constructor(
        enabled: Boolean,
        label: String,
        onClick: Function1<*, *>,
        stateHolder: T0.I0_2,
        content: Function1<*, *>,
        onSelect: androidx.compose.runtime.Z<Any?>,
        items: ArrayList<*>
    ) : super() {
        this.kind = 1
        this.enabled = enabled
        this.label = label
        this.onClick = onClick
        this.stateHolder = stateHolder
        this.content = content
        this.onSelect = onSelect
        this.items = items
    }

    /**
     * ModalSheetContent calls this constructor, passing its isExpanded as enabled and its onClose
     * as onHide.
     */
    constructor(
        enabled: Boolean,
        alignment: androidx.compose.ui.Alignment,
        visibleState: androidx.compose.runtime.O0,
        content: n0.d_2,
        dialogHost: kotlinx.coroutines.CoroutineScope,
        onHide: Function0<*>,
        scope: androidx.compose.runtime.O0
    ) : super() {
        this.kind = 0
        this.enabled = enabled
        this.label = alignment
        this.onClick = visibleState
        this.content = content
        this.onSelect = dialogHost
        this.items = onHide
        this.stateHolder = scope
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                // (dirty and 0x11) != 16 is false only when 0x10 is set and 0x1 is clear. For
                // example, p3 = 16 gives false, while 17 or 0 gives true. That result goes to S
                // together with bit 1, and a false result from S skips the group.
                if ((composer as androidx.compose.runtime.r_2).S(dirty and 1, (dirty and 0x11) != 16)) {
                    val modifier = t0.o_2.b
                    // The callback is keyed only on enabled. FlagStateLambda receives enabled,
                    // visibleState and 2.
                    val enabledChanged = composer.changed(enabled)
                    var positionCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (enabledChanged || positionCallback === empty) {
                        positionCallback = FlagStateLambda(
                            enabled,
                            onClick as androidx.compose.runtime.O0,
                            2
                        )
                        composer.updateRememberedValue(positionCallback)
                    }
                    val measuredModifier = Q0.z_2.n(modifier, positionCallback as Function1<*, *>)
                    // The node's policy is built from the stored alignment, with false as the
                    // second argument.
                    val boxPolicy = androidx.compose.foundation.layout.n_2.d(label as androidx.compose.ui.Alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = t0.a_2.c(composer, measuredModifier)
                    val factory = S0.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.t_2.I(composer, boxPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, hashCode, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    // The index is read again on every run of this body and is not remembered.
                    val index = (stateHolder as androidx.compose.runtime.O0).l()
                    val scope = onSelect as kotlinx.coroutines.CoroutineScope
                    val scopeChanged = composer.changedInstance(scope)
                    val onHide = items as Function0<*>
                    // hideAction is rebuilt when the dialogHost scope instance or the hide
                    // callback is replaced. HideOrRetryAction receives both and 1.
                    val hideChanged = scopeChanged or composer.changed(onHide)
                    var hideAction = composer.rememberedValue()
                    if (hideChanged || hideAction === empty) {
                        hideAction = HideOrRetryAction(scope, onHide as () -> Unit, 1)
                        composer.updateRememberedValue(hideAction)
                    }
                    (content as n0.d_2).invoke(index, hideAction, composer, 0)
                    // The content slot runs before endNode, so whatever it emits becomes children
                    // of this node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                if ((composer as androidx.compose.runtime.r_2).S(dirty and 1, (dirty and 0x11) != 16)) {
                    val modifier = t0.o_2.b
                    // B0_2.d receives 1f, and then b_2.D receives AppDimens.horizontalPadding and
                    // 0f.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.D(
                        androidx.compose.foundation.layout.B0_2.d(modifier, 1f),
                        AppDimens.horizontalPadding,
                        0f,
                        2
                    )
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        t0.c_2.m,
                        composer,
                        0
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = t0.a_2.c(composer, paddedModifier)
                    val factory = S0.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.t_2.I(composer, columnPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, hashCode, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    // ResourcesHelper reads the heading from R.string.sheet_heading with the
                    // composer. The heading and the subheading share textColor.
                    val heading = ResourcesHelper.getString(R.string.sheet_heading, composer)
                    val headingModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1f)
                    val textColor = AppColors.secondaryText
                    AppTypography.titleText(
                        heading,
                        headingModifier,
                        textColor,
                        0,
                        false,
                        0,
                        null,
                        0,
                        composer,
                        48,
                        248
                    )
                    val hint = ResourcesHelper.getString(R.string.sheet_field_hint, composer)
                    // The same enabled flag makes the field read-only when it is false and is also
                    // handed to OptionChips.
                    val readOnly = !enabled
                    val fieldModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1f)
                    val onValueChange = onClick as Function1<*, *>
                    // The change handler is keyed on onValueChange. ClickHandler also receives
                    // selectedState and 4.
                    val callbackChanged = composer.changed(onValueChange)
                    var changeHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    val selectedState = onSelect as androidx.compose.runtime.Z<Any?>
                    if (callbackChanged || changeHandler === empty) {
                        changeHandler = ClickHandler(onValueChange, selectedState, 4)
                        composer.updateRememberedValue(changeHandler)
                    }
                    val value = label as String
                    val keyboard = stateHolder as T0.I0_2
                    val onSubmit = content as Function1<*, *>
                    // FinishingCallback captures all four of these values, so a change to any of
                    // them rebuilds it. For example, typing one character changes value and
                    // rebuilds submitAction.
                    val submitChanged = composer.changed(value) or composer.changed(enabled) or
                        composer.changed(keyboard) or composer.changed(onSubmit)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        submitAction = FinishingCallback(value, enabled, keyboard, onSubmit, 1)
                        composer.updateRememberedValue(submitAction)
                    }
                    // The text field gets value, changeHandler, the hint, readOnly and
                    // submitAction. The integers 3 and 7 and the seven 0L arguments are passed as
                    // they stand.
                    TextFieldHelpers.textField(
                        value,
                        changeHandler as Function1<*, *>,
                        fieldModifier,
                        null,
                        hint,
                        readOnly,
                        false,
                        null,
                        0,
                        3,
                        7,
                        submitAction as Function0<*>,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer,
                        805306752,
                        6,
                        67105224
                    )
                    // SpacerOutlines.spacerThenString receives 20f and R.string.sheet_subheading,
                    // and its result is the text that titleText shows.
                    AppTypography.titleText(
                        SpacerOutlines.spacerThenString(modifier, 20f, composer, R.string.sheet_subheading, composer),
                        androidx.compose.foundation.layout.B0_2.d(modifier, 1f),
                        textColor,
                        0,
                        false,
                        0,
                        null,
                        0,
                        composer,
                        48,
                        248
                    )
                    // CardShapes.spacerThenFillWidth builds this from 12f and 1f.
                    val rowModifier = CardShapes.spacerThenFillWidth(modifier, 12f, composer, modifier, 1f)
                    val spacing = 8f
                    // Both spacing arguments use h_2.h(8f). The children come from OptionChips
                    // over items, with onValueChange, enabled and selectedState, as a composable
                    // lambda under key -2135002293.
                    androidx.compose.foundation.layout.b_2.c(
                        rowModifier,
                        androidx.compose.foundation.layout.h_2.h(spacing),
                        androidx.compose.foundation.layout.h_2.h(spacing),
                        null,
                        0,
                        0,
                        n0.i.c(
                            -2135002293,
                            OptionChips(items as ArrayList<*>, onValueChange, enabled, selectedState),
                            composer
                        ),
                        composer,
                        1573302
                    )
                    // Closes the node opened with startReusableNode for kind 1.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both kinds end here and return Unit as the Any? result of Function3.
        return Unit
    }
}

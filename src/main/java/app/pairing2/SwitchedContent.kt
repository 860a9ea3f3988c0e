/*
 * Combines four composable bodies in one class, chosen by variant: 0 hands a remembered hide
 * action to content when enabled, 1 draws one or two menu items, 2 draws
 * PairingScreens.PairingForm inside a ColumnScope, and 3 draws a chip for each option. The fields
 * mean different things in each variant, and each branch casts them back to the types its
 * constructor stored. Each branch keeps its click and input objects in the composer's remembered
 * slots. It rebuilds them only when the values they capture change, so children receive the same
 * instances between recompositions.
 */
package app.pairing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.SelectAction
import app.forms.StateUpdate
import app.input.InputChangeHandler
import app.menu.MenuLambdas
import app.options.OptionChips
import app.pairing.PairingScreens
import app.compose.lambda.c_2
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class SwitchedContent private constructor(
    private val variant: Int,
    private val target: Any?,
    private val isEnabled: Boolean,
    private val content: Any?,
    private val extra: Any?
) : (Any, Composer, Int) -> Unit {

    // Row of selectable option chips
    constructor(
        options: ArrayList<String>,
        onSelect: (String) -> Unit,
        isEnabled: Boolean,
        selected: MutableState<String>
    ) : this(3, selected, isEnabled, options, onSelect)

    // Menu items, the second one only shown when enabled
    constructor(
        onDismiss: () -> Unit,
        onFirst: () -> Unit,
        isEnabled: Boolean,
        onSecond: () -> Unit
    ) : this(1, onDismiss, isEnabled, onFirst, onSecond)

    /**
     * The caller chooses the variant, which is how variants 0 and 2 are built. Content, extra and
     * target must have the types that the chosen branch casts them to, or invoke throws
     * ClassCastException.
     */
    constructor(
        isEnabled: Boolean,
        content: Function<*>,
        extra: Any?,
        target: Any?,
        variant: Int
    ) : this(variant, target, isEnabled, content, extra)

    /**
     * Only variant 2 reads receiver, as a ColumnScope; the other variants ignore it.
     */
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ) {

        when (variant) {

            0 -> {

                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {

                    // The disabled path opens an empty group with a different key, so the single
                    // endReplaceableGroup below always closes whichever group was opened.
                    if (isEnabled) {

                        composer.startReplaceableGroup(285755604)

                        val scope = extra as CoroutineScope

                        // The scope is compared by identity through changedInstance, while the
                        // hide callback below goes through changed.
                        val invalidateScope =
                            composer.changedInstance(scope)

                        val onHide = target as () -> Unit

                        val invalidateHide =
                            composer.changed(onHide)

                        var rememberedValue =
                            composer.rememberedValue()

                        // The non-short-circuit or makes both changed calls run on every
                        // composition, which keeps the slot sequence the same each time. The
                        // HideOrRetryAction is rebuilt only when the scope or the callback
                        // changed, or when the slot is still empty.
                        if (invalidateScope or invalidateHide ||
                            rememberedValue === Composer.Empty
                        ) {

                            rememberedValue = HideOrRetryAction(scope, onHide, 0)

                            composer.updateRememberedValue(rememberedValue)
                        }

                        (content as n0.d_2).invoke(rememberedValue, composer, 0)

                    } else {

                        composer.startReplaceableGroup(281849635)
                    }

                    composer.endReplaceableGroup()

                } else {

                    composer.skipToGroupEnd()
                }
            }

            1 -> {

                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {

                    val firstLabel = MenuLambdas.firstLabel

                    val onDismiss = target as () -> Unit

                    val invalidateDismiss =
                        composer.changed(onDismiss)

                    val onFirst = content as () -> Unit

                    // Here as well, or makes sure that changed(onFirst) runs even when onDismiss
                    // has already changed.
                    val invalidateFirst =
                        invalidateDismiss or composer.changed(onFirst)

                    var firstClick =
                        composer.rememberedValue()

                    if (invalidateFirst || firstClick === Composer.Empty) {

                        firstClick = MenuItemClick(onDismiss, onFirst, 1)

                        composer.updateRememberedValue(firstClick)
                    }

                    c_2.b(
                        firstLabel,
                        firstClick as () -> Unit,
                        null,
                        MenuLambdas.firstIcon,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500
                    )

                    // The second item appears only when isEnabled is true. Otherwise an empty
                    // group with another key keeps the group structure balanced.
                    if (isEnabled) {

                        composer.startReplaceableGroup(-198297877)

                        val secondLabel = MenuLambdas.secondLabel

                        // onDismiss is checked again because each changed call compares against
                        // its own slot. The first item's result can't be reused for this position.
                        val invalidateDismissAgain =
                            composer.changed(onDismiss)

                        val onSecond = extra as () -> Unit

                        val invalidateSecond =
                            invalidateDismissAgain or composer.changed(onSecond)

                        var secondClick =
                            composer.rememberedValue()

                        if (invalidateSecond || secondClick === Composer.Empty) {

                            secondClick = MenuItemClick(onDismiss, onSecond, 2)

                            composer.updateRememberedValue(secondClick)
                        }

                        c_2.b(
                            secondLabel,
                            secondClick as () -> Unit,
                            null,
                            MenuLambdas.secondIcon,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            3078,
                            500
                        )

                    } else {

                        composer.startReplaceableGroup(-205431225)
                    }

                    composer.endReplaceableGroup()

                } else {

                    composer.skipToGroupEnd()
                }
            }

            2 -> {

                val columnScope = receiver as ColumnScope

                var dirty = changed

                // When the caller leaves bits 1 to 2 unset, the composer decides them: 4 if the
                // column scope changed and 2 if it did not. For example, changed = 16 with the
                // same scope gives dirty = 18, and 18 and 0x13 = 18, so the body may be skipped.
                // changed = 0 gives dirty = 2, which runs the body.
                if (changed and 6 == 0) {
                    dirty = dirty or (if (composer.changed(columnScope)) 4 else 2)
                }

                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {

                    val valueState = extra as MutableState<Boolean>

                    val value = valueState.value

                    var onToggle =
                        composer.rememberedValue()

                    // This slot has no key. The StateUpdate is built from target once, on first
                    // composition, and the same one is reused after that.
                    if (onToggle === Composer.Empty) {

                        onToggle = StateUpdate(target as MutableState<*>, 18)

                        composer.updateRememberedValue(onToggle)
                    }

                    val onChange = content as (Any?) -> Unit

                    val invalidateChange =
                        composer.changed(onChange)

                    var onInput =
                        composer.rememberedValue()

                    // The handler is rebuilt only when onChange changes; the valueState it
                    // captures is not part of the check.
                    if (invalidateChange || onInput === Composer.Empty) {

                        onInput = InputChangeHandler(onChange, valueState, 3)

                        composer.updateRememberedValue(onInput)
                    }

                    // The last argument keeps only the scope bits of dirty and adds 0xc00: dirty =
                    // 18 gives 18 and 0xe = 2, and 2 or 0xc00 = 0xc02.
                    PairingScreens.PairingForm(
                        columnScope,
                        isEnabled,
                        value,
                        onToggle as (Any?) -> Unit,
                        onInput as (Any?) -> Unit,
                        composer,
                        dirty and 0xe or 0xc00
                    )

                } else {

                    composer.skipToGroupEnd()
                }
            }

            else -> {

                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {

                    // One chip is drawn per option, in list order; an empty list draws nothing.
                    // Duplicate options are all marked selected when they match.
                    for (option in content as ArrayList<String>) {

                        val selected = target as MutableState<String>

                        val isSelected = selected.value == option

                        val onSelect = extra as (String) -> Unit

                        // Each iteration checks onSelect and its own option, so every chip keeps
                        // its own remembered SelectAction that captures that option.
                        val invalidateOption =
                            composer.changed(onSelect) or composer.changed(option)

                        var onClick =
                            composer.rememberedValue()

                        if (invalidateOption || onClick === Composer.Empty) {

                            onClick = SelectAction(onSelect, option, selected, 16)

                            composer.updateRememberedValue(onClick)
                        }

                        // The fourth argument is the negation of isEnabled.
                        OptionChips.OptionChip(
                            option,
                            isSelected,
                            onClick as () -> Unit,
                            !isEnabled,
                            null,
                            composer,
                            0
                        )
                    }

                } else {

                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

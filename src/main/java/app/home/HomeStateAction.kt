/*
 * Runs one of a fixed set of small operations on a shared MutableState, chosen by actionId when
 * invoke is called.
 */
package app.home

import K3.j_2
import Q0.w_2
import androidx.compose.runtime.MutableState

class HomeStateAction(
  val state: MutableState<Any?>,
  val actionId: Int,
) : functions.Action {
  /**
   * Each branch casts state.value to the type it expects; a value of the wrong type throws
   * ClassCastException.
   */
  override fun invoke(): Any? = when (actionId) {
    0 -> { state.value = true; Unit }
    1 -> { state.value = false; Unit }
    2 -> D.i(state.value as (Any) -> Unit)
    3 -> E.i(state.value as (Any) -> Unit)
    // Flips the flag, so true becomes false; a null value fails the cast.
    4 -> { state.value = !(state.value as Boolean); Unit }
    5 -> { state.value = true; Unit }
    6 -> state?.value as List<*>?
    7 -> state.value as Boolean
    // Keeps only entries whose destination navigator is named "composable".
    8 -> (state.value as List<j_2>).filter {
      it.entry.destination.navigatorName == "composable"
    }
    // A null value throws IllegalStateException here.
    9 -> checkNotNull(state.value as w_2?)
    10-> checkNotNull(state.value as w_2?)
    11 -> { state.value = !(state.value as Boolean); Unit }
    // A null lambda is skipped, so nothing runs.
    12 -> { (state.value as (() -> Any?)?)?.invoke(); Unit }
    13 -> { state.value = false; Unit }
    14 -> { state.value = false; Unit }
    15 -> checkNotNull(state.value as w_2?)
    16 -> { state.value = false; Unit }
    17 -> { state.value = true; Unit }
    18 -> { state.value = false; Unit }
    19 -> { state.value = true; Unit }
    20 -> { state.value = false; Unit }
    21 -> { state.value = true; Unit }
    22 -> { state.value = true; Unit }
    23 -> { state.value = false; Unit }
    24 -> { state.value = false; Unit }
    25 -> { state.value = false; Unit }
    26 -> { state.value = false; Unit }
    27 -> { state.value = false; Unit }
    28 -> { state.value = false; Unit }
    else -> { state.value = true; Unit }
  }
}

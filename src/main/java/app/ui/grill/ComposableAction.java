/*
 * Function2 that calls GrillSelectionKt.AddGrillPrompt again with the stored slot, slot count,
 * content and state, passing the first argument as the composer. The stored changedFlags is ORed
 * with 1 and passed through t_2.L to give the flags for the call. The second argument does not
 * affect the call, and the result is always Unit.
 */
package app.ui.grill;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import composables.ComposableFunction;

import functions.Action;
import functions.Function2;

public final class ComposableAction implements Function2 {
    public final int slot;
    public final int slotCount;
    public final Action content;
    public final ComposableFunction state;
    public final int changedFlags;

    public ComposableAction(int slot, int slotCount, Action action, ComposableFunction composable, int changedFlags) {
        this.slot = slot;
        this.slotCount = slotCount;
        this.content = action;
        this.state = composable;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 m2Var = (m_2) obj;
        ((Number) obj2).intValue();
        int i = t_2.L(this.changedFlags | 1);
        ComposableFunction composable = this.state;
        GrillSelectionKt.AddGrillPrompt(this.slot, this.slotCount, this.content, composable, m2Var, i);
        return Unit.UNIT;
    }
}

/*
 * Coroutine body that, when enabled is true, moves focus to the items entry matching the current
 * text length, capped at index 3.
 */
package app.pairing.actions;

import kotlinx.coroutines.CoroutineScope;

import app.runtime2.A_2;

import ld.c_2;

import wd.e_2;

import java.util.List;

public final class SuspendConditionalLength extends nd.i implements e_2 {
    public final boolean enabled;
    public final String text;
    public final List items;

    public SuspendConditionalLength(boolean enabled, String text, List items, c_2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.text = text;
        this.items = items;
    }

    @Override
    public final c_2 create(Object value, c_2 completion) {
        String text = this.text;
        List items = this.items;
        return new SuspendConditionalLength(this.enabled, text, items, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Runs the body at once on the new copy and returns A_2.a whatever invokeSuspend returns;
        // the scope argument is only cast.
        SuspendConditionalLength suspendConditionalLength = (SuspendConditionalLength) create((CoroutineScope) value, (c_2) continuation);
        A_2 unit = A_2.a;
        suspendConditionalLength.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        if (this.enabled) {
            // Length 5 gives index 3, length 1 gives index 1, and empty text gives 0; items must
            // have that index or get throws.
            int min = Math.min(this.text.length(), 3);
            ((y0.v_2) this.items.get(min)).requestFocus();
        }
        return A_2.a;
    }
}

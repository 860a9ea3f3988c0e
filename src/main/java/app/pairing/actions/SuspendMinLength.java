/*
 * Coroutine body that always moves focus to the items entry at min(text length, 3), with no
 * enabled check.
 */
package app.pairing.actions;

import kotlinx.coroutines.CoroutineScope;

import app.runtime2.A_2;

import ld.c_2;

import wd.e_2;

import java.util.List;

public final class SuspendMinLength extends nd.i implements e_2 {
    public final String text;
    public final List items;

    public SuspendMinLength(String text, List items, c_2 completion) {
        super(2, completion);
        this.text = text;
        this.items = items;
    }

    @Override
    public final c_2 create(Object value, c_2 completion) {
        return new SuspendMinLength(this.text, this.items, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Creates a copy for the given continuation and runs its body at once, returning A_2.a;
        // the first argument must be a CoroutineScope.
        SuspendMinLength suspendMinLength = (SuspendMinLength) create((CoroutineScope) value, (c_2) continuation);
        A_2 unit = A_2.a;
        suspendMinLength.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // Text "ab" focuses items[2], and any text of three or more characters focuses items[3],
        // so items needs at least four entries.
        int min = Math.min(this.text.length(), 3);
        ((y0.v_2) this.items.get(min)).requestFocus();
        return A_2.a;
    }
}

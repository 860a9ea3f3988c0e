/*
 * Runs one of two captured argument sets, picked by the constructor used, when invoked as a
 * no-argument function. In mode 0 it logs a failure line, then reads the intent's data URI. A
 * present URI is passed with the captured callbacks to io.sentry.config.a_2.u, and a missing one
 * runs only the fallback action. In mode 1 it wraps the fallback and the action in i7.a_2, wraps
 * the fallback and the listener in i7.b_2, and returns a new i7.k built from every captured value.
 * Fields are typed Object so both constructors can share them, and each branch casts them back.
 */
package com.landevo.app.util;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import timber.log.Timber;

import app.animation.transition.D0_2;

public final class DeepLinkHandler implements wd.a_2 {
    // Selects which of the two captured bodies invoke() runs
    public final int mode;
    public final Object source;
    public final wd.c_2 callback;
    public final Object handler;
    public final wd.c_2 listener;
    public final Object list;
    public final Object scope;
    public final wd.a_2 action;
    public final Object state;
    public final Object fallback;

    /**
     * Mode 0 constructor. The intent's data is not read here but later, each time invoke runs.
     */
    public DeepLinkHandler(Intent source, wd.c_2 callback, wd.e_2 handler, wd.c_2 listener, wd.c_2 list, wd.c_2 scope,
            wd.a_2 action, wd.a_2 state, wd.a_2 fallback) {
        mode = 0;
        this.source = source;
        this.callback = callback;
        this.handler = handler;
        this.listener = listener;
        this.list = list;
        this.scope = scope;
        this.action = action;
        this.state = state;
        this.fallback = fallback;
    }

    /**
     * Mode 1 constructor. The same fields now hold other types, so the default branch of invoke
     * must cast each one to the type stored here; for example, fallback holds a p1.c_2.
     */
    public DeepLinkHandler(i7.w_2 source, List list, kotlinx.coroutines.CoroutineScope scope, D0_2 handler, v.x_2 state, wd.c_2 callback,
            p1.c_2 fallback, wd.a_2 action, wd.c_2 listener) {
        mode = 1;
        this.source = source;
        this.list = list;
        this.scope = scope;
        this.handler = handler;
        this.state = state;
        this.callback = callback;
        this.fallback = fallback;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // Logged before the null check, so the line appears on both the URI path and
                    // the fallback path.
                    Timber.a.j("\u274c Bitly URL resolution failed, falling back to regular deep link handling");
                    Uri data = ((Intent) this.source).getData();
                    // In mode 0, fallback holds the wd.a_2 from the first constructor, so this
                    // cast matches what was stored.
                    wd.a_2 fallback = (wd.a_2) this.fallback;
                    if (data != null) {
                        // The list and scope fields are cast back to the wd.c_2 type they were
                        // stored as, and action needs no cast.
                        io.sentry.config.a_2.u(data, this.callback, (wd.e_2) this.handler, this.listener,
                                (wd.c_2) this.list, (wd.c_2) this.scope, action, (wd.a_2) this.state, fallback);
                    } else {
                        // With no URI there is nothing to route, so only the fallback runs.
                        fallback.invoke();
                    }
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    wd.a_2 action = this.action;
                    p1.c_2 density = (p1.c_2) this.fallback;
                    // The same density object goes to both wrappers, each with the constant 1 as
                    // passed.
                    i7.a_2 densityAction = new i7.a_2(density, action, 1);
                    wd.c_2 listener = this.listener;
                    i7.b_2 densityListener = new i7.b_2(density, listener, 1);
                    List list = (List) this.list;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
                    D0_2 handler = (D0_2) this.handler;
                    v.x_2 state = (v.x_2) this.state;
                    wd.c_2 callback = this.callback;
                    i7.w_2 source = (i7.w_2) this.source;
                    // Unlike mode 0, this branch returns the built object instead of the shared
                    // unit value.
                    return new i7.k(source, list, scope, handler, densityAction, densityListener, state, callback);
                }
        }
    }
}

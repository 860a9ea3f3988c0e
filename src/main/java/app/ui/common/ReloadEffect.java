/*
 * Coroutine body that, when shouldLaunch is true, builds a ContentPageCarousel1Selections block
 * from action and hands it, with the stored scope, to y_2.x. create and invoke rebuild the
 * instance and run the body at once, without suspending.
 */
package app.ui.common;

import D.A_2;

import Hd.y_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldLaunch;
    public final CoroutineScope scope;
    public final A_2 action;

    public ReloadEffect(boolean z, CoroutineScope coroutineScope, A_2 titleViewModel, Continuation continuation) {
        super(2, continuation);
        this.shouldLaunch = z;
        this.scope = coroutineScope;
        this.action = titleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope given to create is discarded; the block goes to the scope captured at
        // construction.
        CoroutineScope coroutineScope = this.scope;
        A_2 action = this.action;
        return new ReloadEffect(this.shouldLaunch, coroutineScope, action, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ReloadEffect reloadEffect = (ReloadEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        if (this.shouldLaunch) {
            // The block gets null as its second argument. y_2.x receives null for its second and
            // third parameters and 3 as its last.
            ContentPageCarousel1Selections block = new ContentPageCarousel1Selections(this.action, null);
            y_2.x(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}

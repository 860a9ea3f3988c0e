package app.account;

import coroutines.CoroutineScope;

import app.cms.SwitchCallback;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;

import app.runtime2.Unit;

import app.coroutines.Continuation;

import app.polling.DispatchingLambda;

import schedulers.Dispatchers;

import threading.MainThreadScheduler;

import reactive.Observable;

import disposables.Disposable;

import composite.DisposableBag;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import profile.ChangePasswordModel;

import util.functional.Utils;

import results.ResultKt;

import functions.Function2;

public final class LoadDataSubscription extends SuspendLambda implements Function2 {
    public final ChangePasswordModel viewModel;

    public LoadDataSubscription(ChangePasswordModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDataSubscription(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadDataSubscription action7 = (LoadDataSubscription) create((CoroutineScope) obj, (Continuation) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        GarrerixApplication instance = GarrerixApplication.instance;
        // Emissions are delivered on the scheduler from MainThreadScheduler.get() and passed
        // through SwitchCallback to the lambda holding the view model.
        Observable observeOn = x1_2.q().f.subscribeOn(Dispatchers.b).observeOn(MainThreadScheduler.get());
        DispatchingLambda lambda9 = new DispatchingLambda(9, viewModel);
        Disposable subscribe = observeOn.subscribe(new SwitchCallback(24, lambda9));
        // Checked for null, with this message, before it is added.
        Utils.requireNonNull(subscribe, "disposable is null");
        new DisposableBag().add(subscribe);
        return Unit.a;
    }
}

/*
 * Coroutine body that subscribes the view model to the application's pending callbacks stream. The
 * upstream runs on the IO scheduler and results arrive on the Android main thread. The
 * subscription is tied to the view model's closeables, so it lasts only as long as the view model.
 */
package app.account;

import kotlinx.coroutines.CoroutineScope;

import app.cms.SwitchCallback;

import com.google.android.gms.internal.measurement.x1_2;
import com.landevo.app.GarrerixApplication;

import app.runtime2.Unit;


import app.polling.DispatchingLambda;



import profile.ChangePasswordModel;


import functions.Function2;

public final class LoadDataSubscription extends nd.i implements Function2 {
    public final ChangePasswordModel viewModel;

    public LoadDataSubscription(ChangePasswordModel viewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new LoadDataSubscription(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation, calls its body directly and returns
        // Unit.
        LoadDataSubscription action7 = (LoadDataSubscription) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        GarrerixApplication instance = GarrerixApplication.instance;
        // subscribeOn moves the upstream work to IO threads, and observeOn makes the handler run
        // on the main thread.
        io.reactivex.Observable observeOn = ((GarrerixApplication) x1_2.q()).getPendingCallbacks().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        DispatchingLambda lambda9 = new DispatchingLambda(9, viewModel);
        io.reactivex.disposables.Disposable subscribe = observeOn.subscribe(new SwitchCallback(24, lambda9));
        // Throws NullPointerException with the message "disposable is null" if subscribe returned
        // null.
        java.util.Objects.requireNonNull(subscribe, "disposable is null");
        // Registering dispose as a closeable ends the subscription when the view model closes its
        // closeables. Without this step the stream would keep delivering to the model.
        viewModel.addCloseable(subscribe::dispose);
        return Unit.a;
    }
}

/*
 * Acts as a no-argument callback for a landing view model and picks its behaviour by kind. Kind 0
 * ends a refresh by setting the view model's loading flow back to false. Any other kind starts a
 * refresh, unless that flow is already true, in which case the request is only logged. A started
 * refresh sets the flow to true and builds an Rx chain around a network-only coroutine. It then
 * subscribes with two ViewModelCallback consumers and keeps the subscription in the view model's
 * disposables.
 */
package app.landing;

import app.cms.NetworkOnlyCoroutineKt;
import app.cms.ScreenLambda;
import app.cms.SwitchCallback;
import app.util.ConsumerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class GrillRefreshAction implements Function0 {
    public final int kind;
    public final LandingViewModel viewModel;

    public GrillRefreshAction(LandingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is a named case, so every other kind value, negative ones included, takes the
        // refresh path.
        switch (this.kind) {
            case 0: {
                Timber.a.a("MQTT connection refreshed successfully");
                kotlinx.coroutines.flow.MutableStateFlow loadingState = this.viewModel.getLoadingState();
                Boolean value = Boolean.FALSE;
                loadingState.getClass();
                loadingState.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                LandingViewModel landingViewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow loadingState = landingViewModel.getLoadingState();
                // The flow value is cast to Boolean and unboxed, so the flow must hold a non-null
                // Boolean here. Example: while it is true, a second invoke only logs and returns
                // Unit.
                if ((Boolean) loadingState.getValue()) {
                    Timber.a.a("Already refreshing, ignoring duplicate refresh request");
                } else {
                    // The flag is set before the chain is built, so a request that arrives while
                    // this one runs takes the duplicate branch above.
                    loadingState.setValue(Boolean.TRUE);
                    Fe.a_2 logger = Timber.a;
                    logger.a("Starting grill data refresh");
                    logger.g("getSelf");
                    Jc.x_2 single = io.sentry.config.a_2.D((scope, continuation) -> NetworkOnlyCoroutineKt.networkOnly(continuation));
                    io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
                    Jc.x_2 subscribed = single.d(ioScheduler);
                    io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    Wc.c_2 observed = new Wc.c_2(subscribed, mainScheduler, 1);
                    ScreenLambda mapper = new ScreenLambda(0);
                    SwitchCallback mapFunction = new SwitchCallback(9, mapper);
                    // The work is subscribed on the io scheduler and delivered on the Android main
                    // thread; the inner single was already given both schedulers above.
                    io.reactivex.Observable observable = new Wc.d_2(observed, mapFunction, 0).e().subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    ViewModelCallback onSuccess = new ViewModelCallback(landingViewModel, 5);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(0, onSuccess);
                    ViewModelCallback onError = new ViewModelCallback(landingViewModel, 2);
                    // ViewModelCallback kind 5, wrapped by ConsumerAdapter kind 0, is the success
                    // consumer; ViewModelCallback kind 2, wrapped by ConsumerAdapter kind 1, is
                    // the error consumer.
                    io.reactivex.disposables.Disposable disposable = observable.subscribe(successConsumer, new ConsumerAdapter(1, onError));
                    // The subscription is added to the view model's disposables instead of being
                    // dropped, so the view model keeps hold of it.
                    landingViewModel.disposables.add(disposable);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

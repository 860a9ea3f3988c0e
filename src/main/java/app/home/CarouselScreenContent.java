/*
 * Draws the home screen for one navigation destination. Each call reads the current
 * HomeLandingUiState from uiState and passes it to HomeScreen with six callbacks. Each callback is
 * kept in the composer's remembered slots. It is rebuilt only when an object it captures (the nav
 * controller, activity, view model, context or callback) reports a change, or when its slot is
 * still empty. The six blocks each call P once and run in a fixed order on every pass.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.Z;

import com.landevo.app.burger.supers.BaseActivity;
import app.dispatch.HashAndStringHelper;
import app.landing.ActionHandler2;
import app.landing.IndexedTask;
import app.landing.NavigationAction;

public final class CarouselScreenContent implements wd.g_2 {

    /**
     * Captured by three of the six callbacks, alone or with the activity, so a new controller
     * rebuilds all three.
     */
    public final K3.E_2 navController;

    public final BaseActivity activity;

    public final ContentViewModel viewModel;

    public final Context context;

    public final wd.c_2 callback;

    /**
     * Read on each call, not cached, so each redraw passes the latest HomeLandingUiState.
     */
    public final Z uiState;

    public CarouselScreenContent(K3.E_2 navController, BaseActivity activity, ContentViewModel contentViewModel, Context context, wd.c_2 function1, Z z) {
        this.navController = navController;
        this.activity = activity;
        this.viewModel = contentViewModel;
        this.context = context;
        this.callback = function1;
        this.uiState = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope animatedContentScope = (androidx.compose.animation.AnimatedContentScope) obj;
        K3.j_2 backStackEntry = (K3.j_2) obj2;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
        HashAndStringHelper.checkComposableArgs((Integer) obj4, animatedContentScope, "$this$composable", backStackEntry, "it");
        HomeLandingUiState state = (HomeLandingUiState) this.uiState.getValue();
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        K3.E_2 nav = this.navController;
        boolean navChanged = composerImpl.h(nav);
        Object remembered = composerImpl.P();
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        // The empty marker l.a means nothing is stored yet, so the first pass always builds the
        // callback.
        if (navChanged || remembered == empty) {
            remembered = new NavigationCallback(nav, 2);
            composerImpl.m0(remembered);
        }
        kotlin.jvm.functions.Function0 navAction = (kotlin.jvm.functions.Function0) remembered;
        BaseActivity baseActivity = this.activity;
        // The | joins both checks without short-circuit, so a change in either the activity or the
        // controller rebuilds this handler.
        boolean activityChanged = composerImpl.h(baseActivity) | composerImpl.h(nav);
        Object remembered2 = composerImpl.P();
        if (activityChanged || remembered2 == empty) {
            remembered2 = new CarouselItemClickHandler(baseActivity, nav, 1);
            composerImpl.m0(remembered2);
        }
        kotlin.jvm.functions.Function1 activityNavAction = (kotlin.jvm.functions.Function1) remembered2;
        boolean navChanged2 = composerImpl.h(nav);
        Object remembered3 = composerImpl.P();
        if (navChanged2 || remembered3 == empty) {
            remembered3 = new NavigationAction(nav, 3);
            composerImpl.m0(remembered3);
        }
        kotlin.jvm.functions.Function1 navigationAction = (kotlin.jvm.functions.Function1) remembered3;
        ContentViewModel contentViewModel = this.viewModel;
        boolean viewModelChanged = composerImpl.h(contentViewModel);
        Object remembered4 = composerImpl.P();
        // IndexedTask kind 3 is tied to the view model only, so it survives controller or context
        // changes.
        if (viewModelChanged || remembered4 == empty) {
            remembered4 = new IndexedTask(3, contentViewModel);
            composerImpl.m0(remembered4);
        }
        kotlin.jvm.functions.Function0 indexedTask = (kotlin.jvm.functions.Function0) remembered4;
        Context ctx = this.context;
        boolean contextChanged = composerImpl.h(ctx);
        wd.c_2 function1 = this.callback;
        // Unlike the other checks, the callback is compared with f rather than h.
        boolean linkChanged = contextChanged | composerImpl.f(function1);
        Object remembered5 = composerImpl.P();
        if (linkChanged || remembered5 == empty) {
            remembered5 = new SearchOrUrlHandler(ctx, function1);
            composerImpl.m0(remembered5);
        }
        kotlin.jvm.functions.Function1 linkHandler = (kotlin.jvm.functions.Function1) remembered5;
        boolean contextChanged2 = composerImpl.h(ctx);
        Object remembered6 = composerImpl.P();
        // Depends only on the context, like the link handler, but ignores the callback.
        if (contextChanged2 || remembered6 == empty) {
            remembered6 = new ActionHandler2(ctx, 2);
            composerImpl.m0(remembered6);
        }
        // Only the ActionHandler2 result is cast inline here. null fills the eighth parameter (default modifier).
        HomeScreenKtKt.HomeScreen(state, navAction, activityNavAction, navigationAction, indexedTask, linkHandler, (kotlin.jvm.functions.Function0) remembered6, null, composerImpl, 8, 128);
        return app.runtime2.A_2.a;
    }
}

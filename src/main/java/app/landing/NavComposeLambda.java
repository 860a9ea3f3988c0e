/*
 * Wraps one of six composable calls in a function that takes a Composer and an Integer, with kind
 * choosing the call. Each constructor fixes kind and stores its arguments in the shared first,
 * second, flag and callback slots. invoke casts those slots back to the types that the chosen
 * composable expects. Every branch passes changed | 1 through t_2.L, hands the result to the
 * composable, and returns Unit.
 */
package app.landing;

import androidx.compose.foundation.layout.y0_2;
import androidx.compose.runtime.Composer;

import app.graphql.ZendaTraQuery.ContentItem;
import app.pairing3.PairingScreens;
import app.screens.LandingScreensKt;
import app.ui.content2.GrillComposables;
import app.ui.content2.GrillDashboardScreensKt;
import app.ui.screen.AppHelpers;

import com.landevo.app.network.foundation.model.GrillType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavComposeLambda implements Function2 {
    public final int kind;
    /**
     * What first and second hold depends on kind: a scope, a label, a content item or a callback,
     * set by whichever constructor ran.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Function callback;
    public final int changed;

    /**
     * Used for kind 5, the default branch: the w_2 scope goes in first, the wd.c_2 in second, and
     * the wd.f_2 in callback.
     */
    public NavComposeLambda(androidx.compose.foundation.layout.w_2 scope, boolean flag, wd.c_2 second, wd.f_2 callback, int changed) {
        kind = 5;
        first = scope;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * This is the only constructor that takes kind as an argument. Kind 0 needs first to be a y0_2
     * and second a NavTab. Kind 1 needs first to be a ContentItem and second a String.
     */
    public NavComposeLambda(Object first, Object second, boolean flag, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Kind 2: the label goes in first and the grill type in second, and critical is stored as
     * flag.
     */
    public NavComposeLambda(String label, GrillType grillType, wd.c_2 callback, boolean critical, int changed) {
        kind = 2;
        first = label;
        second = grillType;
        this.callback = callback;
        this.flag = critical;
        this.changed = changed;
    }

    /**
     * Kind 4: onRetry goes in second and onContactSupport in callback, the reverse of the slots
     * kind 3 uses for onContactSupport.
     */
    public NavComposeLambda(boolean flag, String label, Function0 onContactSupport, wd.c_2 onRetry, int changed) {
        kind = 4;
        this.flag = flag;
        first = label;
        this.callback = onContactSupport;
        this.second = onRetry;
        this.changed = changed;
    }

    /**
     * Kind 3: shutdown goes in callback, wiFiStep in first and onContactSupport in second, and
     * invoke passes them on in that callback, first, second order.
     */
    public NavComposeLambda(boolean flag, Function0 shutdown, Function0 wiFiStep, Function0 onContactSupport, int changed) {
        kind = 3;
        this.flag = flag;
        this.callback = shutdown;
        first = wiFiStep;
        this.second = onContactSupport;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind without a case, including a general-constructor kind outside 0 to 4, runs the
        // default branch and casts first to w_2. If first is not a w_2, that cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                LandingScreensKt.navTabItem((y0_2) first, (NavTab) second, this.flag, (Function0) this.callback, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                boolean flag = this.flag;
                Function0 onClick = (Function0) this.callback;
                // Kind 1 stores a ContentItem in first and a String in second, both passed through
                // the general constructor.
                GrillDashboardScreensKt.contentItemRow((ContentItem) first, (String) second, flag, onClick, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                wd.c_2 onSelect = (wd.c_2) this.callback;
                boolean flag = this.flag;
                GrillDashboardScreensKt.grillTypeRow((String) first, (GrillType) second, onSelect, flag, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                GrillComposables.grillActions(this.flag, (Function0) this.callback, (Function0) first, (Function0) second, composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                boolean flag = this.flag;
                // errorContent takes the flags and composer first and the flag last, an order
                // unlike the other calls here.
                AppHelpers.errorContent(i, composer, (String) first, (Function0) this.callback, (wd.c_2) second, flag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = androidx.compose.runtime.t_2.L(changed | 1);
                // The callback slot is cast to wd.f_2 only in this branch; in the other branches
                // it holds a Function0 or a wd.c_2.
                PairingScreens.stepContent((androidx.compose.foundation.layout.w_2) first, this.flag, (wd.c_2) second, (wd.f_2) this.callback, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Builds a guide deep link from guideId, resolves it with
 * GarrerixApplicationNavigationUtil.navigateDeepLink against the stored Context, and passes
 * whatever that returns to onIntent.
 */
package app.ui.content2;

import android.content.Context;
import app.runtime2.Unit;
import com.landevo.app.util.GarrerixApplicationNavigationUtil;
import functions.Action;
import functions.Function1;

public final class DirectToGuideAction implements Action {
    public final int variant;
    public final Function1 onIntent;
    /**
     * Appended after "direct_to_guide:", so id "42" gives "direct_to_guide:42"; under Java string
     * concatenation a null id gives "direct_to_guide:null".
     */
    public final String guideId;
    public final Context context;

    public DirectToGuideAction(Function1 function1, String str, Context context, int i) {
        this.variant = i;
        this.onIntent = function1;
        this.guideId = str;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.UNIT;
        Function1 function1 = this.onIntent;
        String str = this.guideId;
        Context context = this.context;
        switch (i) {
            case 0:
                GarrerixApplicationNavigationUtil deeplinkRouter = GarrerixApplicationNavigationUtil.INSTANCE;
                function1.invoke(deeplinkRouter.navigateDeepLink("direct_to_guide:" + str, context));
                break;
            default:
                GarrerixApplicationNavigationUtil deeplinkRouter2 = GarrerixApplicationNavigationUtil.INSTANCE;
                function1.invoke(deeplinkRouter2.navigateDeepLink("direct_to_guide:" + str, context));
                break;
        }
        // Returns Unit; the navigation result reaches callers only through onIntent.
        return unit;
    }
}

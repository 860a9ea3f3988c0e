/*
 * Wraps one of two composable calls as a lambda: the constructor used fixes mode, and invoke
 * switches on it to call either GrillDashboardScreensKt.MenuItem or session b_2.a with the stored
 * values, always returning Unit. Each path ORs bit 1 into one int before t_2.L.
 */
package app.ui.content2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapperContent implements Function2 {
    // 0 re-invokes MenuItem, 1 re-invokes the session helper
    public final int mode;
    public final int resId;
    public final Function0 onClick;
    public final boolean enabled;
    public final int flags;

    public WrapperContent(int resId, Function0 onClick, boolean enabled, int flags) {
        this.mode = 0;
        this.resId = resId;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Same parameter types as the first constructor in another order; that order alone selects
     * mode 1, so swapping arguments changes the path taken.
     */
    public WrapperContent(boolean enabled, Function0 onClick, int resId, int flags) {
        this.mode = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.resId = resId;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) composer;
        ((Integer) changedFlags).getClass();
        switch (this.mode) {
            case 0:
                // flags 6 becomes 7 here; resId goes through unchanged.
                GrillDashboardScreensKt.MenuItem(this.resId,
                        this.onClick,
                        this.enabled,
                        c,
                        androidx.compose.runtime.t_2.L(this.flags | 1));
                break;
            default:
                // Here the bit goes into resId instead: resId 4 becomes 5, while flags is passed
                // unchanged.
                android.support.v4.media.session.b_2.a(androidx.compose.runtime.t_2.L(this.resId | 1),
                        this.flags,
                        c,
                        this.onClick,
                        this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}

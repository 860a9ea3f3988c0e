/*
 * Runs a click action, first recording the pro tip as dismissed in Preferences by its id whenever
 * the tip is currently shown. Both kind values take identical paths.
 */
package app.pairing2;

import androidx.compose.runtime.Z;
import com.landevo.app.grill.model.ProTip;
import com.landevo.app.util.Preferences;

public final class DismissProTipAction implements wd.a_2 {
    public final int kind;
    public final ProTip tip;
    public final wd.a_2 action;
    public final Z showTip;

    public DismissProTipAction(ProTip tip, wd.a_2 action, Z showTip, int kind) {
        this.kind = kind;
        this.tip = tip;
        this.action = action;
        this.showTip = showTip;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                // The shown flag is read when invoke runs, not at construction, so a tip hidden in
                // the meantime is not dismissed again; the action runs in either case.
                if (((Boolean) this.showTip.getValue()).booleanValue()) {
                    Preferences.INSTANCE.dismissProTip(this.tip.getId());
                }
                this.action.invoke();
                return app.runtime2.A_2.a;
            default:
                if (((Boolean) this.showTip.getValue()).booleanValue()) {
                    Preferences.INSTANCE.dismissProTip(this.tip.getId());
                }
                this.action.invoke();
                return app.runtime2.A_2.a;
        }
    }
}

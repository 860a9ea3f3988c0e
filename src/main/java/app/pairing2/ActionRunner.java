/*
 * Adapts a DismissContinuationHolder to a no-argument Action: invoke always calls dismiss, and
 * kind only picks the result, Unit.UNIT for 0 and Boolean.TRUE for any other value.
 */
package app.pairing2;

import app.compose.lambda.DismissContinuationHolder;
import app.functions.Action;
import app.runtime2.Unit;

public final class ActionRunner implements Action {

    public final int kind;
    public final DismissContinuationHolder holder;

    public ActionRunner(DismissContinuationHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.holder.dismiss();
                return Unit.UNIT;
            default:
                this.holder.dismiss();
                return Boolean.TRUE;
        }
    }
}

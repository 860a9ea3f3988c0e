/*
 * Action that first calls perform on the preloader, then passes onLoaded a value taken from the
 * grill held by source. Kind 0 passes the grill type parsed as an integer, and any other kind
 * passes the thing's uuid string.
 */
package app.ui.grill;

import app.actions.ActionHolder;

import app.runtime2.Unit;

import functions.Action;
import functions.Function1;

public final class LoadAction implements Action {
    public final int kind;
    public final ActionHolder preloader;
    public final Function1 onLoaded;
    public final GrillViewModel source;

    public LoadAction(ActionHolder actionHolder, Function1 onLoaded, GrillViewModel grillVm, int kind) {
        this.kind = kind;
        this.preloader = actionHolder;
        this.onLoaded = onLoaded;
        this.source = grillVm;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.preloader.perform();
                // Integer.parseInt throws NumberFormatException when the grill type value is not a
                // decimal integer, after perform has already run; for example, "3" yields 3.
                Integer parsedValue = Integer.parseInt(this.source.grill.getGrillType().getValue());
                this.onLoaded.invoke(parsedValue);
                return Unit.UNIT;
            default:
                this.preloader.perform();
                String grillId = this.source.grill.getThing().getUuid();
                this.onLoaded.invoke(grillId);
                return Unit.UNIT;
        }
    }
}

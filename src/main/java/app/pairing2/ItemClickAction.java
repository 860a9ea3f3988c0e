/*
 * Action that hands its stored ContentCarouselItem to the stored Function1 and returns Unit;
 * CarouselItemList keeps one per card as its remembered click handler. Both mode branches do the
 * same thing, so every mode value behaves alike.
 */
package app.pairing2;

import com.landevo.app.view.carousel.ContentCarouselItem;

import app.functions.Action;
import app.functions.Function1;
import app.runtime2.Unit;

public final class ItemClickAction implements Action {

    public final int mode;
    public final Function1 callback;
    public final ContentCarouselItem item;

    public ItemClickAction(Function1 callback, ContentCarouselItem item, int kind) {
        this.mode = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    this.callback.invoke(this.item);
                    return Unit.UNIT;
                }
            default:
                {
                    this.callback.invoke(this.item);
                    return Unit.UNIT;
                }
        }
    }
}

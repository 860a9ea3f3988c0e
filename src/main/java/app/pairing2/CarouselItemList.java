/*
 * Draws one item of a lazy carousel: the lazy list passes the item scope, index and composer, and
 * the ContentCarouselItem at that index is drawn as a RecipeCard whose size, data and selection
 * flag are shared by every card. The card's click action is kept in the composer's slot and
 * rebuilt only when the callback or item check reports a change.
 */
package app.pairing2;

import com.landevo.app.view.carousel.ContentCarouselItem;

import carousel.CarouselData;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.runtime2.Unit;

import java.util.List;

public final class CarouselItemList implements Function4 {

    public final List items;
    public final CarouselData carouselData;
    public final boolean selected;
    public final long width;
    public final long height;
    public final Function1 onItemClick;

    public CarouselItemList(List items, CarouselData carouselData, boolean selected, long width, long height, Function1 onItemClick) {
        this.items = items;
        this.carouselData = carouselData;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope s = (LazyItemScope) scope;
        int i = ((Number) index).intValue();
        androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
        int num = ((Number) changed).intValue();
        // When neither bit of mask 6 is set, 4 or 2 is added from the composer's f result on the
        // scope; mask 0x30 does the same for the index with 32 or 16.
        if ((num & 6) == 0) {
            num |= (((androidx.compose.runtime.r_2) composerArg).f(s) ? 4 : 2);
        }
        if ((num & 0x30) == 0) {
            num |= (((androidx.compose.runtime.r_2) composerArg).d(i) ? 32 : 16);
        }
        // The composer decides from the change flags whether the item content runs
        boolean shouldRun = (num & 0x93) != 146;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composerArg;
        // Example: changed 0 becomes 2|16 = 18 and 18 & 0x93 = 18, not 146, so S is told to run;
        // shouldRun is false only for 0x80|0x10|0x02 with bit 1 clear.
        if (!composerImpl.S(num & 1, shouldRun)) {
            composerImpl.V();
            return Unit.UNIT;
        }

        ContentCarouselItem item = (ContentCarouselItem) this.items.get(i);
        composerImpl.b0(2007339545);
        Function1 onItemClick = this.onItemClick;
        // The single | makes both checks run on every pass, even when the first already reports a
        // change.
        boolean itemChanged = composerImpl.f(onItemClick) | composerImpl.h(item);
        Object _local_onClick = composerImpl.P();
        if (itemChanged || _local_onClick == androidx.compose.runtime.l.a) {
            _local_onClick = new ItemClickAction(onItemClick, item, 0);
            composerImpl.m0(_local_onClick);
        }
        Action onClick = (Action) _local_onClick;
        CarouselData carouselData = this.carouselData;
        long width = this.width;
        long height = this.height;
        ComponentsKt.RecipeCard(item, carouselData, null, this.selected, width, height, onClick, composerImpl, 8);
        // p(false) pairs with the b0 call made before the card; the early return above skips both.
        composerImpl.p(false);
        return Unit.UNIT;
    }
}

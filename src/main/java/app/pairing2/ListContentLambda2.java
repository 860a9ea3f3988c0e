/*
 * Replays one ComponentsKt.ItemSection call as a composable body. The title, item list, carousel
 * state, item and section click callbacks, style, enabled flag and three long values are captured
 * at construction. Each invoke passes them back unchanged. Only the first change mask is adjusted,
 * by setting its lowest bit before t_2.L; the second mask is passed as stored.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import carousel.CarouselData;
import java.util.List;

public final class ListContentLambda2 implements wd.e_2 {
    public final String title;
    /**
     * The list is raw, so element types are not checked here; ItemSection and onItemClick receive
     * whatever the caller stored.
     */
    public final List items;
    public final CarouselData state;
    public final wd.c_2 onItemClick;
    public final wd.a_2 onClick;
    public final t0.r_2 style;
    public final boolean enabled;
    public final long start;
    public final long end;
    public final long color;
    public final int changedBits;
    public final int changedBits2;

    public ListContentLambda2(String title, List items, CarouselData state, wd.c_2 onItemClick, wd.a_2 onClick, t0.r_2 style, boolean enabled, long start, long end, long color, int changedBits, int changedBits2) {
        this.title = title;
        this.items = items;
        this.state = state;
        this.onItemClick = onItemClick;
        this.onClick = onClick;
        this.style = style;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.color = color;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int changed = t_2.L(this.changedBits | 1);
        CarouselData state = this.state;
        long color = this.color;
        int changedBits2 = this.changedBits2;
        // The longs start, end and color share a type, so the compiler would not catch two of them
        // being swapped in this argument list.
        ComponentsKt.ItemSection(this.title, this.items, state, this.onItemClick, this.onClick, this.style, this.enabled, this.start, this.end, color, composer, changed, changedBits2);
        return app.runtime2.A_2.a;
    }
}

/*
 * Replays a ComponentsKt.LabelPair call as a composable body. It carries four strings, a style,
 * five long values, and click and long-click callbacks captured at construction. invoke treats its
 * three integers differently: the first mask goes through t_2.L with its lowest bit set, the
 * second goes through t_2.L untouched, and flags is passed directly.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

public final class ScreenContentLambda implements wd.e_2 {
    public final String title;
    public final String subtitle;
    public final t0.r_2 style;
    public final String label;
    public final long background;
    public final long contentColor;
    public final long borderColor;
    public final String caption;
    public final long captionColor;
    public final long tint;
    public final wd.a_2 onClick;
    public final wd.a_2 onLongClick;
    public final int changedBits;
    public final int changedBits2;
    public final int flags;

    public ScreenContentLambda(String title, String subtitle, t0.r_2 style, String label, long background, long contentColor, long borderColor, String caption, long captionColor, long tint, wd.a_2 onClick, wd.a_2 onLongClick, int changedBits, int changedBits2, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.label = label;
        this.background = background;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.caption = caption;
        this.captionColor = captionColor;
        this.tint = tint;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        wd.a_2 action = this.onLongClick;
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int changed = t_2.L(this.changedBits | 1);
        // Unlike changedBits, this mask keeps its low bit as stored: 6 stays 6 before t_2.L,
        // whereas changedBits 6 would become 7.
        int changed2 = t_2.L(this.changedBits2);
        // The five long colors share a type, so swapping any two in this argument order compiles
        // without complaint.
        ComponentsKt.LabelPair(this.title, this.subtitle, this.style, this.label, this.background, this.contentColor, this.borderColor, this.caption, this.captionColor, this.tint, this.onClick, action, composer, changed, changed2, this.flags);
        return app.runtime2.A_2.a;
    }
}

/*
 * Serves two composables through one class. The String constructor sets kind 0, and invoke then
 * calls ComponentsKt.SubtitleLine. The callback constructor sets kind 1, and invoke then calls
 * p0_2.a. The text, color and data fields are declared as Object so that each branch can cast them
 * back to the types its constructor took.
 */
package app.pairing2;

import A0.P_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import app.compose.lambda.i0_2;
import app.compose.lambda.p0_2;

public final class TextContentLambda implements wd.e_2 {
    public final int kind;
    public final t0.r_2 style;
    public final long start;
    public final long end;
    public final int size;
    public final Object text;
    public final Object color;
    public final Object data;

    public TextContentLambda(String text, String color, String data, int size, long start, long end, t0.r_2 style, int changedBits) {
        this.kind = 0;
        this.text = text;
        this.color = color;
        this.data = data;
        this.size = size;
        this.start = start;
        this.end = end;
        this.style = style;
    }

    public TextContentLambda(wd.a_2 text, t0.r_2 style, P_2 color, long start, long end, i0_2 data, int size) {
        this.kind = 1;
        this.text = text;
        this.style = style;
        this.color = color;
        this.start = start;
        this.end = end;
        this.data = data;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = this.kind;
        switch (i) {
            case 0: {
                // Kind 0 uses the fixed mask 1, so no caller change bits reach SubtitleLine.
                int changed = t_2.L(1);
                long end = this.end;
                t0.r_2 style = this.style;
                long start = this.start;
                ComponentsKt.SubtitleLine((String) this.text, (String) this.color, (String) this.data, this.size, start, end, style, composer, changed);
                return app.runtime2.A_2.a;
            }
            default: {
                // Kind 1 treats size as its change mask and sets its lowest bit first, so 2
                // becomes 3; size is not passed as a separate argument.
                int changed2 = t_2.L(this.size | 1);
                long end = this.end;
                i0_2 data = (i0_2) this.data;
                // The kind-1 constructor stored the wd.a_2 callback in text and the P_2 in color,
                // so these casts undo those assignments.
                p0_2.a((wd.a_2) this.text, this.style, (P_2) this.color, this.start, end, data, composer, changed2);
                return app.runtime2.A_2.a;
            }
        }
    }
}

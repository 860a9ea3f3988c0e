/*
 * Recomposition callback for a set of toolbar and menu composables. invoke receives the composer,
 * picks one of five composable functions by kind, and calls it again with the stored modifier and
 * content. It also passes a changed value derived from $overwriteKey. The second argument is never
 * read, and invoke returns Unit on every path.
 */
package app.ui.selection;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    // selects which composable is re-invoked
    public final int kind;
    public final t0.r_2 $modifier;
    public final n0.d_2 $content;
    /**
     * Holds the changed flags captured from the first call; every re-invocation sets the low bit
     * before passing them on.
     */
    public final int $overwriteKey;

    public ComposeLambda(t0.r_2 modifier2, n0.d_2 content, int i, int kind) {
        this.kind = kind;
        this.$modifier = modifier2;
        this.$content = content;
        this.$overwriteKey = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        switch (kind) {
            case 0:
                {
                    // Example: a $overwriteKey of 6 becomes 6 | 1 = 7 before t_2.L. A value that
                    // already has bit 0 set, such as 7, stays 7.
                    int changed = t_2.L(this.$overwriteKey | 1);
                    ToolbarComposables.ToolbarContainer(this.$modifier, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = t_2.L(this.$overwriteKey | 1);
                    ToolbarComposables.ToolbarRow(this.$modifier, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = t_2.L(this.$overwriteKey | 1);
                    MenuComposables.MenuContainer(this.$modifier, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = t_2.L(this.$overwriteKey | 1);
                    ToolbarComposables.ToolbarColumn(this.$modifier, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 3, including negatives, lands on ToolbarSurface.
            default:
                {
                    int changed = t_2.L(this.$overwriteKey | 1);
                    ToolbarComposables.ToolbarSurface(this.$modifier, this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}

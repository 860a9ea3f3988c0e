/*
 * Packs the arguments of one of two composable calls into an object, so the call can run again
 * later with a new composer. The constructor used fixes the branch. The first takes section data
 * and a click callback; the second takes a checked flag, a change callback and colors. invoke
 * casts the shared fields back and calls the matching function.
 */
package app.pairing2;

public final class ActionLambda2 implements wd.e_2 {
    /**
     * 0 for the section-block constructor, 1 for the checked-state constructor; any value other
     * than 0 takes the default branch in invoke.
     */
    public final int $id$;
    public final boolean $selected;
    public final boolean $enabled;
    /**
     * $cards and $items hold different types in each branch, so invoke must cast them to match
     * $id$; a mismatch fails with ClassCastException.
     */
    public final Object $cards;
    public final Object $items;

    public ActionLambda2(SectionData sectionData, boolean selected, wd.a_2 onClick, boolean enabled, int flags) {
        this.$id$ = 0;
        this.$cards = sectionData;
        this.$selected = selected;
        this.$items = onClick;
        this.$enabled = enabled;
    }

    public ActionLambda2(boolean checked, wd.c_2 onCheckedChange, boolean enabled, d0.t_2 colors, int flags) {
        this.$id$ = 1;
        this.$selected = checked;
        this.$cards = onCheckedChange;
        this.$enabled = enabled;
        this.$items = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                ComponentsKt.SectionBlock((SectionData) this.$cards, this.$selected, (wd.a_2) this.$items, this.$enabled, composer, androidx.compose.runtime.t_2.L(1));
                break;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                d0.v_2.a(this.$selected, (wd.c_2) this.$cards, this.$enabled, (d0.t_2) this.$items, composer, androidx.compose.runtime.t_2.L(1));
                break;
            }
        }
        return app.runtime2.A_2.a;
    }
}

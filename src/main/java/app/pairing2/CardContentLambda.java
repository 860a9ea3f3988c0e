/*
 * Holds captured arguments for three composable bodies and picks one by $id$. Branch 0 calls
 * AppTheme and passes it, as content, a new instance of this class with id 1. Branch 1 builds a
 * rounded card with a background and hands the same arguments to InfoCard as the card's content.
 * The default branch, reached through the first constructor's id 2 or any id other than 0 and 1,
 * forwards its arguments to z4.u_2.e. The second constructor's fields pass unchanged from branch 0
 * into branch 1 and on into InfoCard.
 */
package app.pairing2;

import app.actions.ActionHolder;
import app.markdown.AppColors;
import app.markdown.AppDimens;

public final class CardContentLambda implements wd.e_2 {
    // Selects which composable body this lambda runs.
    public final int $id$;
    public final Object $paddingValues;
    public final Object $verticalArrangement;
    public final Object $horizontalAlignment;
    public final Object $content;
    public final int $$changed;
    public final int $$default;
    public final Object $modifier;
    public final Object $pickerState;
    public final Object $items;
    public final Object $shape;
    public final boolean $enabled;
    public final Object $colors;

    /**
     * Fixes $id$ at 2, so invoke takes the default branch, which reads every field under the name
     * set here.
     */
    public CardContentLambda(t0.r_2 modifier, E.w_2 pickerState, E.c_2 items, androidx.compose.foundation.layout.s0_2 paddingValues, y.k shape, boolean enabled, androidx.compose.foundation.t_2 colors, androidx.compose.foundation.layout.g_2 verticalArrangement, androidx.compose.foundation.layout.e_2 horizontalAlignment, wd.c_2 content, int changed, int defaults) {
        this.$id$ = 2;
        this.$modifier = modifier;
        this.$pickerState = pickerState;
        this.$items = items;
        this.$paddingValues = paddingValues;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$verticalArrangement = verticalArrangement;
        this.$horizontalAlignment = horizontalAlignment;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Stores the card's arguments in fields named for the other constructor. title goes to
     * $modifier, onClick to $shape, actionHolder to $verticalArrangement, icon to
     * $horizontalAlignment, label to $pickerState, labelValue to $$changed, detail to $items,
     * detailValue to $$default, onDismiss to $colors and buttonText to $paddingValues. Branches 0
     * and 1 read them back through this mapping, so all three places must change together.
     */
    public CardContentLambda(boolean enabled, String title, wd.a_2 onClick, ActionHolder actionHolder, E0.a_2 icon, String label, int labelValue, String detail, int detailValue, n0.d_2 content, wd.a_2 onDismiss, String buttonText, int id) {
        this.$id$ = id;
        this.$enabled = enabled;
        this.$modifier = title;
        this.$shape = onClick;
        this.$verticalArrangement = actionHolder;
        this.$horizontalAlignment = icon;
        this.$pickerState = label;
        this.$$changed = labelValue;
        this.$items = detail;
        this.$$default = detailValue;
        this.$content = content;
        this.$colors = onDismiss;
        this.$paddingValues = buttonText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int flags = ((Number) obj2).intValue();
                // changed is false only when the low two bits equal 2. For example, flags 2 or 6
                // give false, while 0, 1 or 3 give true; force is bit 0. When S returns false for
                // these, the body is skipped and V is called instead.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(force, changed)) {
                    wd.a_2 onDismiss = (wd.a_2) this.$colors;
                    String buttonText = (String) this.$paddingValues;
                    boolean enabled = this.$enabled;
                    String title = (String) this.$modifier;
                    wd.a_2 onClick = (wd.a_2) this.$shape;
                    ActionHolder actionHolder = (ActionHolder) this.$verticalArrangement;
                    E0.a_2 icon = (E0.a_2) this.$horizontalAlignment;
                    String label = (String) this.$pickerState;
                    int labelValue = this.$$changed;
                    String detail = (String) this.$items;
                    int detailValue = this.$$default;
                    n0.d_2 content = (n0.d_2) this.$content;
                    // The copy with id 1 runs branch 1 as AppTheme's content. It is wrapped by
                    // n0.i.c with the fixed key 1209475295, and AppTheme gets the ints 3072 and 7.
                    ComponentsKt.AppTheme(false, false, null, n0.i.c(1209475295, new CardContentLambda(enabled, title, onClick, actionHolder, icon, label, labelValue, detail, detailValue, content, onDismiss, buttonText, 1), composerImpl), composerImpl, 3072, 7);
                    break;
                } else {
                    composerImpl.V();
                    break;
                }
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                int flags = ((Number) obj2).intValue();
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(force, changed)) {
                    t0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.B(androidx.compose.foundation.layout.B0_2.d(t0.o_2.b, 1.0f), AppDimens.CONTENT_PADDING);
                    long background = AppColors.CARD_BACKGROUND;
                    // The same radius 16 builds both the background shape and the card shape
                    // passed to d0.e_2.b, so changing one without the other makes them differ.
                    float cornerRadius = 16;
                    t0.r_2 cardModifier = androidx.compose.foundation.y_2.f(paddedModifier, background, I.f_2.b(cornerRadius));
                    I.e_2 cardShape = I.f_2.b(cornerRadius);
                    wd.a_2 onDismiss = (wd.a_2) this.$colors;
                    String buttonText = (String) this.$paddingValues;
                    boolean enabled = this.$enabled;
                    String title = (String) this.$modifier;
                    wd.a_2 onClick = (wd.a_2) this.$shape;
                    ActionHolder actionHolder = (ActionHolder) this.$verticalArrangement;
                    E0.a_2 icon = (E0.a_2) this.$horizontalAlignment;
                    String label = (String) this.$pickerState;
                    int labelValue = this.$$changed;
                    String detail = (String) this.$items;
                    int detailValue = this.$$default;
                    n0.d_2 content = (n0.d_2) this.$content;
                    // InfoCard receives the same twelve values this branch read from the fields,
                    // in the second constructor's order, as the card's content.
                    d0.e_2.b(cardModifier, cardShape, null, null, null, n0.i.c(-32850643, new InfoCard(enabled, title, onClick, actionHolder, icon, label, labelValue, detail, detailValue, content, onDismiss, buttonText), composerImpl), composerImpl, 196608, 28);
                    break;
                } else {
                    composerImpl.V();
                    break;
                }
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored changed flags before t_2.L, so stored 4 becomes 5.
                // The defaults value goes to t_2.L without that bit.
                int changed = androidx.compose.runtime.t_2.L(this.$$changed | 1);
                int defaults = androidx.compose.runtime.t_2.L(this.$$default);
                // The argument order matches the first constructor's parameter order, followed by
                // the composer and the two flag ints.
                z4.u_2.e((t0.r_2) this.$modifier, (E.w_2) this.$pickerState, (E.c_2) this.$items, (androidx.compose.foundation.layout.s0_2) this.$paddingValues, (y.k) this.$shape, this.$enabled, (androidx.compose.foundation.t_2) this.$colors, (androidx.compose.foundation.layout.g_2) this.$verticalArrangement, (androidx.compose.foundation.layout.e_2) this.$horizontalAlignment, (wd.c_2) this.$content, composer, changed, defaults);
                break;
            }
        }
        return app.runtime2.A_2.a;
    }
}

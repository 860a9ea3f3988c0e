/*
 * Three-argument composable lambda that lays out a text field: given the inner field content, the
 * composer and change flags, it calls TextFieldDefaults.TextFieldLayout with the captured label,
 * placeholder, supporting text, colors and shape. Each run builds the container slot as a
 * ContentComposable carrying the same enabled flag, interaction source, colors and shape. The two
 * kinds differ in where the text comes from and in which layout slots the label, placeholder and
 * supporting text fill; state must be a String for kind 0 and a SelectionState otherwise, or the
 * cast fails.
 */
package app.compose.lambda;

import app.recipe.state.InteractionSource;

public final class ListItemComposable implements functions.ComposableFunction3 {
    public final int kind;
    public final Object state;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final boolean readOnly;
    public final app.input.ConstantOffsetMapping offsetMapping;
    public final lambdas.ComposableFunction label;
    public final lambdas.ComposableFunction placeholder;
    public final lambdas.ComposableFunction supporting;
    public final TextFieldColors colors;
    public final graphics.ContainerShape textStyle;

    public ListItemComposable(Object state, boolean enabled, boolean readOnly, app.input.ConstantOffsetMapping offsetMapping,
                              InteractionSource interactionSource, lambdas.ComposableFunction label, lambdas.ComposableFunction placeholder,
                              lambdas.ComposableFunction supporting, TextFieldColors colors, graphics.ContainerShape textStyle, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.offsetMapping = offsetMapping;
        this.interactionSource = interactionSource;
        this.label = label;
        this.placeholder = placeholder;
        this.supporting = supporting;
        this.colors = colors;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kind 0 holds the text itself; other kinds read it from a selection state.
        switch (this.kind) {
            case 0:
                functions.Function2 function2 = (functions.Function2) p0;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p1;
                int intValue = ((Number) p2).intValue();
                // When neither bit of mask 6 is set, bit 4 or bit 2 is added depending on
                // composer.h for the inner content, so 0 becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((androidx.compose.runtime.r_2) composer).h(function2) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16; only a masked value of 18 gives false, so 2|16
                // yields false while 4|16, or any value with bit 0, yields true.
                boolean z = (intValue & 19) != 18;
                int flags = intValue & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(flags, z)) {
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    String str = (String) this.state;
                    TextFieldColors textFieldColors = this.colors;
                    graphics.ContainerShape shape = this.textStyle;
                    boolean z2 = this.enabled;
                    InteractionSource interactionSource = this.interactionSource;
                    lambdas.ComposableFunction container = lambdas.ComposableLambdaFactory.composableLambda(-656940872, new ContentComposable(z2, interactionSource, textFieldColors, shape, 0), composerImpl);
                    lambdas.ComposableFunction composableFunction = this.supporting;
                    // Kind 0 fills the label, placeholder and supporting slots in order and passes
                    // null after them; (intValue << 3) & 112 moves the content's flag bits into
                    // place, turning 4 into 32 and 2 into 16.
                    textFieldDefaults.TextFieldLayout(str, function2, z2, this.readOnly, this.offsetMapping, interactionSource, this.label, this.placeholder, composableFunction, null, textFieldColors, null, container, composerImpl, (intValue << 3) & 112);
                } else {
                    composerImpl.V();
                }
                return app.runtime2.Unit.UNIT;
            default:
                functions.Function2 function22 = (functions.Function2) p0;
                androidx.compose.runtime.m_2 composer2 = (androidx.compose.runtime.m_2) p1;
                int intValue2 = ((Number) p2).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((androidx.compose.runtime.r_2) composer2).h(function22) ? 4 : 2;
                }
                boolean z3 = (intValue2 & 19) != 18;
                int flags2 = intValue2 & 1;
                androidx.compose.runtime.r_2 composerImpl2 = (androidx.compose.runtime.r_2) composer2;
                if (composerImpl2.S(flags2, z3)) {
                    TextFieldDefaults textFieldDefaults2 = TextFieldDefaults.INSTANCE;
                    // Reads the current text out of the selection state's value on every run of
                    // the lambda.
                    String str2 = ((app.input.SelectionState) this.state).value.text;
                    TextFieldColors textFieldColors2 = this.colors;
                    graphics.ContainerShape shape2 = this.textStyle;
                    boolean z4 = this.enabled;
                    InteractionSource interactionSource2 = this.interactionSource;
                    lambdas.ComposableFunction container2 = lambdas.ComposableLambdaFactory.composableLambda(1409265477, new ContentComposable(z4, interactionSource2, textFieldColors2, shape2, 1), composerImpl2);
                    lambdas.ComposableFunction composableFunction2 = this.placeholder;
                    lambdas.ComposableFunction composableFunction3 = this.supporting;
                    // Slots shift by one against kind 0: null takes the first slot, so label,
                    // placeholder and supporting each move one position later.
                    textFieldDefaults2.TextFieldLayout(str2, function22, z4, this.readOnly, this.offsetMapping, interactionSource2, null, this.label, composableFunction2, composableFunction3, textFieldColors2, null, container2, composerImpl2, (intValue2 << 3) & 112);
                } else {
                    composerImpl2.V();
                }
                return app.runtime2.Unit.UNIT;
        }
    }
}

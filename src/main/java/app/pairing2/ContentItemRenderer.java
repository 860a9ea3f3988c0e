/*
 * Draws one row of a lazy list for three screens, chosen by mode: 0 draws a String as an outlined
 * button, 1 draws VerticalListData inside a column layout node, and any other mode draws a
 * WifiNetworkUiModel followed by a divider. Each branch reads its item from the shared items list
 * at the lazy index and fills in the same change flags before asking the composer whether to draw.
 * Modes 0 and other keep a remembered click action that is rebuilt when the callback or item
 * changes; mode 1 passes onItemClick straight through.
 */
package app.pairing2;

import com.landevo.app.compose.components.VerticalListData;

import app.compose.lambda.ButtonColorSet;
import app.compose.lambda.ButtonStyles;
import app.compose.lambda.Buttons;
import app.compose.lambda.TextFieldLayout;
import app.composable.ComposableLambdaFactory;
import app.dimension.DimensionFactory;
import app.dimension.EdgeInsetsSpec;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function4;
import app.graphics.Color2;
import app.home.CarouselCallback;
import app.layout.Alignment2;
import app.layout.AlignmentKt;
import app.layout.Alignments;
import app.layout.ModifierCompanion;
import app.lazylist.LazyItemScope;
import app.markdown.AppColors;
import app.node.ComposeDefaults;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeSetters;
import app.pairing4.PairingScreensKt;
import app.pairing4.WifiNetworkUiModel;
import app.runtime2.Unit;
import app.ui.content.StringCallbackAction;

import java.util.List;

public final class ContentItemRenderer implements Function4 {

    /**
     * mode decides both the element type items must hold, String for 0, VerticalListData for 1 and
     * WifiNetworkUiModel otherwise, and how it is drawn; a mismatch fails at the cast when the row
     * is drawn.
     */
    public final int mode;
    public final List items;
    /**
     * In modes 0 and other the callback is wrapped in a remembered action with the row's item; in
     * mode 1 it is cast to wd.c_2 and handed to VerticalListItem as is.
     */
    public final Function1 onItemClick;

    public ContentItemRenderer(List list, Function1 onItemClick, int mode) {
        this.mode = mode;
        items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i;
        // empty is compared with what P returns to tell whether a remembered action still has to
        // be created.
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        Function1 click = onItemClick;
        Unit unit = Unit.UNIT;
        List items = this.items;
        int sixteen = 16;
        int two = 2;
        int four = 4;
        switch (this.mode) {
            case 0:
                {
                    LazyItemScope s = (LazyItemScope) scope;
                    i = ((Number) index).intValue();
                    androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
                    int num = ((Number) changed).intValue();
                    // Flag bits for the scope (mask 6) and index (mask 0x30) are filled from the
                    // composer only when the caller left them unset.
                    if ((num & 6) == 0) {
                        num |= (((androidx.compose.runtime.r_2) composerArg).f(s) ? four : two);
                    }
                    if ((num & 0x30) == 0) {
                        num |= (((androidx.compose.runtime.r_2) composerArg).d(i) ? 32 : sixteen);
                    }
                    // The composer decides from the change flags whether the item content runs
                    boolean shouldRun = (num & 0x93) != 146;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composerArg;
                    // If S returns false the row is skipped via V, and none of the item, group or
                    // node calls below happen.
                    if (!composerImpl.S(num & 1, shouldRun)) {
                        composerImpl.V();
                        return unit;
                    }

                    // The index must lie within items; get throws otherwise.
                    String title = (String) items.get(i);
                    composerImpl.b0(1784735206);
                    EdgeInsetsSpec insets = DimensionFactory.of(80);
                    float spacing = ButtonStyles.borderWidth;
                    androidx.compose.foundation.BorderStroke colors = ButtonStyles.border(
                            Color2.neutral,
                            composerImpl,
                            12
                    );
                    ButtonColorSet style = ButtonStyles.colors(AppColors.BUTTON_CONTAINER, AppColors.BUTTON_TEXT, composerImpl);
                    // A new StringCallbackAction(click, title, 1) is stored with m0 when either
                    // check reports a change or P yields empty; the single | runs both checks
                    // every pass.
                    boolean changedFlag = composerImpl.f(click) | composerImpl.f(title);
                    Object _local_onClick = composerImpl.P();
                    if (changedFlag || _local_onClick == empty) {
                        _local_onClick = new StringCallbackAction(click, title, 1);
                        composerImpl.m0(_local_onClick);
                    }
                    // The button content is a composable lambda created under key 1888369004
                    // around TitleContentLambda(title, 0); the remembered action is the click
                    // handler.
                    Buttons.outlined((Action) _local_onClick, ComposableLambdaFactory.create(1888369004, new TitleContentLambda(title, 0), composerImpl), null, false, insets, style, null, colors, composerImpl, 48, 1340);
                    // p(false) pairs with the b0 call that opened this row.
                    composerImpl.p(false);
                    return unit;
                }
            case 1:
                {
                    LazyItemScope s = (LazyItemScope) scope;
                    i = ((Number) index).intValue();
                    androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
                    int num = ((Number) changed).intValue();
                    if ((num & 6) == 0) {
                        // Same check as the other branches with the condition inverted: f false
                        // adds 2, f true adds 4.
                        num |= (!((androidx.compose.runtime.r_2) composerArg).f(s) ? 2 : four);
                    }
                    if ((num & 0x30) == 0) {
                        num |= (((androidx.compose.runtime.r_2) composerArg).d(i) ? 32 : sixteen);
                    }
                    boolean shouldRun = (num & 0x93) != 146;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composerArg;
                    if (!composerImpl.S(num & 1, shouldRun)) {
                        composerImpl.V();
                        return unit;
                    }

                    VerticalListData data = (VerticalListData) items.get(i);
                    composerImpl.b0(-721493011);
                    // The column's modifier is derived from the empty companion modifier, so rows
                    // here pick up no outer modifier.
                    Alignment2 padding = androidx.compose.foundation.layout.b_2.D(
                            ModifierCompanion.INSTANCE,
                            25,
                            0.0f,
                            2
                    );
                    androidx.compose.foundation.layout.v_2 rowMeasure = androidx.compose.foundation.layout.u_2.a(
                            androidx.compose.foundation.layout.h_2.c,
                            Alignments.columnAlignment,
                            composerImpl,
                            0
                    );
                    // The key hash, locals and materialized modifier are captured before the node
                    // starts, then written to it by the setters below.
                    int hashCode = Long.hashCode(composerImpl.T);
                    androidx.compose.runtime.j0_2 locals = composerImpl.l();
                    Alignment2 modifierChain = AlignmentKt.materialize(composerImpl, padding);
                    ComposeDefaults.COMPANION.getClass();
                    ComposeNodeFactory ctor = ComposeNodeSetters.create;
                    // Inline layout node: f0 opens a reusable node, it is created with
                    // ComposeNodeSetters.create or reused, its setters run, VerticalListItem is
                    // emitted as its content, and p(true) closes it.
                    composerImpl.f0();
                    // Create the layout node when inserting, otherwise reuse the existing one
                    if (composerImpl.S) {
                        composerImpl.k(ctor);
                    } else {
                        composerImpl.p0();
                    }
                    // Setter order is measure policy, locals, key hash, update, then modifier, the
                    // same order ContentLayoutComposable uses.
                    androidx.compose.runtime.t_2.I(composerImpl, rowMeasure, ComposeNodeSetters.setMeasurePolicy);
                    androidx.compose.runtime.t_2.I(composerImpl, locals, ComposeNodeSetters.setLocals);
                    androidx.compose.runtime.t_2.w(composerImpl, hashCode, ComposeNodeSetters.setKeyHash);
                    androidx.compose.runtime.t_2.E(composerImpl, ComposeNodeSetters.update);
                    androidx.compose.runtime.t_2.I(composerImpl, modifierChain, ComposeNodeSetters.setModifier);
                    // click must be a wd.c_2 or this cast throws; no remembered wrapper is made in
                    // this mode.
                    ComposeCards.VerticalListItem(data, null, (wd.c_2) click, null, composerImpl, 0, 10);
                    // p(true) closes the layout node and then p(false) the b0 group, in that
                    // order.
                    composerImpl.p(true);
                    composerImpl.p(false);
                    return unit;
                }
            default:
                {
                    LazyItemScope s = (LazyItemScope) scope;
                    i = ((Number) index).intValue();
                    androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
                    int num = ((Number) changed).intValue();
                    if ((num & 6) == 0) {
                        num |= (((androidx.compose.runtime.r_2) composerArg).f(s) ? four : two);
                    }
                    if ((num & 0x30) == 0) {
                        num |= (((androidx.compose.runtime.r_2) composerArg).d(i) ? 32 : sixteen);
                    }
                    boolean shouldRun = (num & 0x93) != 146;
                    androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composerArg;
                    if (!composerImpl.S(num & 1, shouldRun)) {
                        composerImpl.V();
                        return unit;
                    }

                    WifiNetworkUiModel network = (WifiNetworkUiModel) items.get(i);
                    composerImpl.b0(1427240983);
                    boolean changedFlag = composerImpl.f(click) | composerImpl.f(network);
                    Object _local_onClick2 = composerImpl.P();
                    if (changedFlag || _local_onClick2 == empty) {
                        // A CarouselCallback built from 7, click and network is stored as this
                        // row's click action and rebuilt when either check reports a change.
                        _local_onClick2 = new CarouselCallback(7, click, network);
                        composerImpl.m0(_local_onClick2);
                    }
                    PairingScreensKt.NetworkListItem(network, (Action) _local_onClick2, null, composerImpl, 0);
                    // A divider follows every network row, including the last one.
                    TextFieldLayout.divider(null, 0.0f, AppColors.DIVIDER, composerImpl, 0, 3);
                    composerImpl.p(false);
                    return unit;
                }
        }
    }
}

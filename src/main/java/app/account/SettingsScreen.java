/*
 * Draws the profile tab from a ProfileTabUiState inside two nested vertical layout nodes. The
 * outer node applies the padding passed in, and the inner one carries the remaining content
 * modifier. Inside them it emits the profile header, a spacer, the menu, another spacer, a
 * followers carousel only when the user has followers, and optional trailing spacing. Click
 * handlers are kept in the composer between runs, and some are rebuilt only when the launcher,
 * context or callback they capture changes. The expanded and dialogState objects are shared with
 * these handlers.
 */
package app.account;

import android.content.Context;

import androidx.compose.foundation.H0_2;
import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import com.landevo.app.R;
import com.landevo.app.network.graphql.model.User;

import app.runtime2.Unit;

import java.util.List;

import hashing.HashUtils;

import ui.Alignment2;
import ui.AlignmentHorizontal;
import ui.Alignments;
import ui.AlignmentKt;
import ui.ModifierCompanion;

import nodes.ComposeDefaults;
import nodes.ComposeNodeFactory;
import nodes.ComposeNodeSetters;
import nodes.ComposeSetter;
import nodes.ComposeSetterNode;

import app.home.HomeStateAction;
import home.BackCallback;

import app.dalvetro.ui.GrillProfileComposablesKt;

import app.pairing2.ComponentsKt;

import app.dispatch.HashAndStringHelper;

import app.markdown.AppDimens;

import app.store.ModifierChainBuilder;

import carousel.CarouselData;

import adapters.AdapterUtils;

import strings.StringUtils;

import launch.Launcher;

import profile.ProfileTabUiState;

import functions.Action;
import functions.Function1;
import functions.Function2;

// Composable content of the profile screen: header, menu and followers carousel
public final class SettingsScreen implements Function2 {
    /**
     * Applied to the outer column's modifier before anything else is laid out.
     */
    public final H0_2 padding;
    public final ProfileTabUiState viewModel;
    public final Launcher launcher;
    public final Action onBack;
    public final Action onSettings;
    public final Action onLogout;
    /**
     * Kept as Object and cast to List when passed to ProfileMenu.
     */
    public final Object menuItems;
    public final Function1 onProfile;
    public final Context context;
    public final Function1 onSelect;
    /**
     * Read on each run for the header's expanded flag, and also captured by the two
     * HomeStateAction handlers.
     */
    public final Z expanded;
    /**
     * Not read here; it is only handed to the PermissionAction given to the menu.
     */
    public final Z dialogState;

    public SettingsScreen(H0_2 padding, ProfileTabUiState viewModel, Launcher launcher, Action onBack, Action onSettings, Action onLogout, List menuItems, Function1 onProfile, Context context, Function1 onSelect, Z expanded, Z dialogState) {
        this.padding = padding;
        this.viewModel = viewModel;
        this.launcher = launcher;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onLogout = onLogout;
        this.menuItems = menuItems;
        this.onProfile = onProfile;
        this.context = context;
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.dialogState = dialogState;
    }

    /**
     * Expects the composer as obj and an Integer as obj2; a null obj2 fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit value = Unit.a;
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        // Only the low two bits matter here. A value whose low bits are 2, such as 2 or 6, makes
        // unskipped false, while low bits of 0, 1 or 3 keep it true.
        boolean unskipped = (intValue & 3) != 2;
        int defaultFlag = intValue & 1;
        r_2 impl = (r_2) composer;
        // If S returns false for these two values, only V is called and none of the content below
        // runs.
        if (impl.S(defaultFlag, unskipped)) {

            ModifierCompanion companion = ModifierCompanion.instance;
            // The outer modifier is built from B0_2.c and the padding, then materialized against
            // the composer before the node's setters run.
            Alignment2 sizeModifier = y_2.s(B0_2.c, this.padding);
            c_2 arrangement = h_2.c;
            AlignmentHorizontal horizontal = Alignments.defaultHorizontal;
            // Both columns use the arrangement h_2.c and the default horizontal alignment; only
            // their modifiers differ.
            v_2 measurePolicy = u_2.a(arrangement, horizontal, impl, 0);
            int hashCode = Long.hashCode(impl.T);
            j0_2 localMap = impl.l();
            Alignment2 materialized = AlignmentKt.materialize(impl, sizeModifier);
            ComposeDefaults.instance.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeSetters.factory;
            impl.f0();
            // The node is made with the factory when the composer's S flag is set, and p0 is
            // called otherwise. After that, five setters are applied in this order: measure
            // policy, composition locals, hash, reset node and modifier.
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.p0();
            }

            ComposeSetter setMeasurePolicy = ComposeNodeSetters.measurePolicy;
            t_2.I(impl, measurePolicy, setMeasurePolicy);

            ComposeSetter setCompositionLocals = ComposeNodeSetters.locals;
            t_2.I(impl, localMap, setCompositionLocals);

            Integer boxedHashCode = hashCode;
            ComposeSetter setHashCode = ComposeNodeSetters.hash;
            t_2.w(impl, boxedHashCode, setHashCode);

            ComposeSetterNode resetSetter = ComposeNodeSetters.reset;
            t_2.E(impl, resetSetter);

            ComposeSetter setModifier = ComposeNodeSetters.modifier;
            t_2.I(impl, materialized, setModifier);
            // The inner modifier wraps B0_2.d(companion, 1.0F) and passes 0 for three padding
            // values and scaledSize(16) for the fourth; the final 7 is a constant.
            Alignment2 padded = androidx.compose.foundation.layout.b_2.F(B0_2.d(companion, 1.0F), 0.0F, 0.0F, 0.0F, ModifierChainBuilder.scaledSize(16, impl), 7);
            c_2 paddedArrangement = h_2.c;

            AlignmentHorizontal paddedHorizontal = Alignments.defaultHorizontal;
            v_2 paddedMeasure = u_2.a(paddedArrangement, paddedHorizontal, impl, 0);
            int inner = Long.hashCode(impl.T);
            j0_2 paddedScope = impl.l();
            Alignment2 paddedCompose = AlignmentKt.materialize(impl, padded);
            impl.f0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.p0();
            }
            t_2.I(impl, paddedMeasure, setMeasurePolicy);
            t_2.I(impl, paddedScope, setCompositionLocals);
            // The inner node gets its hash through HashUtils.applyHash, with the same hash setter
            // and reset node used for the outer node, and then gets its modifier.
            HashUtils.applyHash(inner, impl, setHashCode, impl, resetSetter);
            t_2.I(impl, paddedCompose, setModifier);

            ProfileTabUiState uiState = this.viewModel;
            User profileUser = uiState.getUser();
            // Each cached handler follows one pattern. The value from P is compared with the
            // sentinel l.a, and only on a match is a new action built and passed to m0; otherwise
            // the object P returned is used as it is.
            Object cachedAction1 = impl.P();
            Z expanded = this.expanded;
            androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
            Action action1;
            if (cachedAction1 == empty) {
                // Neither HomeStateAction handler (codes 17 and 18) checks a key, so each one is
                // built once and keeps the expanded object it first captured.
                cachedAction1 = new HomeStateAction((androidx.compose.runtime.MutableState) expanded, 17);
                impl.m0(cachedAction1);
            }
            action1 = (Action) cachedAction1;
            boolean isExpanded = ((Boolean) expanded.getValue()).booleanValue();

            Object cachedAction2 = impl.P();
            Action action2;
            if (cachedAction2 == empty) {
                cachedAction2 = new HomeStateAction((androidx.compose.runtime.MutableState) expanded, 18);
                impl.m0(cachedAction2);
            }
            action2 = (Action) cachedAction2;

            Launcher launcher = this.launcher;
            boolean launcherChanged = impl.h(launcher);
            Object cachedAction3 = impl.P();
            Action action3;
            if (launcherChanged || cachedAction3 == empty) {
                cachedAction3 = new LauncherAction(launcher, 0);
                impl.m0(cachedAction3);
            }
            action3 = (Action) cachedAction3;

            {
                // hasAvatar becomes false when there is no user, when the avatar is null, or when
                // StringUtils.isBlank returns true for it. For example, a null user gives false
                // without any avatar being read.
                boolean hasAvatar = true;
                User user = uiState.getUser();
                String avatar2;
                if (user != null) {
                    avatar2 = user.getAvatar();
                } else {
                    avatar2 = null;
                }
                if (avatar2 == null || StringUtils.isBlank(avatar2)) {
                    hasAvatar = false;
                }

                Action onEdit = action1;
                Action onShare = action2;
                Action onRefresh = action3;
                // The header receives the three cached handlers and also onBack, onSettings and
                // onLogout directly. The trailing ints 1597440, 0 and 2 are passed as constants.
                GrillProfileComposablesKt.ProfileHeader(profileUser, null, uiState.getSavedRecipeCount(),
                        uiState.isUploadingAvatar(), onEdit, isExpanded, onShare, onRefresh,
                        this.onBack, hasAvatar, this.onSettings, this.onLogout, impl, 1597440, 0, 2);
            }

            // Two spacers of 24 scaled units separate the header from the menu and the menu from
            // the carousel.
            Alignment2 firstSpacer = B0_2.f(companion, ModifierChainBuilder.scaledSize(24, impl));
            androidx.compose.foundation.layout.b_2.g(impl, firstSpacer);

            Context context = this.context;
            boolean contextChanged = impl.h(context);
            Object cachedAction5 = impl.P();
            Action action5;
            // The menu's kind 0 PermissionAction is rebuilt only when h reports a context change;
            // a different dialogState object alone does not replace it.
            if (contextChanged || cachedAction5 == empty) {
                cachedAction5 = new PermissionAction(context, dialogState, 0);
                impl.m0(cachedAction5);
            }
            action5 = (Action) cachedAction5;

            GrillProfileComposablesKt.ProfileMenu((List) this.menuItems, null, this.onProfile, action5, impl, 8);

            Alignment2 secondSpacer = B0_2.f(companion, ModifierChainBuilder.scaledSize(24, impl));
            androidx.compose.foundation.layout.b_2.g(impl, secondSpacer);

            // The followers list decides the key passed to b0: 792782293 with the carousel and
            // 784195324 with nothing inside. The single p(false) after the branch follows either
            // one.
            boolean hasFollowers = !uiState.getFollowers().isEmpty();
            if (hasFollowers) {
                impl.b0(792782293);
                String title1 = AdapterUtils.stringResource(R.string.following_label, impl);
                CarouselData carouselType = CarouselData.C5;

                Function1 onSelect = this.onSelect;
                // onSelect is wrapped in BackCallback(8, ...), which is rebuilt whenever f returns
                // true for it.
                boolean selectChanged = impl.f(onSelect);
                Object cachedBackCallback = impl.P();
                Function1 onSelectAction;
                if (selectChanged || cachedBackCallback == empty) {
                    cachedBackCallback = new BackCallback(8, onSelect);
                    impl.m0(cachedBackCallback);
                }
                onSelectAction = (Function1) cachedBackCallback;

                // The title comes from the following_label string resource and the type is
                // CarouselData.C5; all remaining arguments are constants.
                ComponentsKt.CarouselSection(title1, uiState.getFollowers(), carouselType,
                        onSelectAction, null, null, false, 0L, 0L, 0L, impl, 25024, 0x3e0);
            } else {
                impl.b0(784195324);
            }
            impl.p(false);

            // When grill padding is not requested, the else branch calls b0 with 784195324 and
            // then p(false) at once.
            if (uiState.getShouldShowGrillPadding()) {
                impl.b0(793435246);
                HashAndStringHelper.addSpacing(companion, AppDimens.spacing, impl, false);
            } else {
                impl.b0(784195324);
                impl.p(false);
            }

            // These two p(true) calls are the last steps, one for each of the two nodes started
            // above.
            impl.p(true);
            impl.p(true);
        } else {
            impl.V();
        }
        return value;
    }
}

/*
 * Adapts ten different composable calls to one two-argument function of a composer and a
 * changed-flags object, chosen by the integer variant. Each constructor fixes the variant and
 * spreads its arguments over four untyped slots plus an int. Invoke casts the slots back in the
 * matching case, so a slot's type depends entirely on the variant, and a mismatch fails with
 * ClassCastException only when invoke runs. Most cases forward to another composable. Variant 0
 * instead emits a row node itself and fills it with one text per character. All fields are final,
 * so an instance never changes after construction.
 */
package app.pairing2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.t_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.compose.lambda.PairingData;
import app.compose.lambda.PairingOptions;
import app.grill.ui.GrillPlayerScreenKt;
import app.pairing.ui.PairingComposables;
import app.recipe.ui.RecipeComposables;
import app.recipe.viewmodel.RecipeReviewFormViewModel;
import app.runtime2.Unit;
import app.ui.common.DonenessViewsKt;
import app.ui.controller.ControllerComposables;
import app.ui.screen.AppHelpers;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.google.android.gms.internal.measurement.G1_2;
import n0.ComposableFunction;
import n0.ComposableLambdaFactory;
import S0.ComposeNodeFactory;
import S0.ComposeNodeSetters;
import t0.AlignmentKt;
import t0.Alignments;
import t0.Modifier;
import t0.ModifierCompanion;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;
import wd.Action;
import wd.Function1;
import wd.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable content lambdas; {@link #variant} selects which composable is invoked.
 */
public final class ContentLambda2 implements Function2 {

    /**
     * Selects the case in invoke. Values 0 to 8 each have their own case; every other value,
     * including the 9 set by the ArrayList constructor, falls to the default pager call.
     */
    public final int variant;
    /**
     * Untyped slot whose type follows the variant: a Modifier in 0 and 9, a List in 1, a String in
     * 2, a Recipe in 3, PairingData in 4, an Action in 5 and 7, a Boolean in 8, and the first
     * forwarded value in 6.
     */
    public final Object modifier;
    /**
     * Holds a char[] in 0, a Function1 in 1 and 5, an Action in 2, 3 and 7, PairingOptions in 4, a
     * Lifecycle.State in 8, an ArrayList in 9, and the second forwarded value in 6.
     */
    public final Object chars;
    /**
     * Holds the optional suffix String in 0, which may be null. In the other variants it is an
     * Action, String, ComposableFunction, LifecycleOwner, view model or the third forwarded value,
     * depending on the case.
     */
    public final Object label;
    /**
     * Holds the ComposableFunction applied to each character and to the suffix in 0, and the
     * function itself in 6. In the other variants it is a forwarded argument of the type its case
     * casts to.
     */
    public final Object content;
    /**
     * Read three ways: as the per-character step multiplied by the index in variant 0, as a plain
     * int argument in variants 1 and 9 (which pass a fixed 1 to t_2.L), and as the caller's flags
     * given to t_2.L in the remaining cases.
     */
    public final int changed;

    /**
     * Accepts any variant. Variants 0, 3, 7 and 8 have no dedicated constructor and can only be
     * built here, so callers must place each argument in the slot that case casts.
     */
    public ContentLambda2(int changed, int variant, Object modifier, Object chars, Object label, Object content) {
        this.variant = variant;
        this.modifier = modifier;
        this.chars = chars;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Variant 4: the two ComposableFunction arguments land in content and label, in that order,
     * matching the order pairingContent receives them in invoke.
     */
    public ContentLambda2(PairingData pairingData, ComposableFunction composableFunction, PairingOptions pairingOptions, ComposableFunction composableFunction2, int changed) {
        this.variant = 4;
        this.modifier = pairingData;
        this.content = composableFunction;
        this.chars = pairingOptions;
        this.label = composableFunction2;
        this.changed = changed;
    }

    /**
     * Variant 5: the String goes to label, and the two Function1 values go to chars then content.
     * Invoke hands them to TextFieldWithCounter as its third and fourth arguments.
     */
    public ContentLambda2(String str, Action action, Function1 function1, Function1 function12, int changed) {
        this.variant = 5;
        this.label = str;
        this.modifier = action;
        this.chars = function1;
        this.content = function12;
        this.changed = changed;
    }

    /**
     * Variant 9: here changed holds the int the pager receives as its third argument, not composer
     * flags.
     */
    public ContentLambda2(ArrayList arrayList, TemperatureBackgroundViewModel pagerCallback, int changed, Modifier pagerModifier, Function1 function1, int flags) {
        this.variant = 9;
        this.chars = arrayList;
        this.label = pagerCallback;
        this.changed = changed;
        this.modifier = pagerModifier;
        this.content = function1;
    }

    /**
     * Variant 1: the int is kept in changed and later passed straight to G1_2.c as its second
     * argument.
     */
    public ContentLambda2(List list, int changed, Function1 function1, Action action, Action action2, int flags) {
        this.variant = 1;
        this.modifier = list;
        this.changed = changed;
        this.chars = function1;
        this.label = action;
        this.content = action2;
    }

    /**
     * Variant 6: stores a function and three values that invoke passes back to it unchanged, in
     * first, second, third order.
     */
    public ContentLambda2(ComposableFunction composableFunction, Object first, Object second, Object third, int changed) {
        this.variant = 6;
        this.content = composableFunction;
        this.modifier = first;
        this.chars = second;
        this.label = third;
        this.changed = changed;
    }

    /**
     * Variant 2: str goes to label and str2 to modifier. Invoke passes label before modifier, so
     * ProfileHeaderCard still receives str then str2.
     */
    public ContentLambda2(ComposableFunction composableFunction, String str, String str2, Action action, int changed) {
        this.variant = 2;
        this.content = composableFunction;
        this.label = str;
        this.modifier = str2;
        this.chars = action;
        this.changed = changed;
    }

    /**
     * Runs the case for variant using the composer from the first argument. Only variant 0 reads
     * the second argument, as Integer flags; every case returns Unit.UNIT.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedObject;
                // The low two bits and bit 0 of the flags are handed to composerImpl.S, which
                // decides whether the body runs. When S returns false, the else branch calls V and
                // nothing below is emitted.
                boolean changedParams = (flags & 3) != 2;
                int forceFlag = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(forceFlag, changedParams)) {
                    Modifier rowModifier = B0_2.s((Modifier) this.modifier, 1);
                    x0_2 rowPolicy = w0_2.a(h_2.a, Alignments.Top, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    Modifier materialized = AlignmentKt.materialize(composerImpl, rowModifier);
                    ComposeNodeFactory constructor = ComposeNodeSetters.Constructor;
                    // f0 must come before either k or p0, and the setter calls that follow apply
                    // to the node just started. That node stays open until the p(true) at the end
                    // of this case.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, rowPolicy, ComposeNodeSetters.SetMeasurePolicy);
                    t_2.I(composerImpl, localMap, ComposeNodeSetters.SetLocalMap);
                    t_2.w(composerImpl, keyHash, ComposeNodeSetters.SetCompoundKeyHash);
                    t_2.E(composerImpl, ComposeNodeSetters.SetUpdate);
                    t_2.I(composerImpl, materialized, ComposeNodeSetters.SetModifier);
                    // Group keyed -1482304464 wraps the character loop and is closed by the
                    // p(false) right after it.
                    composerImpl.b0(-1482304464);
                    char[] characters = (char[]) this.chars;
                    int length = characters.length;
                    int index = 0;
                    ComposableFunction labelContent;
                    // One text per character, each delayed by its index times the step in changed
                    while (true) {
                        // content is cast on every pass before the bound check. This means
                        // labelContent is assigned even for an empty array and is usable for the
                        // suffix after the loop.
                        labelContent = (ComposableFunction) this.content;
                        if (index >= length) {
                            break;
                        }
                        // The fourth argument is index times changed. With changed 40, the first
                        // character gets 0 and the third (index 2) gets 80. Each text also gets a
                        // remembered ContentSlot wrapping the same labelContent.
                        ComposeCards.showText(String.valueOf(characters[index]), null, 0, index * this.changed, null,
                                (kotlin.jvm.functions.Function2) ComposableLambdaFactory.rememberComposableLambda(1902458324, new ContentSlot(labelContent, 1), composerImpl),
                                composerImpl, 196608, 22);
                        index++;
                    }
                    composerImpl.p(false);
                    String suffix = (String) this.label;
                    // A null label emits only an empty group under key 1292373089. A non-null
                    // label runs labelContent with the suffix under key 1293504899. Either way
                    // exactly one group is open for the p(false) below to close.
                    if (suffix != null) {
                        composerImpl.b0(1293504899);
                        labelContent.invoke(suffix, composerImpl, Integer.valueOf(0));
                    } else {
                        composerImpl.b0(1292373089);
                    }
                    composerImpl.p(false);
                    // Closes the row node started by f0 above.
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                // Uses a fixed 1 rather than changed, since changed is passed as a data argument
                // in this variant.
                int updatedFlags = t_2.L(1);
                Action action = (Action) this.label;
                Action action2 = (Action) this.content;
                G1_2.c((List) this.modifier, this.changed, (Function1) this.chars, action, action2, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                // Forwarded flags are changed with bit 0 forced on, passed through t_2.L. Cases 3,
                // 4, 5, 7 and 8 follow the same pattern.
                int updatedFlags = t_2.L(this.changed | 1);
                ComposableFunction composableFunction = (ComposableFunction) this.content;
                String str = (String) this.modifier;
                Action action = (Action) this.chars;
                DonenessViewsKt.ProfileHeaderCard(composableFunction, (String) this.label, str, action, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed | 1);
                Action action = (Action) this.label;
                RecipeReviewFormViewModel recipeReviewFormViewModel = (RecipeReviewFormViewModel) this.content;
                RecipeComposables.RecipeReviewForm((Recipe) this.modifier, (Action) this.chars, action, recipeReviewFormViewModel, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed | 1);
                ComposableFunction composableFunction = (ComposableFunction) this.content;
                ComposableFunction composableFunction2 = (ComposableFunction) this.label;
                PairingComposables.pairingContent((PairingData) this.modifier, composableFunction, (PairingOptions) this.chars, composableFunction2, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed | 1);
                AppHelpers.TextFieldWithCounter((String) this.label, (Action) this.modifier, (Function1) this.chars, (Function1) this.content, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed) | 1;
                ((ComposableFunction) this.content).invoke(this.modifier, this.chars, this.label, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed | 1);
                Action action = (Action) this.label;
                ModifierCompanion modifierCompanion = (ModifierCompanion) this.content;
                ControllerComposables.ControllerPanel((Action) this.modifier, (Action) this.chars, action, modifierCompanion, composer, updatedFlags);
                return Unit.UNIT;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = t_2.L(this.changed | 1);
                // Casting null to Boolean succeeds, so a null in modifier reaches
                // LifecycleAwareContent as null instead of failing here.
                Boolean bool = (Boolean) this.modifier;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.label;
                Function1 function1 = (Function1) this.content;
                AppHelpers.LifecycleAwareContent(bool, (Lifecycle.State) this.chars, lifecycleOwner, function1, composer, updatedFlags);
                return Unit.UNIT;
            }
            default: {
                Composer composer = (Composer) composerObject;
                // As in case 1, a fixed 1 is used because changed carries the pager's int argument
                // here.
                int updatedFlags = t_2.L(1);
                ArrayList arrayList = (ArrayList) this.chars;
                Modifier pagerModifier = (Modifier) this.modifier;
                Function1 function1 = (Function1) this.content;
                // The function and composer are cast again to the parameter types grillPlayerPager
                // declares. A composer that is not an m_2 fails at this call.
                GrillPlayerScreenKt.grillPlayerPager(arrayList, (TemperatureBackgroundViewModel) this.label, this.changed, pagerModifier, (wd.c_2) function1, (androidx.compose.runtime.m_2) composer, updatedFlags);
                return Unit.UNIT;
            }
        }
    }
}

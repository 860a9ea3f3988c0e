/*
 * Stores up to three captured arguments plus one int, and on invoke makes one of 28 calls chosen
 * by kind: cases 0 to 26, plus the default. Each branch casts the arguments back to the types that
 * call needs. Each constructor either fixes the kind or takes it as a parameter, and decides which
 * of arg1, arg2 and arg3 holds each value. The branch for that kind must read the slots in the
 * same layout. Most branches pass changedFlags with its lowest bit set through t_2.L, but a few
 * pass it as an ordinary argument.
 */
package app.ui.content;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.lazy.layout.N_2;
import androidx.compose.foundation.lazy.layout.o0_2;
import androidx.compose.runtime.D_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.runtime2.BaseFunction;
import app.runtime2.Unit;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.landevo.app.network.graphql.model.Article;
import com.landevo.app.network.graphql.model.ZendaTraHero;
import com.landevo.app.network.graphql.model.LearnContentItem;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.RecipeStepsUiState;

import composable.ComposableFunction;
import composable.ComposableLambdaFactory;

import config.ConfigResolver;

import app.ui.common.DonenessViewsKt;

import draggable.AnchorComposables;
import draggable.AnchorSpec;
import app.draggable.AnchorState;

import app.ui.error.ErrorDialogs;

import extras.ViewModelExtras;

import finishing.PairingScreens;

import functions.Action;
import functions.Function1;
import functions.Function2;

import gesture.GestureEvent;

import app.zendatra.ui.ZendaTraScreensKt;

import holders.KeyedHolder;

import app.ui.screen.AppHelpers;

import images.ContentWrapper;

import inputs.InputComposables;

import articles.ArticleSummary;

import material.InputState;
import material.MaterialComponents;
import material.MaterialState;

import measure.DensityScope;

import media.ImageModel;

import app.pairing.actions.PairingComponentsKtKt;

import panels.PanelComposables;
import panels.PanelState;

import app.recipe.ui.RecipeComposables;

import res.ResourceComposables;

import saveable.StateHolder;

import pairing.PairingScreensKt;

import selection.SelectionComposables;

import shapes.ShapeSpec;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;

import app.recipe.viewmodel.RecipeIngredientsViewModel;

import widgets.WidgetComposables;

// Restartable composable lambdas; kind selects which composable is called again.
public final class ComposableDispatch implements Function2 {
    /**
     * Picks the switch branch. Values 0 to 26 each have their own case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Usually treated as a bit set whose lowest bit is forced on before it goes through t_2.L. For
     * kinds 5, 12, 19, 25 and 26 it is instead passed as a plain number or a separate argument.
     */
    public final int changedFlags;
    /**
     * These untyped slots are cast only inside invoke, so a value of the wrong type stored for a
     * kind throws ClassCastException at call time, not when the object is built.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds kind 25, where changedFlags becomes the leading argument of StepHeader and t_2.L(1)
     * is passed as the flag value.
     */
    public ComposableDispatch(int changedFlags, String arg1, String arg2, ModifierCompanion arg3, int ignoredFlags) {
        this.kind = 25;
        this.changedFlags = changedFlags;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Builds kind 5. Here changedFlags is a number that DensityScope.toDp converts into the size
     * given to B0_2.f, not a flag set.
     */
    public ComposableDispatch(ImageModel arg1, DensityScope arg2, int changedFlags, ComposableFunction arg3) {
        this.kind = 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
        this.arg3 = arg3;
    }

    /**
     * Builds kind 12. arg2 and arg3 are forwarded uncast, and changedFlags is passed positionally
     * between them.
     */
    public ComposableDispatch(N_2 arg1, Object arg2, int changedFlags, Object arg3, int ignoredFlags) {
        this.kind = 12;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
        this.arg3 = arg3;
    }

    public ComposableDispatch(InputState arg1, Z arg2, ComposableFunction arg3, int changedFlags) {
        this.kind = 15;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes its kind from the caller. The function goes into arg2 and the second object into arg3,
     * the reverse of their parameter order.
     */
    public ComposableDispatch(Object obj, Object obj2, BaseFunction function, int i, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.arg3 = obj2;
        this.arg2 = function;
        this.changedFlags = i;
    }

    /**
     * Takes its kind from the caller, as the last parameter, and stores the three objects in
     * parameter order.
     */
    public ComposableDispatch(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.changedFlags = i;
    }

    public ComposableDispatch(String arg1, int changedFlags, String arg2, String arg3) {
        this.kind = 9;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    public ComposableDispatch(String arg1, Action arg2, Modifier arg3, int ignoredFlags, int changedFlags) {
        this.kind = 19;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 6. The Modifier is kept in arg3, and the D_2 value and content go into arg1 and
     * arg2.
     */
    public ComposableDispatch(Modifier arg3, D_2 arg1, ComposableFunction arg2, int changedFlags) {
        this.kind = 6;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 26. changedFlags is passed after t_2.L(1) as a trailing argument, not ORed in.
     */
    public ComposableDispatch(Modifier arg3, PanelState arg1, Function1 arg2, int ignoredFlags, int changedFlags) {
        this.kind = 26;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    public ComposableDispatch(Function1 arg1, Action arg2, Action arg3, int changedFlags) {
        this.kind = 23;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // The second argument must be an Integer or this cast throws. Only kind 5 reads the value.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // OR 1 sets the lowest bit before the value goes through t_2.L. For example, a
                // stored changedFlags of 6 becomes 7, and a stored value of 7 stays 7.
                LearnSectionsKtKt.FeaturedItem((LearnContentItem) this.arg1, (Action) this.arg2, (ui.UiModifier) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 1:
                LearnSectionsKtKt.ProductItem((ArticleSummary) this.arg1, (functions.Callback) this.arg2, (ModifierCompanion) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 2:
                b2_2.a((Article) this.arg1, (Function1) this.arg2, (Function1) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 3:
                ((KeyedHolder) this.arg1).render((Object[]) this.arg2, (Function1) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 4:
                SelectionComposables.Handle((GestureEvent) this.arg1, (ConfigResolver) this.arg3, (Action) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 5: {
                // False only when the low two bits of intValue equal 2. For example, 2 and 6 give
                // false, while 0, 1, 3 and 7 give true.
                boolean shouldRun = (intValue & 3) != 2;
                r_2 composerImpl = (r_2) composer;
                // The check gets the lowest bit of intValue and shouldRun. When it fails,
                // composerImpl.V() is called and nothing is drawn.
                if (composerImpl.S(intValue & 1, shouldRun)) {
                    // Here changedFlags is a size. DensityScope.toDp converts it, and B0_2.f
                    // applies it to the companion modifier.
                    Modifier sized = B0_2.f(ModifierCompanion.INSTANCE, ((DensityScope) this.arg2).toDp(this.changedFlags));
                    // The captured content from arg3 is wrapped in a ContentWrapper with mode 0
                    // and passed to ComposableLambdaFactory.remember under the fixed int key.
                    ComposableFunction content = ComposableLambdaFactory.remember(1959998536, new ContentWrapper((ComposableFunction) this.arg3, 0), composerImpl);
                    // Only the image model, the sized modifier and the wrapped content are
                    // supplied. Every other parameter slot gets null, 0.0F or false, and three
                    // trailing int constants follow.
                    com.bumptech.glide.d_2.g((ImageModel) this.arg1, sized, null, null, 0.0F, null, null, false, null, null,
                            null, content, composerImpl, 0, 24576, 16380);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 6:
                ResourceComposables.Frame((Modifier) this.arg3, (D_2) this.arg1, (ComposableFunction) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 7:
                WidgetComposables.Container((ShapeSpec) this.arg1, (Alignment) this.arg2, (ComposableFunction) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 8:
                WidgetComposables.TextLink((String) this.arg1, (Action) this.arg2, (ModifierCompanion) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 9:
                DonenessViewsKt.DonenessLabel((String) this.arg1, (String) this.arg2, (String) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 10:
                RecipeComposables.Ingredients((Recipe) this.arg1, (Action) this.arg2, (RecipeIngredientsViewModel) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 11:
                RecipeComposables.Steps((RecipeStepsUiState) this.arg1, (Function1) this.arg3, (Action) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 12:
                // Unlike the ORed pattern, changedFlags is passed as an ordinary argument and the
                // flag value is always t_2.L(1).
                androidx.compose.foundation.lazy.layout.n_2.d((N_2) this.arg1, this.arg2, this.changedFlags, this.arg3, composer, t_2.L(1));
                return Unit.UNIT;
            case 13:
                ((o0_2) this.arg1).f(this.arg2, (ComposableFunction) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 14:
                MaterialComponents.Layout((MaterialState) this.arg1, (Modifier) this.arg3, (ComposableFunction) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 15:
                InputComposables.Decorated((InputState) this.arg1, (Z) this.arg2, (ComposableFunction) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 16:
                ZendaTraScreensKt.Hero((ZendaTraHero) this.arg1, (Modifier) this.arg3, (Action) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 17:
                G1_2.a((AnchorState) this.arg1, (Modifier) this.arg3, (ComposableFunction) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 18:
                AnchorComposables.Anchored((AnchorSpec) this.arg1, (Modifier) this.arg3, (ComposableFunction) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 19:
                // The flag value is fixed at t_2.L(1), and changedFlags follows it as an extra
                // trailing argument.
                PairingComponentsKtKt.PairingAction((String) this.arg1, (Action) this.arg2, (Modifier) this.arg3, composer, t_2.L(1), this.changedFlags);
                return Unit.UNIT;
            case 20:
                ((ComposableFunction) this.arg1).invoke(this.arg2, this.arg3, composer, t_2.L(this.changedFlags) | 1);
                return Unit.UNIT;
            case 21:
                ErrorDialogs.showErrorMessage((String) this.arg1, (kotlin.jvm.functions.Function0) this.arg2, (kotlin.jvm.functions.Function0) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 22:
                ((StateHolder) this.arg1).provide(this.arg2, (ComposableFunction) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 23:
                PairingScreensKt.PairingScreen((Function1) this.arg1, (Action) this.arg2, (Action) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 24:
                AppHelpers.LifecycleContent((androidx.lifecycle.LifecycleOwner) this.arg1, (ViewModelExtras) this.arg2, (Function1) this.arg3, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
            case 25:
                // changedFlags is StepHeader's first argument here, followed by the two strings
                // and the companion modifier.
                PairingScreens.StepHeader(this.changedFlags, (String) this.arg1, (String) this.arg2, (ModifierCompanion) this.arg3, composer, t_2.L(1));
                return Unit.UNIT;
            case 26:
                PanelComposables.Panel((Modifier) this.arg3, (PanelState) this.arg1, (Function1) this.arg2, composer, t_2.L(1), this.changedFlags);
                return Unit.UNIT;
            default:
                // Any kind outside 0 to 26 reaches this branch. It casts arg1 to PanelState and
                // arg2 to ComposableFunction, so those slots must hold those types.
                PanelComposables.PanelContent((PanelState) this.arg1, (Modifier) this.arg3, (ComposableFunction) this.arg2, composer, t_2.L(this.changedFlags | 1));
                return Unit.UNIT;
        }
    }
}

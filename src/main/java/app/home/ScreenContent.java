/*
 * Draws one of several Compose screens through a single Callback2 body, and $arity picks which
 * one. Each constructor sets $arity and packs its arguments into eight shared Object slots. Each
 * role puts different arguments in different slots, so invoke casts every slot back using that
 * role's mapping. Role 1 lays out the recipe landing column with its header, carousels and
 * banners. Role 2 wraps a chef screen in ErrorContent, role 4 draws the probe info block with its
 * don't-show-again toggle, and every other value, which only the role 6 constructor sets, draws
 * the add-grill prompt.
 */
package app.home;

import com.landevo.app.R;
import graphics.ColorUtils;

import app.landing.LandingViewModel;

import app.ui.content.CarouselComposeLambda;
import app.ui.content.LearnSectionsKtKt;
import app.ui.content.PromotionalBannerData;

import app.pairing2.ComposeCards;

import app.recipe.ConstantArgLambda;
import app.recipe.OffsetLambda;
import app.recipe.RecipeSearchKtKt;
import app.recipe.RecipesLandingUiState;

import app.markdown.AppColors;
import app.markdown.AppDimens;
import app.markdown.AppTextStyle;

import app.cook.CookScreensKtKt;
import app.cook.StopCookAction;

import app.pelralor.ProbeCookViewModel;



import app.ui.grill.GrillSelectionKt;

import app.dispatch.HashAndStringHelper;

import app.account.PermissionAction;

import app.actions.ActionHolder;

import app.chef.model.ChefUiState;

import app.runtime2.Unit;

import app.animation.transition.AnimationSpecs;
import app.animation.transition.Easings;

import adapters.FunctionAdapter;

import carousel.CarouselData;

import collections.CollectionUtils;

import composition.ComposableBlock;
import composition.ComposableLambdaFactory;


import functions.Action;
import functions.Callback;
import functions.Callback2;

import modifiers.Alignment2;
import modifiers.Alignments;
import modifiers.ModifierCompanion;
import modifiers.ModifierMaterializer;

import nodes.ComposeDefaults;
import nodes.ComposeNodeFactory;
import nodes.ComposeNodeSetters;
import nodes.ComposeSetterNode;

import components.Carousels;

import helpers.HashUtils;

import landing.ActionDispatcher;

import visibility.EnterSpec;
import visibility.ExitSpec;
import visibility.OffsetSpec;
import visibility.TransitionData;
import visibility.Transitions;
import visibility.VisibilityAnimations;

import androidx.compose.foundation.H0_2;
import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.j0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringRes;

import com.landevo.app.network.graphql.model.RecipeCarouselSection;
import com.landevo.app.network.graphql.model.RecipeCarouselType;
import com.landevo.app.network.graphql.model.RecipeContentItem;
import com.landevo.app.network.graphql.model.RecipeContentItemKt;
import com.landevo.app.network.graphql.model.RecipeFeaturedSection;
import com.landevo.app.network.graphql.model.RecipeLandingContent;
import com.landevo.app.network.graphql.model.RecipeLandingModule;
import com.landevo.app.network.graphql.model.RecipePromotionalBanner;
import com.landevo.app.network.graphql.model.recipe.Recipe;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;

import android.content.Context;
import android.content.res.Resources;

// Composable content shared by several screens; $arity selects which body runs.
public final class ScreenContent implements Callback2 {
    // Roles 0 (home screen through HomeScreenKt.HomeScreen), 3 (recipe details through RecipeComposables.RecipeDetailsContent
    // with a functions.Handler) and 5 (Grill Care host: NavigationController, SelectionHelper, CtaAction,
    // ZendaTraActivity.DEFAULT_VALUE) are left out with their constructors: nothing constructs them and they need classes
    // that exist nowhere (ZendaTraActivity draws its own ZendaTraScreen).
    public final int $arity;
    /**
     * Eight untyped slots that all roles share, so the type of a slot depends on $arity. Role 1
     * keeps its RecipesLandingUiState here, role 2 its modifier, role 4 the title string and role
     * 6 the first Z state. A constructor and its branch in invoke must agree on this mapping, or
     * the casts in invoke throw ClassCastException.
     */
    public final Object subject;
    /**
     * Holds the search Action in role 1, the refresh Function0 that role 2 hands to ErrorContent,
     * the dismiss Function0 in role 4 and the second Z state in role 6.
     */
    public final Object action;
    /**
     * Role 1 keeps the recipe click callback here, and the carousels share it. Role 4 keeps its
     * second label string here, so the slot is not always a callback.
     */
    public final Object callback;
    public final Object secondCallback;
    /**
     * Role 1 keeps its scroll state here, role 2 its second action, role 4 the message string and
     * role 6 the Context.
     */
    public final Object auxiliary;
    /**
     * Holds the category callback in role 1, the ChefUiState in role 2, the ProbeCookViewModel in
     * role 4 and the LandingViewModel in role 6.
     */
    public final Object dependency;
    /**
     * Role 1 keeps the Context here, and it turns recipe items into carousel items. Role 2 keeps
     * its third action here, role 4 the first label and role 6 the permission Z state.
     */
    public final Object extra;
    /**
     * Role 1 keeps its banner callback here and role 2 its scroll state. Role 4 keeps the
     * don't-show-again State here, which its branch reads, and role 6 keeps the ActionHolder.
     */
    public final Object trailing;

    /**
     * Role 1: the recipe landing column. The parameters are not stored in slot order: the scroll
     * state goes to auxiliary, the search Action to action and the banner callback to trailing.
     */
    public ScreenContent(RecipesLandingUiState recipesLandingUiState, H0_2 scrollState, Callback onRecipeClick, Callback onSeeAllClick, Action onSearchClick, Callback onCategoryClick, Context context, Callback onBannerClick) {
        this.$arity = 1;
        this.subject = recipesLandingUiState;
        this.auxiliary = scrollState;
        this.callback = onRecipeClick;
        this.secondCallback = onSeeAllClick;
        this.action = onSearchClick;
        this.dependency = onCategoryClick;
        this.extra = context;
        this.trailing = onBannerClick;
    }

    /**
     * Role 2 stores the scroll state in trailing and the second action in auxiliary, the reverse
     * of role 1. invoke reads them back under those names before passing them to
     * CarouselComposeLambda.
     */
    public ScreenContent(t0.r_2 modifier, ChefUiState chefUiState, Function0 onRefresh, Function0 secondAction, H0_2 scrollState, Function0 thirdAction, Function1 firstCallback, Function1 secondCallback) {
        this.$arity = 2;
        this.subject = modifier;
        this.dependency = chefUiState;
        this.action = onRefresh;
        this.auxiliary = secondAction;
        this.trailing = scrollState;
        this.extra = thirdAction;
        this.callback = firstCallback;
        this.secondCallback = secondCallback;
    }

    /**
     * Role 4 stores the three label strings in extra, callback and secondCallback. invoke passes
     * them to probeInfoBlock in that order after the title and message, so moving a slot here
     * changes which label lands in which parameter.
     */
    public ScreenContent(String title, String message, String firstLabel, String secondLabel, String thirdLabel, ProbeCookViewModel probeCookViewModel, Function0 onDismiss, androidx.compose.runtime.State dontShowAgainState) {
        this.$arity = 4;
        this.subject = title;
        this.auxiliary = message;
        this.extra = firstLabel;
        this.callback = secondLabel;
        this.secondCallback = thirdLabel;
        this.dependency = probeCookViewModel;
        this.action = onDismiss;
        this.trailing = dontShowAgainState;
    }

    /**
     * Role 6 is the only constructor that sets a value outside 1, 2 and 4, so it is the only shown
     * way into the default branch of invoke.
     */
    public ScreenContent(Z firstValueState, Z secondValueState, Context context, Z permissionState, LandingViewModel landingViewModel, ActionHolder actionHolder, Callback firstCallback, Callback secondCallback) {
        this.$arity = 6;
        this.subject = firstValueState;
        this.action = secondValueState;
        this.auxiliary = context;
        this.extra = permissionState;
        this.dependency = landingViewModel;
        this.trailing = actionHolder;
        this.callback = firstCallback;
        this.secondCallback = secondCallback;
    }

    /**
     * Every branch uses the same guard. shouldCompose is false only when the low two bits of
     * changed equal binary 10: changed 2 or 6 gives false, while 0, 1, 3 or 5 give true. That flag
     * and changed & 1 go to S. When S returns false the branch calls V() and draws nothing, and
     * every branch returns Unit.UNIT either way.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The same shape is paired with AppColors.BACKGROUND in roles 1 and 2, so both screens get
        // the same background.
        Shape backgroundShape = ColorUtils.rectangle;
        // Each remembered object below is compared against this value. When P() returns something
        // equal to empty, or the matching change check is true, a new object is built and handed
        // to m0; otherwise the object from P() is used as it is.
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        Unit unit = Unit.UNIT;
        // Values 1, 2 and 4 have their own cases. Any other value runs default, which casts the
        // slots the way the role 6 constructor fills them, so adding a new role needs a new case.
        switch (this.$arity) {
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changedFlags = (Integer) changed;
                boolean shouldCompose = (changedFlags & 3) != 2;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(changedFlags & 1, shouldCompose)) {
                    RecipesLandingUiState recipesLandingUiState = (RecipesLandingUiState) this.subject;
                    RecipeLandingContent recipeLandingContent = recipesLandingUiState.getContent();
                    // With null content the branch runs only a b0/p(false) pair under its own key,
                    // and no column, header or carousel is drawn.
                    if (recipeLandingContent == null) {
                        composerImpl.b0(-286128963);
                        composerImpl.p(false);
                    } else {
                        // The non-null path builds an outer column. It fills the available size
                        // with the background, uses the scroll state from auxiliary, and spaces
                        // its children by 16 through the arrangement from h_2.h.
                        composerImpl.b0(-286128962);
                        t0.AnyModifier modifierCompanion = ModifierCompanion.DEFAULT;
                        FillElement fillMaxSize = B0_2.c;
                        long backgroundColor = AppColors.BACKGROUND;
                        Alignment2 scrollModifier = androidx.compose.foundation.y_2.s(androidx.compose.foundation.y_2.f(fillMaxSize, backgroundColor, backgroundShape),
                                (H0_2) this.auxiliary);
                        // This single value of 16 feeds the outer arrangement, the padding calls
                        // that pass it with a trailing 7, and the spacers between sections.
                        // Changing it moves all of them together.
                        float spacing = 16;
                        Alignment2 paddedModifier = androidx.compose.foundation.layout.b_2.F(scrollModifier, 0.0f, 0.0f, 0.0f, spacing, 7);
                        androidx.compose.foundation.layout.AnyArrangement arrangement = androidx.compose.foundation.layout.h_2.h(spacing);
                        t0.AnyAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                        androidx.compose.foundation.layout.v_2 columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, columnAlignment,
                                composerImpl, 6);
                        // Long.hashCode folds the 64-bit T into an int by XOR of its high and low
                        // halves. For example, T equal to 0x1_00000002 gives 1 ^ 2 = 3. The header
                        // column below computes its own value the same way.
                        int compoundHash = Long.hashCode(composerImpl.T);
                        j0_2 localMap = composerImpl.l();
                        Alignment2 materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                        ComposeDefaults.COMPANION.getClass();
                        ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.CONSTRUCTOR;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(composeNodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        // The setter constants are fetched once and reused for the header column.
                        // Both columns apply the same setters in the same order: measure policy,
                        // local map, hash, hash update, then modifier.
                        ComposeSetterNode setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
                        androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, setMeasurePolicy);
                        ComposeSetterNode setLocalMap = ComposeNodeSetters.SET_LOCAL_MAP;
                        androidx.compose.runtime.t_2.I(composerImpl, localMap, setLocalMap);
                        Integer hashValue = compoundHash;
                        ComposeSetterNode setHash = ComposeNodeSetters.SET_HASH;
                        androidx.compose.runtime.t_2.w(composerImpl, hashValue, setHash);
                        S0.NodeSetter updateHash = ComposeNodeSetters.UPDATE_HASH;
                        androidx.compose.runtime.t_2.E(composerImpl, updateHash);
                        ComposeSetterNode setModifier = ComposeNodeSetters.SET_MODIFIER;
                        androidx.compose.runtime.t_2.I(composerImpl, materialized, setModifier);
                        // The header column is full width through B0_2.d(modifierCompanion, 1.0f),
                        // with the same background and padding as the outer column. It holds the
                        // animated visibility, the search label, a 12 spacer and the category
                        // list, and the p(true) after the category list pairs with its setup.
                        Alignment2 headerModifier = androidx.compose.foundation.layout.b_2.F(androidx.compose.foundation.y_2.f(B0_2.d(modifierCompanion,
                                1.0f), backgroundColor, backgroundShape), 0.0f, 0.0f, 0.0f, spacing, 7);
                        androidx.compose.foundation.layout.v_2 headerPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c,
                                columnAlignment, composerImpl, 0);
                        int headerHash = Long.hashCode(composerImpl.T);
                        j0_2 headerLocalMap = composerImpl.l();
                        Alignment2 headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(composeNodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        androidx.compose.runtime.t_2.I(composerImpl, headerPolicy, setMeasurePolicy);
                        androidx.compose.runtime.t_2.I(composerImpl, headerLocalMap, setLocalMap);
                        HashUtils.setUpNode(headerHash, composerImpl, setHash, composerImpl, updateHash);
                        androidx.compose.runtime.t_2.I(composerImpl, headerMaterialized, setModifier);
                        // The search header is hidden while search mode is active.
                        boolean visible = !recipesLandingUiState.isSearchMode();
                        Easing easing = Easings.standard;
                        // Exit joins a fade from Transitions.exit with a slide whose offset comes
                        // from OffsetLambda(7). Both use AnimationSpecs.tween(200, 0, easing, 2),
                        // so the fade and the slide share one timing.
                        ExitSpec exitFade = Transitions.exit(AnimationSpecs.tween(200, 0, easing, 2), 2);
                        TweenSpec exitSpec = AnimationSpecs.tween(200, 0, easing, 2);
                        // No change check is made here: the offset lambda is built only when P()
                        // returns empty and is reused on later passes. The enter lambda below
                        // follows the same rule with OffsetLambda(8).
                        Object exitOffsetObject = composerImpl.P();
                        if (exitOffsetObject == empty) {
                            exitOffsetObject = new OffsetLambda(7);
                            composerImpl.m0(exitOffsetObject);
                        }
                        Callback exitOffset = (Callback) exitOffsetObject;
                        FunctionAdapter exitAdapter = new FunctionAdapter(2, exitOffset);
                        Object exitCompanion = ExitSpec.COMPANION;
                        OffsetSpec exitSlide = new OffsetSpec(exitAdapter, exitSpec);
                        // Only the slide is given to TransitionData, and its other four slots are
                        // null. The slide is then added to the fade with plus, so exit runs both
                        // at once.
                        TransitionData exitData = new TransitionData(null, exitSlide, null, null, null, 125);
                        ExitSpec exitTransition = exitFade.plus(new ExitSpec(exitData));
                        // Enter uses androidx TweenSpec with a 300 ms duration and a 100 ms delay.
                        // That makes it longer and later than the exit values of 200 and 0, and
                        // the enter fade and slide share this timing.
                        EnterSpec enterFade = Transitions.enter(new TweenSpec(300, 100, easing), 2);
                        TweenSpec enterSpec = new TweenSpec(300, 100, easing);
                        Object enterOffsetObject = composerImpl.P();
                        if (enterOffsetObject == empty) {
                            enterOffsetObject = new OffsetLambda(8);
                            composerImpl.m0(enterOffsetObject);
                        }
                        Callback enterOffset = (Callback) enterOffsetObject;
                        FunctionAdapter enterAdapter = new FunctionAdapter(1, enterOffset);
                        Object enterCompanion = EnterSpec.COMPANION;
                        OffsetSpec enterSlide = new OffsetSpec(enterAdapter, enterSpec);
                        TransitionData enterData = new TransitionData(null, enterSlide, null, null, null, 125);
                        // visible switches between the joined enter and exit transitions. 1572870
                        // is the changed-flag argument passed to show.
                        VisibilityAnimations.show(visible, null, enterFade.plus(new EnterSpec(enterData)), exitTransition, null, composerImpl, 1572870);
                        t0.AnyModifier searchModifier = androidx.compose.foundation.layout.b_2.D(B0_2.d(modifierCompanion, 1.0f), AppDimens.INSTANCE.getScreenPadding(), 0.0f, 2);
                        String searchLabel = StringRes.get(R.string.recipe_search_label, composerImpl);
                        Action onSearchClick = (Action) this.action;
                        // The same onSearchClick is passed for both Action parameters, so either
                        // callback of clickableLabel leads to the one search action.
                        RecipeSearchKtKt.clickableLabel(searchLabel, onSearchClick, onSearchClick, searchModifier, composerImpl, 0);
                        androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, 12));
                        // Category names come from the recipe_category_names string array and are
                        // turned into a list. The Resources that load it are taken from
                        // AndroidCompositionLocals_androidKt.c through j, and taps go to the
                        // category callback in dependency.
                        ComposeCards.INSTANCE.CategoryList(kotlin.collections.ArraysKt.toList(((Resources) composerImpl.j(AndroidCompositionLocals_androidKt.c)).getStringArray(R.array.recipe_category_names)), (Callback) this.dependency, null, composerImpl, 0, 4);
                        composerImpl.p(true);
                        // The featured section is optional. When it is null only an empty keyed
                        // pair runs. Otherwise every recipe is converted to a carousel item with
                        // the Context from extra and shown under the section headline in H4 style.
                        RecipeFeaturedSection featuredSection = recipeLandingContent.getFeaturedSection();
                        Callback onRecipeClick = (Callback) this.callback;
                        Context context = (Context) this.extra;
                        if (featuredSection == null) {
                            composerImpl.b0(-449371688);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-449371687);
                            Iterable recipes = featuredSection.getRecipes();
                            ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(recipes, 10));
                            for (RecipeContentItem recipeContentItem : (Iterable<RecipeContentItem>) recipes) {
                                arrayList.add(RecipeContentItemKt.toContentCarouselItem(recipeContentItem, context));
                            }
                            LearnSectionsKtKt.CarouselSection(featuredSection.getHeadline(), arrayList, onRecipeClick, AppTextStyle.H4, composerImpl, 27712);
                            composerImpl.p(false);
                        }
                        androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, spacing));
                        // With no saved recipes, a heading and an empty-state message from string
                        // resources are drawn instead of a carousel, and the see-all callback is
                        // not used.
                        List list = recipesLandingUiState.getSavedRecipes();
                        boolean isEmpty = list.isEmpty();
                        Callback onSeeAllClick = (Callback) this.secondCallback;
                        if (isEmpty) {
                            composerImpl.b0(-447973494);
                            LearnSectionsKtKt.TitledMessage(StringRes.get(R.string.saved_recipes_heading, composerImpl), StringRes.get(R.string.saved_empty_message, composerImpl), null, composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-448672017);
                            // At most five saved recipes are shown. With seven saved, five items
                            // are built and the size check below adds a view-all action. With
                            // exactly five, five items are shown with no action, because the check
                            // is strictly greater than five.
                            Iterable firstRecipes = kotlin.collections.CollectionsKt.take(list, 5);
                            ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(firstRecipes, 10));
                            for (Recipe recipe : (Iterable<Recipe>) firstRecipes) {
                                arrayList2.add(RecipeContentItemKt.toContentCarouselItem(recipe, context));
                            }
                            String savedTitle = StringRes.get(R.string.saved_recipes_heading, composerImpl);
                            CarouselData carouselData = CarouselData.C4;
                            Action onViewAll;
                            if (list.size() > 5) {
                                composerImpl.b0(-448171522);
                                boolean seeAllChanged = composerImpl.f(onSeeAllClick);
                                Object remembered = composerImpl.P();
                                // The view-all Action is rebuilt when f(onSeeAllClick) is true or
                                // P() returns empty. ConstantArgLambda with 0 wraps onSeeAllClick,
                                // so a new see-all callback produces a new Action.
                                if (seeAllChanged || remembered == empty) {
                                    remembered = new ConstantArgLambda(0, onSeeAllClick);
                                    composerImpl.m0(remembered);
                                }
                                onViewAll = (Action) remembered;
                                composerImpl.p(false);
                            } else {
                                composerImpl.b0(-448078957);
                                composerImpl.p(false);
                                onViewAll = null;
                            }
                            // Saved recipes always use layout C4. onViewAll is null when there are
                            // five or fewer, and 1573312 and 928 are the flag arguments.
                            Carousels.show(savedTitle, arrayList2, carouselData, onRecipeClick, onViewAll, null, true, 0L, 0L, 0L, composerImpl, 1573312, 928);
                            composerImpl.p(false);
                        }
                        androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, spacing));
                        // This b0 before the loop pairs with the p(false) after it. Every module
                        // inside the loop is drawn between those two calls.
                        composerImpl.b0(2063774276);
                        // Modules are drawn in list order, and each carousel or banner is followed
                        // by a spacing spacer. Any other module type closes its own pair and
                        // throws NoWhenBranchMatchedException, which propagates out of invoke.
                        for (RecipeLandingModule recipeLandingModule : recipeLandingContent.getModules()) {
                            if (recipeLandingModule instanceof RecipeCarouselSection) {
                                composerImpl.b0(2062686030);
                                RecipeCarouselSection recipeCarouselSection = (RecipeCarouselSection) recipeLandingModule;
                                Iterable recipes2 = recipeCarouselSection.getRecipes();
                                ArrayList arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(recipes2, 10));
                                for (RecipeContentItem recipeContentItem : (Iterable<RecipeContentItem>) recipes2) {
                                    arrayList3.add(RecipeContentItemKt.toContentCarouselItem(recipeContentItem, context));
                                }
                                RecipeCarouselType carouselType = recipeCarouselSection.getCarouselType();
                                CarouselData sectionCarouselData;
                                // CAROUSEL_ONE maps to C1 and CAROUSEL_FOUR to C4. Any other
                                // constant throws, so a new carousel type needs a new case here.
                                switch (carouselType) {
                                    case CAROUSEL_ONE:
                                        sectionCarouselData = CarouselData.C1;
                                        break;
                                    case CAROUSEL_FOUR:
                                        sectionCarouselData = CarouselData.C4;
                                        break;
                                    default:
                                        throw new kotlin.NoWhenBranchMatchedException();
                                }
                                String title = recipeCarouselSection.getTitle();
                                Action onNextPage;
                                // Only sections with a next page get an action: an
                                // ActionDispatcher with 9, the see-all callback and this section.
                                // It is rebuilt when f(onSeeAllClick) or h of the module is true,
                                // so each section keeps its own dispatcher. Without a next page,
                                // onNextPage is null.
                                if (recipeCarouselSection.getHasNextPage()) {
                                    composerImpl.b0(2063454582);
                                    boolean sectionChanged = composerImpl.f(onSeeAllClick) | composerImpl.h(recipeLandingModule);
                                    Object remembered = composerImpl.P();
                                    if (sectionChanged || remembered == empty) {
                                        RecipeCarouselSection recipeCarouselSection2 = (RecipeCarouselSection) recipeLandingModule;
                                        remembered = new ActionDispatcher(9, onSeeAllClick, recipeCarouselSection2);
                                        composerImpl.m0(remembered);
                                    }
                                    onNextPage = (Action) remembered;
                                    composerImpl.p(false);
                                } else {
                                    composerImpl.b0(2063556757);
                                    composerImpl.p(false);
                                    onNextPage = null;
                                }
                                Carousels.show(title, arrayList3, sectionCarouselData, onRecipeClick, onNextPage, null, true, 0L, 0L, 0L, composerImpl, 1572928, 928);
                                androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, spacing));
                            } else if (recipeLandingModule instanceof RecipePromotionalBanner) {
                                composerImpl.b0(2063816631);
                                RecipePromotionalBanner recipePromotionalBanner = (RecipePromotionalBanner) recipeLandingModule;
                                String title2 = recipePromotionalBanner.getTitle();
                                String subtitle = recipePromotionalBanner.getSubtitle();
                                String imageUrl = recipePromotionalBanner.getImageUrl();
                                String ctaText = recipePromotionalBanner.getCtaText();
                                Callback onBannerClick = (Callback) this.trailing;
                                // The banner action is an ActionDispatcher with 10, the banner
                                // callback from trailing and this banner. It is rebuilt when
                                // either check is true. The title, subtitle, image URL and CTA
                                // text pass into PromotionalBannerData as they are.
                                boolean bannerChanged = composerImpl.f(onBannerClick) | composerImpl.h(recipeLandingModule);
                                Object remembered = composerImpl.P();
                                if (bannerChanged || remembered == empty) {
                                    RecipePromotionalBanner recipePromotionalBanner2 = (RecipePromotionalBanner) recipeLandingModule;
                                    remembered = new ActionDispatcher(10, onBannerClick, recipePromotionalBanner2);
                                    composerImpl.m0(remembered);
                                }
                                Action onBannerAction = (Action) remembered;
                                LearnSectionsKtKt.InfoCard(new PromotionalBannerData(title2, subtitle, imageUrl, ctaText, onBannerAction), null, composerImpl, 0);
                                androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, spacing));
                            } else {
                                composerImpl.b0(1174915496);
                                composerImpl.p(false);
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        }
                        composerImpl.p(false);
                        // The extra bottom spacer, sized by AppDimens bottom spacing, appears only
                        // when the state asks for grill padding. Both paths still run a
                        // b0/p(false) pair.
                        if (recipesLandingUiState.getShouldShowGrillPadding()) {
                            composerImpl.b0(-445568390);
                            androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(modifierCompanion, AppDimens.INSTANCE.getBottomSpacing()));
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-456260104);
                            composerImpl.p(false);
                        }
                        // p(true) pairs with the outer column's setup, and p(false) pairs with the
                        // b0 for non-null content. Every b0 in this branch meets one p(false) on
                        // each path, and that balance must hold after any edit.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changedFlags = (Integer) changed;
                boolean shouldCompose = (changedFlags & 3) != 2;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(changedFlags & 1, shouldCompose)) {
                    FillElement fillMaxSize = B0_2.c;
                    // The caller's modifier from subject is extended with fill-max-size and the
                    // background. A box policy from Alignments.BOX_ALIGNMENT then holds the single
                    // ErrorContent child, and the p(true) below pairs with this setup.
                    Alignment2 backgroundModifier = androidx.compose.foundation.y_2.f(((t0.r_2) this.subject).then(fillMaxSize), AppColors.BACKGROUND, backgroundShape);
                    androidx.compose.foundation.layout.PlainMeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.BOX_ALIGNMENT, false);
                    int compoundHash = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    Alignment2 materialized = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
                    ComposeDefaults.COMPANION.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.CONSTRUCTOR;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(composeNodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, ComposeNodeSetters.SET_MEASURE_POLICY);
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, ComposeNodeSetters.SET_LOCAL_MAP);
                    androidx.compose.runtime.t_2.w(composerImpl, compoundHash, ComposeNodeSetters.SET_HASH);
                    androidx.compose.runtime.t_2.E(composerImpl, ComposeNodeSetters.UPDATE_HASH);
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, ComposeNodeSetters.SET_MODIFIER);
                    ChefUiState chefUiState = (ChefUiState) this.dependency;
                    // ErrorContent receives the refreshing flag, the error from the state and the
                    // refresh action from action. Its content block wraps CarouselComposeLambda,
                    // built with the remaining state and callbacks and 4, under key 1543550326.
                    boolean isRefreshing = chefUiState.isRefreshing();
                    Function1 firstCallback = (Function1) this.callback;
                    Function1 secondCallback = (Function1) this.secondCallback;
                    Function0 secondAction = (Function0) this.auxiliary;
                    H0_2 scrollState = (H0_2) this.trailing;
                    Function0 thirdAction = (Function0) this.extra;
                    ComposableBlock content = ComposableLambdaFactory.create(1543550326, new CarouselComposeLambda(chefUiState, secondAction, scrollState, thirdAction, firstCallback, secondCallback, 4), composerImpl);
                    // 12582912 and 120 are the flag arguments passed to ErrorContent. The null and
                    // false values fill its optional parameters.
                    ComposeCards.INSTANCE.ErrorContent(isRefreshing, chefUiState.getError(), (Function0) this.action, null, false, false, null, content, composerImpl, 12582912, 120);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 4: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changedFlags = (Integer) changed;
                boolean shouldCompose = (changedFlags & 3) != 2;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(changedFlags & 1, shouldCompose)) {
                    // The flag is read from the State in trailing on every pass, while changes to
                    // it go through the view model via the toggle callback below.
                    boolean dontShowAgain = (Boolean) ((androidx.compose.runtime.State) this.trailing).getValue();
                    ProbeCookViewModel probeCookViewModel = (ProbeCookViewModel) this.dependency;
                    // The toggle is rebuilt only when h(probeCookViewModel) is true or P() returns
                    // empty. It casts its argument to Boolean, forwards it to
                    // onDontShowAgainChanged and returns Unit.UNIT.
                    boolean viewModelChanged = composerImpl.h(probeCookViewModel);
                    Object rememberedToggle = composerImpl.P();
                    if (viewModelChanged || rememberedToggle == empty) {
                        rememberedToggle = (Callback) checked -> {
                            probeCookViewModel.onDontShowAgainChanged((Boolean) checked);
                            return Unit.UNIT;
                        };
                        composerImpl.m0(rememberedToggle);
                    }
                    Callback onDontShowAgainChanged = (Callback) rememberedToggle;
                    boolean viewModelChanged2 = composerImpl.h(probeCookViewModel);
                    Function0 onDismiss = (Function0) this.action;
                    // Both actions are StopCookAction over the same view model and onDismiss, and
                    // they differ only in the last argument: 0 for the first, 1 for the second.
                    // Each is rebuilt when the view-model check or f(onDismiss) is true.
                    boolean firstChanged = viewModelChanged2 | composerImpl.f(onDismiss);
                    Object rememberedFirst = composerImpl.P();
                    if (firstChanged || rememberedFirst == empty) {
                        rememberedFirst = new StopCookAction(probeCookViewModel, onDismiss::invoke, 0);
                        composerImpl.m0(rememberedFirst);
                    }
                    Function0 firstAction = (Function0) rememberedFirst;
                    boolean secondChanged = composerImpl.h(probeCookViewModel) | composerImpl.f(onDismiss);
                    Object rememberedSecond = composerImpl.P();
                    if (secondChanged || rememberedSecond == empty) {
                        rememberedSecond = new StopCookAction(probeCookViewModel, onDismiss::invoke, 1);
                        composerImpl.m0(rememberedSecond);
                    }
                    Function0 secondAction = (Function0) rememberedSecond;
                    // The argument order fixes the label mapping. After the title from subject and
                    // the message from auxiliary come extra, callback and secondCallback, then the
                    // flag, the toggle and the two actions.
                    CookScreensKtKt.probeInfoBlock((String) this.subject, (String) this.auxiliary, (String) this.extra, (String) this.callback, (String) this.secondCallback, dontShowAgain, onDontShowAgainChanged, firstAction,
                            secondAction, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                int changedFlags = (Integer) changed;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipFlag = changedFlags & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(skipFlag, shouldCompose)) {
                    // Both Z values are read as Number and narrowed with intValue. A Double state
                    // of 3.7 would arrive as 3, and a Long above Integer.MAX_VALUE would wrap.
                    int firstValue = ((Number) ((Z) this.subject).getValue()).intValue();
                    int secondValue = ((Number) ((Z) this.action).getValue()).intValue();
                    Context context = (Context) this.auxiliary;
                    boolean contextChanged = composerImpl.h(context);
                    Object remembered = composerImpl.P();
                    // Only the context is checked, so a different Z in extra by itself does not
                    // rebuild PermissionAction. It is built with 1 as its last argument.
                    if (contextChanged || remembered == empty) {
                        Z permissionState = (Z) this.extra;
                        remembered = new PermissionAction(context, permissionState, 1);
                        composerImpl.m0(remembered);
                    }
                    Action permissionAction = (Action) remembered;
                    Callback firstCallback = (Callback) this.callback;
                    Callback secondCallback = (Callback) this.secondCallback;
                    LandingViewModel landingViewModel = (LandingViewModel) this.dependency;
                    ActionHolder actionHolder = (ActionHolder) this.trailing;
                    // The prompt content is PageComposables, built from the view model, the action
                    // holder, both callbacks and 4, under key -1911392742. 3072 is the flag
                    // argument for AddGrillPrompt.
                    GrillSelectionKt.AddGrillPrompt(firstValue, secondValue, permissionAction, ComposableLambdaFactory.create(-1911392742, new PageComposables(landingViewModel, actionHolder, firstCallback, secondCallback, 4), composerImpl), composerImpl,
                            3072);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}

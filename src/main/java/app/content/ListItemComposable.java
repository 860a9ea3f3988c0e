/*
 * Renders one row of a lazy list from the item scope, index, composer and flag integer. Each
 * variant reads items at that index, casts it to its row type and calls the matching row
 * composable with onItemClick and the extra state object. Flag handling and the guarded body are
 * the same in every arm; only the item type, the use of state and any cached callback differ.
 * Variant 3 and the default arm also keep their click callback across calls and rebuild it only
 * when its inputs change.
 */
package app.content;

import app.grill.actions.GrillActionsKt;
import app.home.CarouselCallback;
import app.input.InputEvent;
import app.markdown.AppColors;
import app.pairing2.ComponentsKt;
import app.search.ActionRunner;
import app.search.SearchScreenKt;
import app.search2.SearchFilterCategory;

import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.network.graphql.model.Article;
import com.landevo.app.network.graphql.model.recipe.IngredientSummary;
import com.landevo.app.network.graphql.model.recipe.RecipeStep;
import com.landevo.app.recipe.model.RecipeIngredientsUiState;
import com.landevo.app.recipe.model.RecipeStepsUiState;

import app.runtime2.A_2;

import java.util.List;

import androidx.compose.ui.platform.SoftwareKeyboardController;

// Item content for lazy lists; variant selects which row composable renders the item at the given index
public final class ListItemComposable implements wd.g_2 {
    /**
     * Selects the arm in invoke: 0 articles, 1 ingredients, 2 recipe steps, 3 input events, 4
     * filter categories, and any other value search strings.
     */
    public final int variant;
    public final List items;
    /**
     * Its type depends on variant: a wd.c_2 for 0, RecipeIngredientsUiState for 1,
     * RecipeStepsUiState for 2, the selected InputEvent for 3, a wd.e_2 for 4, and a
     * SoftwareKeyboardController otherwise. A mismatch throws ClassCastException when the row is
     * drawn.
     */
    public final Object state;
    public final wd.c_2 onItemClick;

    public ListItemComposable(List list, Object obj, wd.c_2 function1, int i) {
        this.variant = i;
        this.items = list;
        this.state = obj;
        this.onItemClick = function1;
    }

    /**
     * Stores the function argument in state, so it fills the same role as the Object parameter of
     * the other constructor.
     */
    public ListItemComposable(List list, wd.c_2 function1, kotlin.Function function, int i) {
        this.variant = i;
        this.items = list;
        this.onItemClick = function1;
        this.state = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object unit;
        switch (this.variant) {
            case 0:
                D.c_2 lazyItemScope = (D.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                m_2 composer = (m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // The flag bits under mask 6 belong to the scope. When they are zero, the
                // composer's f result for lazyItemScope sets 4 if true or 2 otherwise. The index
                // gets the same treatment under mask 48, setting 32 or 16.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((r_2) composer).f(lazyItemScope) ? 4 : 2;
                }
                int i = intValue2;
                if ((intValue2 & 48) == 0) {
                    i |= ((r_2) composer).d(intValue) ? 32 : 16;
                }
                // The row body runs only when S returns true; otherwise V is called. For example,
                // incoming flags 128, plus 2 from the scope and 16 from the index, make i 146, so
                // i & 147 is 146 and the second argument is false. With bit 1 also set, i is 147,
                // the first argument is 1 and the second is true.
                if (((r_2) composer).S(i & 1, (i & 147) != 146)) {
                    // Each b0 call made in this arm is followed by exactly one p(false) after the
                    // row, keeping them paired.
                    Article article = (Article) this.items.get(intValue);
                    ((r_2) composer).b0(645317327);
                    // state is passed as a second wd.c_2 next to onItemClick.
                    b2_2.a(article, this.onItemClick, (wd.c_2) this.state, composer, Article.$stable);
                    ((r_2) composer).p(false);
                } else {
                    ((r_2) composer).V();
                }
                unit = A_2.a;
                return unit;
            case 1:
                D.c_2 lazyItemScope2 = (D.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                m_2 composer2 = (m_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((r_2) composer2).f(lazyItemScope2) ? 4 : 2;
                }
                int i2 = intValue4;
                if ((intValue4 & 48) == 0) {
                    i2 |= ((r_2) composer2).d(intValue3) ? 32 : 16;
                }
                if (((r_2) composer2).S(i2 & 1, (i2 & 147) != 146)) {
                    IngredientSummary ingredientSummary = (IngredientSummary) this.items.get(intValue3);
                    ((r_2) composer2).b0(1880962711);
                    // Only getCurrentMeasurement() from the ingredients state is passed, not the
                    // whole state.
                    ComponentsKt.IngredientRow(ingredientSummary, ((RecipeIngredientsUiState) this.state).getCurrentMeasurement(), this.onItemClick, composer2, IngredientSummary.$stable);
                    ((r_2) composer2).p(false);
                } else {
                    ((r_2) composer2).V();
                }
                unit = A_2.a;
                return unit;
            case 2:
                D.c_2 lazyItemScope3 = (D.c_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                m_2 composer3 = (m_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((r_2) composer3).f(lazyItemScope3) ? 4 : 2;
                }
                int i3 = intValue6;
                if ((intValue6 & 48) == 0) {
                    i3 |= ((r_2) composer3).d(intValue5) ? 32 : 16;
                }
                if (((r_2) composer3).S(i3 & 1, (i3 & 147) != 146)) {
                    RecipeStep recipeStep = (RecipeStep) this.items.get(intValue5);
                    ((r_2) composer3).b0(-200849863);
                    // The third argument marks the last step by comparing the index with the
                    // recipe's step count rather than with items. With 4 steps, index 3 gives true
                    // and indices 0 to 2 give false.
                    z1_2.e(recipeStep, null, intValue5 == ((RecipeStepsUiState) this.state).getRecipe().getSteps().size() - 1, ((RecipeStepsUiState) this.state).getMeasurement(), this.onItemClick, composer3, RecipeStep.$stable);
                    ((r_2) composer3).p(false);
                } else {
                    ((r_2) composer3).V();
                }
                unit = A_2.a;
                return unit;
            case 3:
                D.c_2 lazyItemScope4 = (D.c_2) obj;
                int intValue7 = ((Number) obj2).intValue();
                m_2 composer4 = (m_2) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= ((r_2) composer4).f(lazyItemScope4) ? 4 : 2;
                }
                int i4 = intValue8;
                if ((intValue8 & 48) == 0) {
                    i4 |= ((r_2) composer4).d(intValue7) ? 32 : 16;
                }
                if (((r_2) composer4).S(i4 & 1, (i4 & 147) != 146)) {
                    InputEvent inputEvent = (InputEvent) this.items.get(intValue7);
                    ((r_2) composer4).b0(-546178521);
                    // Selection uses reference equality with the InputEvent held in state, so a
                    // null state selects no row.
                    boolean selected = (InputEvent) this.state == inputEvent;
                    wd.c_2 clickHandler = this.onItemClick;
                    // A new CarouselCallback is built only if clickChanged is true or P() returns
                    // l.a, and then it is passed to m0. Otherwise the object from P() is reused.
                    // The inputs checked are onItemClick and the event's ordinal.
                    boolean clickChanged = ((r_2) composer4).f(clickHandler) | ((r_2) composer4).d(inputEvent.ordinal());
                    Object rememberedClick = ((r_2) composer4).P();
                    if (clickChanged || rememberedClick == l.a) {
                        rememberedClick = new CarouselCallback(5, clickHandler, inputEvent);
                        ((r_2) composer4).m0(rememberedClick);
                    }
                    GrillActionsKt.OptionRow(inputEvent, selected, (wd.a_2) rememberedClick, composer4, 0);
                    InputEvent.Companion.getClass();
                    // A divider follows every option except the final constant of
                    // InputEvent.values(). The last option's branch calls b0 without a divider, so
                    // both branches leave two b0 calls, matched by the two p(false) calls below.
                    if (inputEvent == kotlin.collections.CollectionsKt.last(kotlin.collections.ArraysKt.toList(InputEvent.values()))) {
                        ((r_2) composer4).b0(-549046704);
                    } else {
                        ((r_2) composer4).b0(-545879651);
                        d0.e_2.d(null, 1, AppColors.dividerColor, composer4, 48, 1);
                    }
                    ((r_2) composer4).p(false);
                    ((r_2) composer4).p(false);
                } else {
                    ((r_2) composer4).V();
                }
                unit = A_2.a;
                return unit;
            case 4:
                D.c_2 lazyItemScope5 = (D.c_2) obj;
                int intValue9 = ((Number) obj2).intValue();
                m_2 composer5 = (m_2) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= ((r_2) composer5).f(lazyItemScope5) ? 4 : 2;
                }
                int i5 = intValue10;
                if ((intValue10 & 48) == 0) {
                    i5 |= ((r_2) composer5).d(intValue9) ? 32 : 16;
                }
                if (((r_2) composer5).S(i5 & 1, (i5 & 147) != 146)) {
                    SearchFilterCategory searchFilterCategory = (SearchFilterCategory) this.items.get(intValue9);
                    ((r_2) composer5).b0(909964722);
                    // CategoryRow receives state cast to wd.e_2 together with onItemClick.
                    GrillActionsKt.CategoryRow(searchFilterCategory, this.onItemClick, (wd.e_2) this.state, composer5, 0);
                    ((r_2) composer5).p(false);
                } else {
                    ((r_2) composer5).V();
                }
                unit = A_2.a;
                return unit;
            default:
                D.c_2 lazyItemScope6 = (D.c_2) obj;
                int intValue11 = ((Number) obj2).intValue();
                m_2 composer6 = (m_2) obj3;
                int intValue12 = ((Number) obj4).intValue();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= ((r_2) composer6).f(lazyItemScope6) ? 4 : 2;
                }
                int i6 = intValue12;
                if ((intValue12 & 48) == 0) {
                    i6 |= ((r_2) composer6).d(intValue11) ? 32 : 16;
                }
                if (((r_2) composer6).S(i6 & 1, (i6 & 147) != 146)) {
                    // The item is cast directly; a non-String item throws ClassCastException.
                    String str = (String) this.items.get(intValue11);
                    ((r_2) composer6).b0(-1578175909);
                    SoftwareKeyboardController stateHolder = (SoftwareKeyboardController) this.state;
                    boolean stateChanged = ((r_2) composer6).h(stateHolder);
                    wd.c_2 searchHandler = this.onItemClick;
                    // The cached ActionRunner is rebuilt when the keyboard controller, the handler
                    // or the string changes, so each row's callback captures its own text.
                    boolean actionChanged = stateChanged | ((r_2) composer6).f(searchHandler) | ((r_2) composer6).f(str);
                    Object rememberedAction = ((r_2) composer6).P();
                    if (actionChanged || rememberedAction == l.a) {
                        rememberedAction = new ActionRunner(stateHolder, searchHandler, str);
                        ((r_2) composer6).m0(rememberedAction);
                    }
                    SearchScreenKt.SearchIconMessage(str, (wd.a_2) rememberedAction, null, composer6, 0);
                    ((r_2) composer6).p(false);
                } else {
                    ((r_2) composer6).V();
                }
                unit = A_2.a;
                return unit;
        }
    }
}

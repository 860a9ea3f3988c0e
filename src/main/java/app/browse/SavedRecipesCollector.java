package app.browse;

import flows.FlowCollector;
import flows.MutableStateFlow;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.compose.components.VerticalListData;
import com.landevo.app.network.graphql.model.Asset;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.repository.SavedRecipesPage;
import com.landevo.app.util.Preferences;

import app.coroutines.Continuation;

import app.dispatch.HashAndStringHelper;

import app.runtime2.ResultBox;
import app.runtime2.Unit;

import lists.CollectionUtils;
import lists.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns a saved-recipes page result into see-all state.
 */
public final class SavedRecipesCollector implements FlowCollector {
    public final int kind;
    public final SeeAllViewModel owner;

    public SavedRecipesCollector(SeeAllViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * kind 0 replaces the list with the first page; any other kind appends a further page.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SeeAllUiState seeAllUiState;
        SeeAllUiState seeAllUiState2;
        int i = this.kind;
        SeeAllViewModel seeAllViewModel = this.owner;
        Unit unit = Unit.UNIT;
        switch (i) {
            case 0:
                Object value = ((ResultBox) obj).value;
                // A failed result carries its Throwable; null means the value is a
                // SavedRecipesPage.
                Throwable th = ResultBox.exceptionOf(value);
                if (th == null) {
                    SavedRecipesPage savedRecipesPage = (SavedRecipesPage) value;
                    Iterable<Recipe> recipes = savedRecipesPage.getRecipes();
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(recipes, 10));
                    Iterator<Recipe> it = recipes.iterator();
                    while (it.hasNext()) {
                        Recipe recipe = (Recipe) it.next();
                        String id2 = recipe.getId();
                        String title = recipe.getTitle();
                        // The first asset supplies the image; no asset or no url gives "".
                        Asset asset = (Asset) CollectionsKt.firstOrNull(recipe.getAssets());
                        if (asset == null || (value = asset.getUrl()) == null) {
                            value = "";
                        }
                        arrayList.add(new VerticalListData(id2, title, "", null, (String) value, null, false, 0.0f, "Recipe", null, true, true, null, 4840));
                    }
                    // The next token is stored before the state is published, so a later request
                    // continues after this page.
                    seeAllViewModel.recipeQuery = savedRecipesPage.getNextToken();
                    while (true) {
                        MutableStateFlow stateFlow = seeAllViewModel.uiState;
                        seeAllUiState2 = (SeeAllUiState) stateFlow.getValue();
                        GarrerixApplication application = GarrerixApplication.instance;
                        // The heading is read from a string resource on every retry.
                        String heading = HashAndStringHelper.getString(2132018940, "getString(...)");
                        // The shown count is the user's total saved ids, not the size of this
                        // page.
                        int size = Preferences.INSTANCE.getUser().getSavedContentIds().size();
                        if (stateFlow.compareAndSet(seeAllUiState2, SeeAllUiState.copy$default(seeAllUiState2, false, false, heading, arrayList, new Integer(size), savedRecipesPage.getHasMore(), null, null, false, 322))) {
                            return Unit.UNIT;
                        }
                    }
                } else {
                    while (true) {
                        MutableStateFlow stateFlow2 = seeAllViewModel.uiState;
                        Object value2 = stateFlow2.getValue();
                        SeeAllUiState seeAllUiState3 = (SeeAllUiState) value2;
                        String message = th.getMessage();
                        // A failure without a message falls back to fixed text.
                        if (message == null) {
                            message = "Failed to load saved recipes";
                        }
                        if (stateFlow2.compareAndSet(value2, SeeAllUiState.copy$default(seeAllUiState3, false, false, null, null, null, false, message, null, false, 446))) {
                            return Unit.UNIT;
                        }
                    }
                }
            default:
                Object value3 = ((ResultBox) obj).value;
                Throwable th2 = ResultBox.exceptionOf(value3);
                MutableStateFlow stateFlow3 = seeAllViewModel.uiState;
                if (th2 == null) {
                    SavedRecipesPage savedRecipesPage2 = (SavedRecipesPage) value3;
                    Iterable<Recipe> recipes2 = savedRecipesPage2.getRecipes();
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(recipes2, 10));
                    Iterator<Recipe> it2 = recipes2.iterator();
                    while (it2.hasNext()) {
                        Recipe recipe2 = (Recipe) it2.next();
                        String id3 = recipe2.getId();
                        String title2 = recipe2.getTitle();
                        Asset asset2 = (Asset) CollectionsKt.firstOrNull(recipe2.getAssets());
                        if (asset2 == null || (value3 = asset2.getUrl()) == null) {
                            value3 = "";
                        }
                        arrayList2.add(new VerticalListData(id3, title2, "", null, (String) value3, null, false, 0.0f, "Recipe", null, true, true, null, 4840));
                    }
                    // The token is stored before the state is published, as on the first page.
                    seeAllViewModel.recipeQuery = savedRecipesPage2.getNextToken();
                    do {
                        seeAllUiState = (SeeAllUiState) stateFlow3.getValue();
                    } while (!stateFlow3.compareAndSet(seeAllUiState, SeeAllUiState.copy$default(seeAllUiState, false, false, null, CollectionsKt.plus(seeAllUiState.items, arrayList2), null, savedRecipesPage2.getHasMore(), null, null, false, 469)));
                } else {
                    // A failed extra page is logged and the flags are cleared without setting an
                    // error message.
                    Timber.a.f(th2, "Failed to load more saved recipes");
                    while (true) {
                        SeeAllUiState value4 = (SeeAllUiState) stateFlow3.getValue();
                        if (stateFlow3.compareAndSet(value4, SeeAllUiState.copy$default(value4, false, false, null, null, null, false, null, null, false, 509))) {
                            return unit;
                        }
                    }
                }
                return unit;
        }
    }
}

/*
 * Receives pages of saved recipes and folds them into the see-all screen state held by owner. The
 * kind set at construction picks the mode: kind 0 replaces the list with the first page, and any
 * other kind appends a further page. Each emitted value is unboxed and checked with n_2.a for a
 * Throwable. On success the page is mapped to list rows, and its next token is stored on the owner
 * as its recipe query. State writes use compare-and-set retry loops, so concurrent changes are
 * reread rather than lost.
 */
package app.browse;

import com.landevo.app.R;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.compose.components.VerticalListData;
import com.landevo.app.network.graphql.model.Asset;
import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.repository.SavedRecipesPage;
import com.landevo.app.util.Preferences;

import kotlin.coroutines.Continuation;

import app.dispatch.HashAndStringHelper;

import hd.n_2;
import app.runtime2.Unit;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;

public final class SavedRecipesCollector implements FlowCollector {
    public final int kind;
    public final SeeAllViewModel owner;

    public SavedRecipesCollector(SeeAllViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SeeAllUiState seeAllUiState;
        SeeAllUiState seeAllUiState2;
        int i = this.kind;
        SeeAllViewModel seeAllViewModel = this.owner;
        Unit unit = Unit.UNIT;
        switch (i) {
            case 0:
                Object value = n_2.unbox(obj);
                Throwable th = n_2.a(value);
                if (th == null) {
                    SavedRecipesPage savedRecipesPage = (SavedRecipesPage) value;
                    Iterable<Recipe> recipes = savedRecipesPage.getRecipes();
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(recipes, 10));
                    Iterator<Recipe> it = recipes.iterator();
                    while (it.hasNext()) {
                        Recipe recipe = it.next();
                        String id2 = recipe.getId();
                        String title = recipe.getTitle();
                        // A recipe with no assets, or whose first asset has a null URL, gets an
                        // empty image string. The variable value is reused for the URL because the
                        // page is already held in savedRecipesPage.
                        Asset asset = CollectionsKt.firstOrNull(recipe.getAssets());
                        if (asset == null || (value = asset.getUrl()) == null) {
                            value = "";
                        }
                        // Recipe rows use a 4:3 ratio and the type tag Recipe, and set both
                        // booleans that follow the tag to true.
                        arrayList.add(new VerticalListData(id2, title, "", "", (String) value, "", false, 4f / 3f, "Recipe", "", true, true, null));
                    }
                    seeAllViewModel.setRecipeQuery(savedRecipesPage.getNextToken());
                    while (true) {
                        MutableStateFlow stateFlow = seeAllViewModel.getUiState();
                        seeAllUiState2 = (SeeAllUiState) stateFlow.getValue();
                        GarrerixApplication application = GarrerixApplication.instance;
                        String heading = HashAndStringHelper.getString(R.string.saved_recipes_heading, "getString(...)");
                        int size = Preferences.INSTANCE.getUser().getSavedContentIds().size();
                        // First-page write: loading off, localized heading, items set to this page
                        // only, hasNextPage from the page, and cursor cleared to null. Total count
                        // is the number of the stored user's saved content ids, not the number of
                        // rows loaded; for example, 50 saved ids with a page of 20 recipes show 20
                        // rows and a count of 50. The heading and the count are recomputed on each
                        // retry.
                        if (stateFlow.compareAndSet(seeAllUiState2, seeAllUiState2.copy(false, seeAllUiState2.isLoadingMore(), heading, arrayList, new Integer(size), savedRecipesPage.getHasMore(), seeAllUiState2.getError(), null, seeAllUiState2.getShouldShowGrillPlayerPadding()))) {
                            return Unit.UNIT;
                        }
                    }
                } else {
                    while (true) {
                        MutableStateFlow stateFlow2 = seeAllViewModel.getUiState();
                        Object value2 = stateFlow2.getValue();
                        SeeAllUiState seeAllUiState3 = (SeeAllUiState) value2;
                        // Falls back to a fixed message when the Throwable has none, and leaves
                        // the title and items as they were.
                        String message = th.getMessage();
                        if (message == null) {
                            message = "Failed to load saved recipes";
                        }
                        if (stateFlow2.compareAndSet(value2, seeAllUiState3.copy(false, seeAllUiState3.isLoadingMore(), seeAllUiState3.getTitle(), seeAllUiState3.getItems(), seeAllUiState3.getTotalCount(), seeAllUiState3.getHasNextPage(), message, seeAllUiState3.getEndCursor(), seeAllUiState3.getShouldShowGrillPlayerPadding()))) {
                            return Unit.UNIT;
                        }
                    }
                }
            // Case 0 cannot fall through to here, because each of its loops exits only by
            // returning.
            default:
                Object value3 = n_2.unbox(obj);
                Throwable th2 = n_2.a(value3);
                MutableStateFlow stateFlow3 = seeAllViewModel.getUiState();
                if (th2 == null) {
                    SavedRecipesPage savedRecipesPage2 = (SavedRecipesPage) value3;
                    Iterable<Recipe> recipes2 = savedRecipesPage2.getRecipes();
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(recipes2, 10));
                    Iterator<Recipe> it2 = recipes2.iterator();
                    while (it2.hasNext()) {
                        Recipe recipe2 = it2.next();
                        String id3 = recipe2.getId();
                        String title2 = recipe2.getTitle();
                        Asset asset2 = CollectionsKt.firstOrNull(recipe2.getAssets());
                        if (asset2 == null || (value3 = asset2.getUrl()) == null) {
                            value3 = "";
                        }
                        arrayList2.add(new VerticalListData(id3, title2, "", "", (String) value3, "", false, 4f / 3f, "Recipe", "", true, true, null));
                    }
                    seeAllViewModel.setRecipeQuery(savedRecipesPage2.getNextToken());
                    // Appends this page to the existing items with CollectionsKt.plus, clears only
                    // the loading-more flag, and keeps the loading flag and the total count. For
                    // example, 20 rows already shown plus a page of 20 give 40 rows.
                    do {
                        seeAllUiState = (SeeAllUiState) stateFlow3.getValue();
                    } while (!stateFlow3.compareAndSet(seeAllUiState, seeAllUiState.copy(seeAllUiState.isLoading(), false, seeAllUiState.getTitle(), CollectionsKt.plus(seeAllUiState.getItems(), arrayList2), seeAllUiState.getTotalCount(), savedRecipesPage2.getHasMore(), seeAllUiState.getError(), seeAllUiState.getEndCursor(), seeAllUiState.getShouldShowGrillPlayerPadding())));
                } else {
                    // A failed further page is only logged. The loading-more flag is cleared and
                    // no error message is set, so the rows already shown stay in place.
                    Timber.a.f(th2, "Failed to load more saved recipes");
                    while (true) {
                        SeeAllUiState value4 = (SeeAllUiState) stateFlow3.getValue();
                        if (stateFlow3.compareAndSet(value4, value4.copy(value4.isLoading(), false, value4.getTitle(), value4.getItems(), value4.getTotalCount(), value4.getHasNextPage(), value4.getError(), value4.getEndCursor(), value4.getShouldShowGrillPlayerPadding()))) {
                            return unit;
                        }
                    }
                }
                return unit;
        }
    }
}

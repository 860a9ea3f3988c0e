package app.ui.content2;


import app.dashboard.DialogCallback;
import app.grill.cache.Grill;
import app.grill.cache.GrillCache;
import app.util.ConsumerAdapter;

import com.landevo.app.network.graphql.model.recipe.Recipe;
import com.landevo.app.recipe.model.MakeNowRecipe;
import com.landevo.app.util.Preferences;

import timber.log.Timber;

/**
 * Coroutine that restores a Make Now cooking session for the main grill from persisted preferences.
 *
 * It:
 * 1. Applies the current grill state to the ViewModel
 * 2. Fetches the saved MakeNow recipe from Preferences
 * 3. If the recipe has a title, restores the title and selected recipe and sets cookingActive to true;
 *    otherwise removes the saved recipe
 * 4. Observes grill updates to resume step tracking
 *
 * @see app.ui.content2.MakeNowViewModel
 */
public final class RestoreMakeNowSession extends nd.i implements wd.e_2 {
    public final MakeNowViewModel viewModel;

    public RestoreMakeNowSession(MakeNowViewModel viewModel, ld.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new RestoreMakeNowSession(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so running it inline finishes all work before
        // Unit is returned.
        RestoreMakeNowSession session = (RestoreMakeNowSession) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) obj2);
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        session.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspend = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        Grill mainGrill = GrillCache.Companion.getMainGrill();
        String uuid = null;
        if (mainGrill != null) {
            uuid = mainGrill.getThing().getUuid();
        }
        MakeNowViewModel viewModel = this.viewModel;

        if (uuid != null) {
            // The main grill is read again. If it is null now, no state is applied, but the uuid
            // from the first read still keys the preferences.
            Grill currentGrill = GrillCache.Companion.getMainGrill();
            if (currentGrill != null) {
                viewModel.applyDeviceState(currentGrill);
            }

            Preferences prefs = Preferences.INSTANCE;
            MakeNowRecipe makeNowRecipe = prefs.getMakeNowRecipe(uuid);
            Recipe recipe = null;

            if (makeNowRecipe != null) {
                recipe = makeNowRecipe.getRecipe();
            }
            if ((recipe) != null) {
                String title = recipe.getTitle();

                // A null or empty title counts as no session: the saved recipe is removed, the
                // same as when no recipe is stored.
                if (title != null && title.length() > 0) {
                    viewModel.recipeTitle.setValue(recipe.getTitle());
                    kotlinx.coroutines.flow.MutableStateFlow selectedRecipe = viewModel.selectedRecipe;
                    // The empty loop repeats k with a fresh getValue() until it reports true,
                    // which leaves selectedRecipe holding makeNowRecipe.
                    while (!selectedRecipe.compareAndSet(selectedRecipe.getValue(), makeNowRecipe)) {
                    }
                    Boolean trueValue = Boolean.TRUE;
                    viewModel.cookingActive.setValue(trueValue);
                    Timber.a.a("Observing grill");
                    io.reactivex.Observable grillUpdates = GrillCache.Companion.getGrillUpdates();
                    // Each grill update applies the main grill's state again (status, current step,
                    // total steps), which tracks the progress step.
                    kotlin.jvm.functions.Function1<Object, Object> trackProgressStep = update -> {
                        Grill updatedGrill = GrillCache.Companion.getMainGrill();
                        if (updatedGrill != null) {
                            viewModel.applyDeviceState(updatedGrill);
                        }
                        return kotlin.Unit.INSTANCE;
                    };
                    ConsumerAdapter grillSubscription = new ConsumerAdapter(5, trackProgressStep);
                    DialogCallback errorHandler = new DialogCallback(10);
                    // Every restore with a titled recipe adds a new subscription. It is kept in
                    // viewModel.disposables alongside any earlier ones.
                    io.reactivex.disposables.Disposable disposable = grillUpdates.subscribe(grillSubscription, new ConsumerAdapter(6, errorHandler));
                    io.reactivex.disposables.CompositeDisposable composite = viewModel.disposables;
                    composite.add(disposable);
                } else {
                    prefs.removeMakeNowRecipe(uuid);
                }
            } else {
                prefs.removeMakeNowRecipe(uuid);
            }
        }

        return app.runtime2.A_2.a;
    }
}

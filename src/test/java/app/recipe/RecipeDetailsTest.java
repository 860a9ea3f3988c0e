package app.recipe;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.recipe.viewmodel.RecipeDetailsViewModel;
import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsTest extends Demo {
    /** Tapping a recipe on the home feed opens its details (route recipe_details/{id}), loaded from the GraphQL server; its save button toggles; with Metric chosen its steps read °C. */
    @Test
    public void tappingHomeRecipeOpensDetails() throws Exception {
        Activity main = openMain();
        View root = main.getWindow().getDecorView();
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("Smoked Brisket"); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains("Top Recipes") && screen.contains("Smoked Brisket"));

        assertTrue("tap", tap(root, "Smoked Brisket"));
        for (int i = 0; i < 100 && !screen.contains("By Jordan Pitmaster"); i++) {
            advance(100);
            screen = describe(root);
        }
        // The details screen: the recipe's title, author, description and its ingredients and steps entries.
        assertTrue(screen, screen.contains("Smoked Brisket") && screen.contains("By Jordan Pitmaster"));
        assertTrue(screen, screen.contains("A low and slow Texas-style brisket."));
        assertTrue(screen, screen.contains("Ingredients") && screen.contains("Start cooking"));
        assertTrue(screen, !screen.contains("Top Recipes"));

        // The demo user has saved this recipe: its button unsaves it (unsaveRecipes), then saves it again; the
        // saved state that the next tap reads changes when the server has answered.
        assertTrue(screen, screen.contains("Saved") && tap(root, "Saved"));
        for (int i = 0; i < 300 && RecipeDetailsViewModel.isRecipeSaved("smoked-brisket"); i++) advance(100);
        assertTrue(describe(root), !describe(root).contains("Saved") && tap(root, "Save"));
        for (int i = 0; i < 300 && !RecipeDetailsViewModel.isRecipeSaved("smoked-brisket"); i++) advance(100);
        assertTrue(describe(root), describe(root).contains("Saved"));

        // With Metric chosen (the units Settings keeps), Start cooking gives the steps' temperatures in °C.
        z1_2.E(main).edit().putString("com.landevo.app.recipe_units", "METRIC").apply();
        assertTrue(tap(root, "Start cooking"));
        await(root, "Probe 74°C");
        assertTrue(describe(root), describe(root).contains("Grill 107°C"));
    }

    /** Ingredients offers the recipe's serving sizes (IngredientsServingUpdater); the amounts follow the size chosen. */
    @Test
    public void ingredientsFollowServingSize() throws Exception {
        View root = openMain().getWindow().getDecorView();
        await(root, "Smoked Brisket");
        assertTrue(tap(root, "Smoked Brisket"));
        await(root, "Start cooking");
        assertTrue(tap(root, "Ingredients"));
        await(root, "12 lb Beef brisket");
        assertTrue(describe(root), describe(root).contains("Serves 8") && tap(root, "12"));
        await(root, "18 lb Beef brisket");
        assertTrue(describe(root), describe(root).contains("Serves 12") && describe(root).contains("3 tbsp Salt"));
    }
}

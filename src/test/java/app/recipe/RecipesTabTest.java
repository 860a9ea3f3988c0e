package app.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.landing.ComposeLambda;
import app.recipe.ui.NoteAction;
import app.recipe.viewmodel.RecipeDetailsViewModel;
import app.recipe.viewmodel.RecipeNotesViewModel;
import com.landevo.app.recipe.model.RecipeDetailsUiState;
import com.landevo.app.start.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recipes tab's routes and the recipe screens' notes, reviews, author and share, from the demo account. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTabTest extends Demo {
    View root;

    /** Saved recipes on the recipes tab lists the recipe the server has saved (the saved-content flag handler, id 29). */
    @Test
    public void savedRecipesListed() throws Exception {
        String screen = openRecipesTab();
        String saved = screen.substring(screen.indexOf("Saved recipes"), screen.indexOf("Top Recipes"));
        assertTrue(screen, saved.contains("Smoked Brisket") && !saved.contains("Save recipes to find them here."));
    }

    /** A category chip opens the recipes graph's search route with the category as its query; its filter narrows it. */
    @Test
    public void categoryChipSearches() throws Exception {
        openRecipesTab();
        assertTrue(tap(root, "Beef"));
        String screen = waitFor("1 results");
        assertTrue(screen, screen.contains("Smoked Brisket") && !screen.contains("Pulled Pork"));
        assertTrue(tap(root, "Filter"));
        waitFor("Bake");
        assertTrue(tap(root, "Bake") && tap(root, "Apply"));
        waitFor("No results for \"Beef\"");
    }

    /** Typing starts a search and Search another: the results show once; a category's name finds its recipes. */
    @Test
    public void typedSearchFindsCategoryOnce() throws Exception {
        openRecipesTab();
        assertTrue(tap(root, "Search recipes"));
        waitFor("Filter");
        assertTrue((Boolean) call(findHost(root), "type", "Seafood"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(root, "Search"));
        waitFor("1 results");
        advance(1000);
        String screen = describe(root);
        assertEquals(screen, screen.indexOf("Cedar Plank Salmon"), screen.lastIndexOf("Cedar Plank Salmon"));
    }

    /** More results than a page (22 "Weeknight" recipes, 20 a page): the end of the list loads the next page, once. */
    @Test
    public void searchLoadsNextPageOnce() throws Exception {
        openRecipesTab();
        assertTrue(tap(root, "Search recipes"));
        waitFor("Filter");
        assertTrue((Boolean) call(findHost(root), "type", "Weeknight"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(root, "Search"));
        waitFor("22 results");
        advance(2000);
        String screen = describe(root);
        assertEquals(screen, 22, screen.split("Weeknight Supper ").length - 1);
    }

    /** The filter sheet lists the server's enumerations; a chosen cooking method narrows the search. */
    @Test
    public void filterOptionNarrowsSearch() throws Exception {
        openRecipesTab();
        assertTrue(tap(root, "Search recipes"));
        waitFor("Filter");
        assertTrue(tap(root, "Filter"));
        waitFor("Smoke");
        assertTrue(tap(root, "Smoke") && tap(root, "Apply"));
        String screen = waitFor("2 results");
        assertTrue(screen, screen.contains("Pulled Pork") && !screen.contains("Wood-Fired Pizza"));
    }

    /** A note added on the notes screen is stored by the server: the notes load it again when the screen reopens. */
    @Test
    public void addedNoteIsStored() throws Exception {
        openDetails();
        assertTrue(tap(root, "Notes"));
        waitFor("Pull at 203");
        assertTrue(tap(root, "Add a note"));
        waitFor("Save");
        assertTrue(type(root, "Note", "Rest it two hours") && tap(root, "Save"));
        for (int i = 0; i < 50; i++) advance(100);
        assertTrue(tap(root, "ArrowBack"));
        waitFor("Start cooking");
        assertTrue(tap(root, "Notes"));
        String screen = waitFor("Rest it two hours");
        assertTrue(screen, screen.contains("Pull at 203"));
    }

    /** A note added takes the id the server gives it (the notes screen's save, ComposeLambda role 18), so it can be edited at once. */
    @Test
    public void addedNoteEditedAtOnce() throws Exception {
        signInDemo();
        RecipeNotesViewModel viewModel = new RecipeNotesViewModel();
        new NoteAction(viewModel, "", NoteAction.KIND_SAVE).invoke();
        ComposeLambda save = new ComposeLambda(viewModel, "smoked-brisket", null, 18);
        save.invoke(0, "Wrap at 165");
        for (int i = 0; i < 100 && viewModel.getStateFlow().getValue().getNotes().get(0).getId().isEmpty(); i++) advance(100);
        save.invoke(0, "Wrap at 170");
        for (int i = 0; i < 30; i++) advance(100);
        RecipeNotesViewModel reloaded = new RecipeNotesViewModel();
        reloaded.loadRecipeNotes("smoked-brisket");
        for (int i = 0; i < 100 && reloaded.getStateFlow().getValue().getNotes().isEmpty(); i++) advance(100);
        String notes = reloaded.getStateFlow().getValue().getNotes().toString();
        assertTrue(notes, notes.contains("Wrap at 170") && !notes.contains("Wrap at 165"));
    }

    /** The details screen's rating opens the recipe's reviews, read from the server. */
    @Test
    public void ratingOpensReviews() throws Exception {
        openDetails();
        assertTrue(tap(root, "★★★★☆ (2)"));
        String screen = waitFor("Perfect bark");
        assertTrue(screen, screen.contains("Write a review") && screen.contains("Long but worth it"));
    }

    /** The review form keeps to its rules (5 stars, no title and "ok" get its message); a valid review is posted and listed. */
    @Test
    public void reviewFormPostsValidReview() throws Exception {
        waitFor("Pulled Pork", openRecipesTab());
        for (int i = 0; i < 30; i++) advance(100);
        assertTrue(tap(root, "Pulled Pork"));
        waitFor("Start cooking");
        assertTrue(tap(root, "★★★★★ (1)"));
        waitFor("Party favourite");
        assertTrue(tap(root, "Write a review"));
        waitFor("Add a title");
        assertTrue(tap(root, "☆") && type(root, "Your review", "ok") && tap(root, "Submit"));
        waitFor("Please fill in all required fields and agree to terms");
        assertTrue(tap(root, "Back"));
        waitFor("Party favourite");
        assertTrue(tap(root, "Write a review"));
        waitFor("Add a title");
        assertTrue(tap(root, "☆") && type(root, "Add a title", "Party hit") && tap(root, "[ ]")
                && type(root, "Your review", "Tender pork that pulled apart with two forks after a long rest.") && tap(root, "Submit"));
        String screen = waitFor("Tender pork", waitFor("Party favourite"));
        assertTrue(screen, screen.contains("Party hit") && !screen.contains("Submit"));
    }

    /** The reviews load their next page as the list nears its end (21 reviews, pages of 20); a sort option reloads them in its order. */
    @Test
    public void reviewsPageAndSort() throws Exception {
        openDetails("Wood-Fired Pizza");
        assertTrue(tap(root, "(21)"));
        String screen = waitFor("Pizza night 1\n");
        assertTrue(screen, screen.indexOf("Pizza night 21") < screen.indexOf("Pizza night 20") && tap(root, "RATING"));
        for (int i = 0; i < 100 && !(screen.contains("Pizza night 1\n") && screen.indexOf("Pizza night 20") < screen.indexOf("Pizza night 21")); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains("RATING ✓") && screen.indexOf("Pizza night 20") < screen.indexOf("Pizza night 21"));
    }

    /** A note's menu deletes the note once the confirmation says so (Cancel keeps it). */
    @Test
    public void noteMenuDeletesOnceConfirmed() throws Exception {
        openDetails("Pulled Pork");
        // A note stored first (the notes screen's save), so that the screen loads it.
        RecipeNotesViewModel viewModel = new RecipeNotesViewModel();
        new NoteAction(viewModel, "", NoteAction.KIND_SAVE).invoke();
        new ComposeLambda(viewModel, "pulled-pork", null, 18).invoke(0, "Low and slow");
        for (int i = 0; i < 100 && viewModel.getStateFlow().getValue().getNotes().get(0).getId().isEmpty(); i++) advance(100);
        assertTrue(tap(root, "Notes"));
        for (int n = 0; n < 2; n++) {
            // The confirmation's Cancel keeps the note; its Delete deletes it.
            assertTrue(waitFor("MoreVert").contains("Low and slow") && tap(root, "MoreVert"));
            waitFor("<menu>");
            assertTrue(tap(root, "Delete"));
            waitFor("DELETE NOTE?");
            assertTrue(tap(root, n == 0 ? "Cancel" : "Delete"));
        }
        waitFor("You have no notes yet.");
    }

    /** "By …" opens the chef's screen; its follow button unfollows the author on the server, and its back arrow goes back. */
    @Test
    public void authorLineOpensChef() throws Exception {
        openDetails();
        assertTrue(tap(root, "By Jordan Pitmaster"));
        String chef = waitFor("Recipes by Jordan");
        assertTrue(chef, chef.contains("Smoked Brisket") && chef.contains("Cedar Plank Salmon") && chef.contains("Following"));
        assertTrue(tap(root, "Following"));
        String screen = describe(root);
        for (int i = 0; i < 100 && screen.contains("Following"); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains("Follow") && !screen.contains("Following"));
        assertTrue(tap(root, "ArrowBack"));
        waitFor("Start cooking");
    }

    /** A recipe's share link is made from its delivery key. */
    @Test
    public void shareLinkUsesDeliveryKey() throws Exception {
        RecipeDetailsViewModel viewModel = new RecipeDetailsViewModel();
        viewModel.loadRecipeDetails("pulled-pork");
        for (int i = 0; i < 100 && ((RecipeDetailsUiState) viewModel.getState().getValue()).getRecipe() == null; i++) advance(100);
        assertEquals("https://www.vendor.example/recipes/pulled-pork", ((RecipeDetailsUiState) viewModel.getState().getValue()).getRecipe().getUrl());
    }

    /** Signs the demo user in, starts the app to its main screen and opens the Recipes tab. */
    String openRecipesTab() throws Exception {
        root = openMain().getWindow().getDecorView();
        waitFor("Top Recipes");
        assertTrue(tap(root, "Recipes"));
        return waitFor("Saved recipes");
    }

    /** The recipes tab, then the details of its first recipe (Smoked Brisket). */
    void openDetails() throws Exception {
        openDetails("Smoked Brisket");
    }

    /** The recipes tab, then the details of the recipe it lists under that title. */
    void openDetails(String title) throws Exception {
        waitFor(title, openRecipesTab());
        for (int i = 0; i < 30; i++) advance(100);
        assertTrue(tap(root, title));
        waitFor("Start cooking");
    }

    String waitFor(String text) throws Exception {
        return waitFor(text, "");
    }

    String waitFor(String text, String screen) throws Exception {
        for (int i = 0; i < 150 && !screen.contains(text); i++) {
            advance(100);
            screen = describe(root);
        }
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** Types into the field labelled [label] of the Compose host holding it. */
    static boolean type(View v, String label, String text) {
        Object r = call(v, "type", label, text);
        if (r != null) return (Boolean) r;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (type(((ViewGroup) v).getChildAt(i), label, text)) return true;
        }
        return false;
    }
}

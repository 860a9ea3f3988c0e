package app.recipe.ui

import app.recipe.viewmodel.RecipeReviewFormViewModel
import app.pairing.SemanticsUpdater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Z
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.recipe.viewmodel.RecipeDetailsViewModel
import app.recipe.viewmodel.RecipeIngredientsViewModel
import app.recipe.viewmodel.RecipeReviewViewModel
import app.recipe.viewmodel.RecipeStepsViewModel
import app.content.ListItemComposable
import app.landing.ComposeLambda
import app.polling.DispatchingLambda
import com.landevo.app.R
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.enums.SystemOfMeasure
import com.landevo.app.recipe.model.RecipeDetailsUiState
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import com.landevo.app.recipe.model.RecipeReviewData
import com.landevo.app.recipe.model.RecipeReviewFormUiState
import com.landevo.app.recipe.model.RecipeReviewUiState
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.recipe.model.ReviewSortOption
import com.landevo.app.util.Preferences

/**
 * The recipe screens and their parts, in compiled form: each takes its arguments, then the
 * modifier where it has one, the composer and the changed flags. Callbacks arrive untyped (Kotlin
 * function values under the decompiled files' names) and are called with the arguments given in
 * each screen's description.
 */
@Suppress("UNCHECKED_CAST")
object RecipeComposables {

    /** A spinner row shown while more reviews load (a lazy-list item: scope, composer, changed). */
    @JvmField
    val loadingIndicator: n0.d_2 = n0.d_2(itemContent { CircularProgressIndicator() }, false, -1062164227)

    /** The space closing the reviews list. */
    @JvmField
    val footer: n0.d_2 = n0.d_2(itemContent { Spacer(Modifier.height(24.dp)) }, false, 1381516433)

    /** The icon of the first of RecipeContentLambda's two icon buttons (composer, changed). */
    @JvmField
    val b: n0.ComposableFunction = n0.ComposableFunction(
        { composer: Any?, _: Any? -> compose(composer) { Icon(Icons.Default.Info, contentDescription = null) } }, false, 1905478209)

    /** The space kept free under a list for the grill status bar. */
    @JvmField
    val grillPadding: n0.d_2 = n0.d_2(itemContent { Spacer(Modifier.height(80.dp)) }, false, -1530186740)

    /**
     * The recipe details screen: loads [recipeId] through [viewModel] and shows the recipe.
     * onSteps(), onNotes(), onBack() and onShare() take no argument; onIngredients gets the
     * ingredient groups, whether the serving-size slider is off, the current, smallest and largest
     * serving sizes; onReviews (the rating) is called with null and opens the recipe's reviews.
     */
    @JvmStatic
    fun RecipeDetailsScreen(
        recipeId: String, onSteps: Any?, onIngredients: Any?, onNotes: Any?, onReviews: Any?, onBack: Any?, onShare: Any?,
        viewModel: RecipeDetailsViewModel, composer: Any?, changed: Int, onChef: Any? = null,
    ) = compose(composer) {
        DetailsScreen(recipeId, onSteps.action0(), onIngredients as (Any?, Any?, Any?, Any?, Any?) -> Any?, onNotes.action0(),
            onReviews.fn<(Any?) -> Any?>(), onBack.action0(), onShare.action0(), viewModel, onChef?.fn<(Any?) -> Any?>())
    }

    /** The same screen under the name its restart lambda calls. */
    @JvmStatic
    fun RecipeDetailsContent(
        recipeId: String, onSteps: Any?, onIngredients: Any?, onNotes: Any?, onReviews: Any?, onBack: Any?, onShare: Any?,
        viewModel: RecipeDetailsViewModel, composer: Any?, changed: Int,
    ) = RecipeDetailsScreen(recipeId, onSteps, onIngredients, onNotes, onReviews, onBack, onShare, viewModel, composer, changed)

    /**
     * The steps of [recipe] over RecipeStepsViewModel (the steps route's screen): onBack() leaves, onSelectGrill gets
     * the grill id that navigateToGrillControl names, onMakeNow the recipe id and the preheat text once
     * navigateToGrillSelection is raised.
     */
    @JvmStatic
    fun RecipeStepsScreen(recipe: Recipe?, onBack: Any?, onSelectGrill: Any?, onMakeNow: Any?, modifier: Any?, composer: Any?, changed: Int) =
        compose(composer) { StepsScreen(recipe, onBack.action0(), onSelectGrill, onMakeNow, modifier.asModifier()) }

    /** The ingredients of [recipe] in the user's units; onClose() leaves. */
    @JvmStatic
    fun RecipeIngredientsScreen(recipe: Recipe?, onClose: Any?, modifier: Any?, composer: Any?, changed: Int) =
        compose(composer) { IngredientsScreen(recipe, onClose.action0(), modifier.asModifier(), viewModel()) }

    /** The reviews of [recipe], loaded page by page; onWriteReview() opens the review form. */
    @JvmStatic
    fun RecipeReviewsScreen(recipe: Recipe?, onBack: Any?, onWriteReview: Any?, modifier: Any?, composer: Any?, changed: Int) =
        compose(composer) { ReviewsScreen(recipe, onBack.action0(), onWriteReview.action0(), modifier.asModifier()) }

    /** The review form for [recipe]: a rating, a title and a comment; onSubmitted() runs once the review is accepted. */
    @JvmStatic
    fun RecipeReviewFormScreen(recipe: Recipe?, onBack: Any?, onSubmitted: Any?, modifier: Any?, composer: Any?, changed: Int) =
        compose(composer) { ReviewFormScreen(recipe, onBack.action0(), onSubmitted.action0(), viewModel(), modifier.asModifier()) }

    /** The review form for [recipe] over the form's [viewModel], as RecipeReviewFormScreen shows it. */
    @JvmStatic
    fun RecipeReviewForm(recipe: Recipe?, onBack: Any?, onSubmitted: Any?, viewModel: RecipeReviewFormViewModel, composer: Any?, changed: Int) =
        compose(composer) { ReviewFormScreen(recipe, onBack.action0(), onSubmitted.action0(), viewModel, Modifier) }

    /** One review: its title, rating, comment, author and date. */
    @JvmStatic
    fun ReviewContent(data: RecipeReviewData, composer: Any?, changed: Int) = compose(composer) {
        Column {
            Text(data.title)
            Text(stars(data.rating))
            Text(data.comment)
            Text("${data.author} · ${data.createdAt}")
        }
    }

    /**
     * The reviews section of the reviews screen in compiled form: back and write-review actions, the sort change
     * (a ReviewSortOption), load more (not used here: the caller's ReviewFlowCollector loads the next page as the list
     * nears its end), and the list's scroll state; the summary, sort options and reviews (ReviewList).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ReviewSection(
        uiState: RecipeReviewUiState, onBack: Any?, onWriteReview: Any?, onSortOptionChange: Any?, onLoadMore: Any?,
        listState: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = compose(composer) {
        LazyColumn(state = listState as? LazyListState ?: rememberLazyListState()) {
            item {
                Column {
                    Text("Back", Modifier.clickable { onBack.action0()() })
                    Text("Reviews")
                    uiState.ratingSummary?.let { Text("${stars(it.average.toInt())} (${it.count})") }
                    Text("Write a review", Modifier.clickable { onWriteReview.action0()() })
                    for (option in ReviewSortOption.values()) {
                        Text(option.name + if (option == uiState.currentSortOption) " ✓" else "",
                            Modifier.clickable { onSortOptionChange.fn<(Any?) -> Any?>()(option) })
                    }
                    if (uiState.isLoading) Text("Loading")
                    uiState.error?.let { Text(it) }
                }
            }
            // The reviews, a spinner while the next page loads, the footer (DispatchingLambda 15).
            DispatchingLambda(15, uiState)(this)
        }
    }

    /**
     * The recipe details content for a loaded [uiState] (its restart lambda, RecipeDetailsLambda, calls it once
     * uiState has a recipe): back, share and the save toggle ([isSaved]; onSave sends the save or unsave), the
     * recipe's summary, Start cooking (onNavigate) and Notes (onAdd). onSelect, onLoad and onScroll are the
     * caller's section, load and scroll callbacks, not used here.
     */
    @JvmStatic
    fun c(
        uiState: RecipeDetailsUiState, isSaved: Boolean, onBack: Any?, onSelect: Any?, onAdd: Any?, onLoad: Any?,
        onNavigate: Any?, onShare: Any?, onSave: Any?, onScroll: Any?, composer: Any?, changed: Int,
    ) = compose(composer) {
        val recipe = uiState.recipe ?: return@compose
        Column {
            Text("Back", Modifier.clickable { onBack.action0()() })
            Text("Share", Modifier.clickable { onShare.action0()() })
            val meta = recipe.metaSection
            Text(meta.title)
            Text(meta.description)
            Text(if (isSaved) "Saved" else "Save", Modifier.clickable { onSave.action0()() })
            Text("Start cooking", Modifier.clickable { onNavigate.action0()() })
            Text("Notes", Modifier.clickable { onAdd.action0()() })
        }
    }

    /**
     * The recipe's section links, Steps, Ingredients and My notes (each runs its action when [enabled]), or a
     * spinner while [isLoading].
     */
    @JvmStatic
    fun t(
        enabled: Boolean, onSteps: Any?, onIngredients: Any?, onNotes: Any?, modifier: Any?, isLoading: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) = compose(composer) {
        Column(modifier.asModifier()) {
            if (isLoading) {
                CircularProgressIndicator()
            } else {
                Text("Steps", Modifier.clickable(enabled = enabled) { onSteps.action0()() })
                Text("Ingredients", Modifier.clickable(enabled = enabled) { onIngredients.action0()() })
                Text("My notes", Modifier.clickable(enabled = enabled) { onNotes.action0()() })
            }
        }
    }

    /** A recipe's header: its title, running onClick when tapped. */
    @JvmStatic
    fun recipeHeader(recipe: Recipe?, onClick: () -> Unit, composer: Any?, changed: Int) = compose(composer) {
        Text(recipe?.title.orEmpty(), modifier = Modifier.clickable(onClick = onClick))
    }

    /** A section header. */
    @JvmStatic
    fun header(label: String?, composer: Any?, changed: Int) = compose(composer) { Text(label.orEmpty()) }

    /** A star rating row (rating of five). */
    @JvmStatic
    fun StarRating(rating: Int, composer: Any?, changed: Int) = compose(composer) { Text(stars(rating)) }

    @Composable
    private fun DetailsScreen(
        recipeId: String, onSteps: () -> Unit, onIngredients: (Any?, Any?, Any?, Any?, Any?) -> Any?, onNotes: () -> Unit,
        onReviews: (Any?) -> Any?, onBack: () -> Unit, onShare: () -> Unit, viewModel: RecipeDetailsViewModel, onChef: ((Any?) -> Any?)?,
    ) {
        val context = LocalContext.current
        val state = viewModel.state.collectAsState() as Z<RecipeDetailsUiState>
        val uiState = state.value
        // The recipe loads once for the details entry (LoadRecipeCoroutine); content that is not a recipe opens on
        // the web and the screen goes back (FallbackWebLinkCoroutine), as the learn details screen does for articles.
        LaunchedEffect(recipeId) { LoadRecipeCoroutine(viewModel, recipeId, context.applicationContext, state, null).invokeSuspend(Unit) }
        LaunchedEffect(uiState.shouldFallbackToWeb) {
            FallbackWebLinkCoroutine(context, state as MutableState<*>, null, object : wd.Action<Unit> { override fun invoke() = onBack() }).invokeSuspend(Unit)
        }
        Column {
            Text("Back", Modifier.clickable { onBack() })
            Text("Share", Modifier.clickable { onShare() })
            val recipe = uiState.recipe
            when {
                uiState.error != null && recipe == null -> {
                    Text(uiState.error)
                    Text("Retry", Modifier.clickable { viewModel.loadRecipeDetails(recipeId) })
                }
                recipe == null -> Text("Loading")
                else -> {
                    val meta = recipe.metaSection
                    Text(meta.title)
                    if (recipe.author.name.isNotEmpty()) Text("By ${recipe.author.name}", Modifier.clickable { onChef?.invoke(recipe.author.id) })
                    Text(meta.description)
                    Text("Prep ${meta.prepTime} min · Cook ${meta.cookTime} min · ${meta.complexity}")
                    val summary = recipe.ratingsAndReviews.ratingSummary
                    // The rating opens the recipe's reviews (ItemsList kind 13).
                    Text("${stars(summary.average.toInt())} (${summary.count})", Modifier.clickable { onReviews(null) })
                    // The save toggle flips the flag at once and sends the save or unsave (RecipeDispatchAction's role 1).
                    val saved by viewModel.isRecipeSaved.collectAsState()
                    val onSave = remember(viewModel, recipe) { RecipeDispatchAction(1, viewModel, recipe) }
                    Text(if (saved) "Saved" else "Save", Modifier.clickable { onSave() })
                    // The ingredients section opens through RecipeDispatchAction's role 0 (onIngredients is the section navigator).
                    val onIngredientsClick = remember(uiState, onIngredients) { RecipeDispatchAction(0, uiState, onIngredients) }
                    Text("Ingredients", Modifier.clickable { onIngredientsClick() })
                    Text("Start cooking", Modifier.clickable { onSteps() })
                    Text("Notes", Modifier.clickable { onNotes() })
                }
            }
        }
    }

    /**
     * ShareRecipeEffect checks whether the recipe can be made now; the preheat row (RecipeStepsContentLambda 0) and
     * the steps with Make now (ComposeLambda 20) follow. Make now (MakeNowCoroutine) shows the preheat temperature;
     * Select grill raises navigateToGrillSelection, which NavigateGrillSelectionEffect follows.
     */
    @Composable
    private fun StepsScreen(recipe: Recipe?, onBack: () -> Unit, onSelectGrill: Any?, onMakeNow: Any?, modifier: Modifier) {
        val context = LocalContext.current
        val viewModel: RecipeStepsViewModel = viewModel()
        val state = viewModel.state.collectAsState() as Z<Any?>
        val uiState = state.value as RecipeStepsUiState
        LaunchedEffect(recipe) { ShareRecipeEffect(recipe, viewModel, context, null).invoke(this, null) }
        LaunchedEffect(uiState.navigateToGrillSelection) {
            NavigateGrillSelectionEffect(recipe, onMakeNow.fn<Function2<*, *, *>>(), viewModel, state, null).invoke(this, null)
        }
        LaunchedEffect(uiState.navigateToGrillControl) {
            NavigateGrillControlEffect(state, onSelectGrill.fn<Function1<*, *>>(), viewModel, null).invoke(this, null)
        }
        Column(modifier) {
            Text("Back", Modifier.clickable { onBack() })
            Text(recipe?.title.orEmpty())
            RecipeStepsContentLambda(state, 0).invoke(currentComposer, 0)
            if (uiState.showTemperatureDialog) {
                Text(context.getString(R.string.select_grill), Modifier.clickable { viewModel.stateFlow.value = uiState.copy(navigateToGrillSelection = true) })
            }
            ComposeLambda(viewModel, context, state).invoke(currentComposer, 0)
        }
    }

    /**
     * IngredientsServingUpdater fills [viewModel] from the recipe (its serving sizes, current and default size, the
     * slider and the unit); a serving size tapped loads its amounts (selectServingSize).
     */
    @Composable
    private fun IngredientsScreen(recipe: Recipe?, onClose: () -> Unit, modifier: Modifier, viewModel: RecipeIngredientsViewModel) {
        val context = LocalContext.current
        LaunchedEffect(recipe) { IngredientsServingUpdater(recipe, viewModel, context)(this) }
        val uiState = viewModel.state.collectAsState().value as RecipeIngredientsUiState
        Column(modifier) {
            Text("Close", Modifier.clickable { onClose() })
            Text("Ingredients")
            if (recipe != null) {
                Text("Serves ${uiState.currentServingSize}")
                if (!uiState.disableServingSizeSlider) for (size in uiState.servingSizeList) {
                    Text("$size" + if (size == uiState.currentServingSize) " ✓" else "", Modifier.clickable { viewModel.selectServingSize(size) })
                }
                for (ingredient in uiState.ingredients) {
                    Text(if (ingredient.isHeader) ingredient.title else ingredientLine(ingredient, uiState.currentMeasurement))
                }
            }
        }
    }

    /**
     * RecipeLoadEffect loads the reviews of [recipe] (selectRecipe); ReviewFlowCollector loads the next page as the
     * list nears its end; a sort option goes through RecipeReviewsHandler 0.
     */
    @Composable
    private fun ReviewsScreen(recipe: Recipe?, onBack: () -> Unit, onWriteReview: () -> Unit, modifier: Modifier) {
        val viewModel: RecipeReviewViewModel = viewModel()
        val state = viewModel.state.collectAsState() as MutableState<Any?>
        val listState = remember { D.A_2(0, 0) }
        LaunchedEffect(recipe) { RecipeLoadEffect(recipe, viewModel, null).invokeSuspend(Unit) }
        LaunchedEffect(listState) { ReviewFlowCollector(listState, viewModel, state).invoke(this) }
        val onSort = remember(viewModel) { RecipeReviewsHandler(viewModel, 0) }
        ReviewSection(state.value as RecipeReviewUiState, onBack, onWriteReview, onSort, null, listState, currentComposer, 0, 0)
    }

    /**
     * The review form over [viewModel]: RecipeFormPrefill puts the recipe in its state, and ReviewSubmitEffect calls
     * onSubmitted once the review is accepted. The title and comment (ReviewFormUpdateAction 1 and 0) show their
     * placeholders through ReviewFieldDecorator and come into view when focused (FocusChangeAction) and as they change
     * (ReviewLoadAction, ReviewRefreshAction); the title's semantics are SemanticsUpdater's; the terms box is
     * ReviewFormUpdateAction 2. Submit is ReviewSubmitAction's submit: a form that fails canSubmit gets its message.
     */
    @Composable
    private fun ReviewFormScreen(recipe: Recipe?, onBack: () -> Unit, onSubmitted: () -> Unit, viewModel: RecipeReviewFormViewModel, modifier: Modifier) {
        val state = viewModel.state.collectAsState() as MutableState<RecipeReviewFormUiState>
        val uiState = state.value
        val scope = rememberCoroutineScope()
        val titleRequester = remember { BringIntoViewRequester() }
        val commentRequester = remember { BringIntoViewRequester() }
        LaunchedEffect(recipe) { RecipeFormPrefill(recipe, viewModel).invoke(this) }
        LaunchedEffect(uiState.isSubmitted) { ReviewSubmitEffect(onSubmitted, state as Z<*>, null).invoke(this, null) }
        LaunchedEffect(uiState.title) { ReviewLoadAction(titleRequester).invoke(this) }
        LaunchedEffect(uiState.comment) { ReviewRefreshAction(commentRequester).invoke(this) }
        val titleHint = stringResource(R.string.review_add_title_hint)
        val titleSemantics = SemanticsUpdater(titleHint, stringResource(R.string.input_validation_empty),
            "${uiState.title.length}${stringResource(R.string.review_title_count_suffix)}", uiState.error != null, uiState.error.orEmpty(), state)
        Column(modifier) {
            Text("Back", Modifier.clickable { onBack() })
            Text("Write a review")
            recipe?.let { Text(it.title) }
            // One entry per star; tapping the nth sets the rating to n.
            for (value in 1..5) {
                Text(if (value <= uiState.rating) "★" else "☆", Modifier.clickable { viewModel.stateFlow.value = uiState.copy(rating = value) })
            }
            BasicTextField(uiState.title, ReviewFormUpdateAction(viewModel, 1),
                Modifier.bringIntoViewRequester(titleRequester).onFocusChanged(FocusChangeAction(scope, titleRequester, 0)).semantics { titleSemantics(this) },
                decorationBox = ReviewFieldDecorator(titleHint, state, 0) as @Composable (@Composable () -> Unit) -> Unit)
            BasicTextField(uiState.comment, ReviewFormUpdateAction(viewModel, 0),
                Modifier.bringIntoViewRequester(commentRequester).onFocusChanged(FocusChangeAction(scope, commentRequester, 1)),
                decorationBox = ReviewFieldDecorator(stringResource(R.string.review_body_title), state, 1) as @Composable (@Composable () -> Unit) -> Unit)
            Row {
                Checkbox(uiState.agreeToTerms, ReviewFormUpdateAction(viewModel, 2))
                Text("${stringResource(R.string.terms_prefix)} ${stringResource(R.string.terms_of_use)}")
            }
            uiState.error?.let { Text(it) }
            Text(if (uiState.isSubmitting) "Submitting" else "Submit", Modifier.clickable(enabled = !uiState.isSubmitting) { ReviewSubmitAction(viewModel, ReviewSubmitAction.KIND_SUBMIT)() })
        }
    }

    private fun ingredientLine(ingredient: IngredientSummary, measurement: SystemOfMeasure): String {
        val amount = if (measurement == SystemOfMeasure.METRIC) "${ingredient.metricAmount} ${ingredient.metricUnit}"
        else "${ingredient.imperialAmount} ${ingredient.imperialUnit}"
        return "${amount.trim()} ${ingredient.title}".trim()
    }

    private fun stars(rating: Int): String = "★".repeat(rating.coerceIn(0, 5)) + "☆".repeat(5 - rating.coerceIn(0, 5))

    /** The recipe's ingredients in compiled form (recipe, onClose, view model, composer, changed). */
    @JvmStatic
    fun Ingredients(recipe: Recipe?, onClose: Any?, viewModel: RecipeIngredientsViewModel?, composer: Any?, changed: Int) =
        compose(composer) { IngredientsScreen(recipe, onClose.action0(), Modifier, viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel()) }

    /**
     * The recipe's steps in compiled form (steps state, onIngredientClick given an ingredient, onMakeNow, composer,
     * changed): a row for each step (ListItemComposable 2), then Make now when the state offers it.
     */
    @JvmStatic
    fun Steps(state: RecipeStepsUiState, onIngredientClick: Any?, onMakeNow: Any?, composer: Any?, changed: Int) = compose(composer) {
        val steps = state.recipe.steps
        LazyColumn {
            items(steps.size, itemContent = ListItemComposable(steps, state, onIngredientClick.fn<wd.c_2>(), 2) as @Composable LazyItemScope.(Int) -> Unit)
            item {
                if (state.showMakeNowButton) Text(stringResource(R.string.custom_make_now), Modifier.clickable { onMakeNow.action0()() })
            }
        }
    }

    /** The recipe's notes in compiled form: the notes screen for [recipeId] over [viewModel]. */
    @JvmStatic
    fun notesSection(recipeId: String, onBack: () -> Unit, viewModel: app.recipe.viewmodel.RecipeNotesViewModel, composer: Any?, changed: Int) =
        compose(composer) { RecipeNotesScreen(recipeId, onBack, viewModel) }

    /** Runs [content] in the given composer, as a compiled composable is called. */
    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** A lazy-list item's content in compiled form: (scope, composer, changed). */
    private fun itemContent(content: @Composable () -> Unit): Function3<Any?, Any?, Any?, Any?> =
        { _: Any?, composer: Any?, _: Any? -> compose(composer, content) }

    private fun Any?.action0(): () -> Unit = { (this as () -> Any?).invoke() }

    /**
     * A callback as the function type it is used as, by a plain class cast: a checked function-type cast
     * refuses merged-lambda objects that implement several arities (RecipeScreenActions).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F> Any?.fn(): F = this as F

    private fun Any?.asModifier(): Modifier = this as? Modifier ?: Modifier
}

package app.recipe.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.TopBar
import app.graphql.ListNotesQuery
import app.markdown.BodyText
import app.markdown.LabelText
import com.landevo.app.R
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import timber.log.Timber

/**
 * The user's notes on the recipe [recipeId] (route recipe_notes/{recipeId}), newest as the server
 * orders them. They are fetched from the network each time the screen opens; a failed fetch shows
 * the load error instead of the list.
 */
@Composable
fun RecipeNotesScreen(recipeId: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // null while the fetch runs.
    val notes = remember(recipeId) { mutableStateOf<List<RecipeNote>?>(null) }
    val failed = remember(recipeId) { mutableStateOf(false) }
    LaunchedEffect(recipeId) {
        try {
            val response = fetchMyNotes(recipeId)
            notes.value = RecipeNote.fromGraphQL(response.data?.listNotesByRecipeId?.hits)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load recipe notes")
            failed.value = true
            notes.value = emptyList()
        }
    }
    BackHandler(onBack = onBack)
    Column(modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.recipe_details_my_notes), onBackClick = onBack)
        Column(Modifier.padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            val loaded = notes.value
            when {
                loaded == null -> CircularProgressIndicator()
                failed.value -> BodyText(stringResource(R.string.failed_to_load_message))
                loaded.isEmpty() -> BodyText(stringResource(R.string.my_notes_empty))
                else -> for (note in loaded) {
                    Spacer(Modifier.height(16.dp))
                    LabelText(note.createdAt)
                    BodyText(note.comment)
                }
            }
        }
    }
}

/** listNotesByRecipeId with myNotesOnly set, from the network rather than the cache. */
private suspend fun fetchMyNotes(recipeId: String) = io.sentry.clientreport.d_2(
    GraphQlService.client,
    ListNotesQuery(recipeId, u5.K_2(true)),
).apply {
    A5.p_2.b(this, A5.g_2.NetworkFirst)
}.n()

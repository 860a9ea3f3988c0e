package app.recipe.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.landing.ComposeLambda
import app.recipe.viewmodel.RecipeNotesViewModel
import com.landevo.app.recipe.model.NoteState
import com.landevo.app.recipe.model.RecipeNotesUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.TopBar
import app.markdown.BodyText
import app.markdown.LabelText
import com.landevo.app.R

/**
 * The user's notes on the recipe [recipeId] (route recipe_notes/{recipeId}) from [viewModel], which loads them
 * each time the screen opens. "Add a note" opens a new note for editing (NoteAction), a note's "Edit" opens it
 * (NotesActionHandler 1) and "Delete" deletes it (deleteNote); Save sends the edited note (ComposeLambda role 18:
 * added or updated on the server, a blank one deleted).
 */
@Composable
fun RecipeNotesScreen(recipeId: String, onBack: () -> Unit, viewModel: RecipeNotesViewModel = viewModel()) {
    LaunchedEffect(recipeId) { viewModel.loadRecipeNotes(recipeId) }
    val state by viewModel.state.collectAsState()
    val uiState = state as RecipeNotesUiState
    val onSave = remember(viewModel, recipeId) { ComposeLambda(viewModel, recipeId, null, 18) }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.recipe_details_my_notes), onBackClick = onBack)
        Column(Modifier.padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            Text("Add a note", Modifier.clickable { NoteAction(viewModel, "", NoteAction.KIND_SAVE)() })
            uiState.errorMessage?.let { BodyText(it) }
            if (uiState.notes.isEmpty()) BodyText(stringResource(R.string.my_notes_empty))
            for ((index, note) in uiState.notes.withIndex()) {
                Spacer(Modifier.height(16.dp))
                LabelText(note.createdAt)
                if (note.noteState == NoteState.EDITING) {
                    var comment by remember(note) { mutableStateOf(note.comment) }
                    OutlinedTextField(comment, { comment = it }, label = { Text("Note") })
                    Text(stringResource(R.string.save), Modifier.clickable { onSave(index, comment) })
                } else {
                    BodyText(note.comment)
                    Text("Edit", Modifier.clickable { NotesActionHandler(viewModel, 1)(index) })
                    Text(stringResource(R.string.delete_recipe_note_confirm), Modifier.clickable { NotesActionHandler(viewModel, 0)(index) })
                }
            }
        }
    }
}

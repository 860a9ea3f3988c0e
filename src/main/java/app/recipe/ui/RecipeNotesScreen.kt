/*
 * Lists a recipe's notes and lets the user add, edit and delete them, with every change going
 * through RecipeNotesViewModel and every redraw following its state flow. Each note shows either
 * an editor, while its state is EDITING, or its text with a menu and a delete confirmation. Save
 * and delete are handed the note's position in the list, not the note itself, so they act on
 * whatever sits at that index in the view model's list.
 */
package app.recipe.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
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
import com.landevo.app.compose.components.GarrerixDialog
import app.markdown.BodyText
import app.markdown.LabelText
import com.landevo.app.R

/**
 * The user's notes on the recipe [recipeId] (route recipe_notes/{recipeId}) from [viewModel], which loads them
 * each time the screen opens. "Add a note" opens a new note for editing (NoteAction), a note's menu edits or,
 * once confirmed, deletes it (deleteNote); Save sends the edited note (ComposeLambda role 18:
 * added or updated on the server, a blank one deleted).
 */
@Composable
fun RecipeNotesScreen(recipeId: String, onBack: () -> Unit, viewModel: RecipeNotesViewModel = viewModel()) {
    // Keyed on recipeId, so the notes load again only when the id changes, not on every
    // recomposition.
    LaunchedEffect(recipeId) { viewModel.loadRecipeNotes(recipeId) }
    val state by viewModel.state.collectAsState()
    // The cast assumes the flow only emits RecipeNotesUiState; any other value would throw
    // ClassCastException here.
    val uiState = state as RecipeNotesUiState
    // Remembered so the same save callback is kept across recompositions until the view model or
    // the recipe id changes.
    val onSave = remember(viewModel, recipeId) { ComposeLambda(viewModel, recipeId, null, 18) }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.recipe_details_my_notes), onBackClick = onBack)
        Column(Modifier.padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            // Each tap builds a new NoteAction with an empty comment and KIND_SAVE and invokes it
            // at once.
            Text("Add a note", Modifier.clickable { NoteAction(viewModel, "", NoteAction.KIND_SAVE)() })
            // An error message is shown above the list and does not hide the notes or the empty
            // text.
            uiState.errorMessage?.let { BodyText(it) }
            // With no notes the loop below draws nothing, so this text is the only thing shown
            // under the add link and any error.
            if (uiState.notes.isEmpty()) BodyText(stringResource(R.string.my_notes_empty))
            for ((index, note) in uiState.notes.withIndex()) {
                Spacer(Modifier.height(16.dp))
                LabelText(note.createdAt)
                if (note.noteState == NoteState.EDITING) {
                    // Keyed on note, so the typed text goes back to the note's stored comment
                    // whenever the note value changes.
                    var comment by remember(note) { mutableStateOf(note.comment) }
                    OutlinedTextField(comment, { comment = it }, label = { Text("Note") })
                    // Sends the note's index and the typed text; the note object itself is not
                    // passed.
                    Text(stringResource(R.string.save), Modifier.clickable { onSave(index, comment) })
                } else {
                    BodyText(note.comment)
                    // The note's menu (NoteDropdownContent): Edit opens the note (NotesActionHandler 1); Delete closes the menu
                    // and raises the confirmation (NoteMenuStateAction's second flag), whose Delete deletes it (NotesActionHandler 0).
                    val menuShown = remember(note) { mutableStateOf(false) }
                    // Like the menu flag, the confirmation flag is keyed on the note and starts
                    // out false again when the note changes.
                    val confirmShown = remember(note) { mutableStateOf(false) }
                    Icon(Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.clickable { menuShown.value = true })
                    // NotesActionHandler with role 1 is passed to NoteDropdownContent, whose
                    // result is then invoked with the DropdownMenu's column scope as receiver.
                    DropdownMenu(menuShown.value, { menuShown.value = false }) { NoteDropdownContent(index, menuShown, confirmShown, NotesActionHandler(viewModel, 1))(this) }
                    // Confirm closes the dialog before deleting the note at index; cancel and
                    // dismiss only close it.
                    if (confirmShown.value) GarrerixDialog(
                        title = stringResource(R.string.delete_recipe_note_title), description = stringResource(R.string.delete_recipe_note_message),
                        buttonOneText = stringResource(R.string.delete_recipe_note_confirm), buttonTwoText = stringResource(R.string.cancel),
                        onClick1 = { confirmShown.value = false; NotesActionHandler(viewModel, 0)(index) },
                        onClick2 = { confirmShown.value = false }, onDismissRequest = { confirmShown.value = false },
                    )
                }
            }
        }
    }
}

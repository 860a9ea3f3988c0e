/*
 * Loads and deletes a recipe's notes in RecipeNotesUiState, running each request on the io
 * scheduler and delivering results on the Android main thread. Results and errors go to
 * NotesActionHandler instances that hold this view model. Deletion updates the list first and
 * contacts the backend only for notes that are not brand new. Its own subscriptions container is
 * disposed in onCleared.
 */
package app.recipe.viewmodel

import app.cms.NetworkFirstLoadJob
import app.cms.RecipeSaveHelper
import app.cms.SingleKeyRequestJob
import app.polling.DispatchingLambda
import app.markdown.ScreenViewModel
import app.markdown.UiState
import app.network.mapping.ResponseMapper
import app.recipe.ui.NotesActionHandler
import app.util.ConsumerAdapter
import com.landevo.app.recipe.model.RecipeNotesUiState
import timber.log.Timber
import java.time.format.DateTimeFormatter

class RecipeNotesViewModel : ScreenViewModel<RecipeNotesUiState>() {
    
    val repository = RecipeSaveHelper()
    /**
     * Formats dates as the full month name, a two-digit day and a four-digit year.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
    
    val subscriptions = io.reactivex.disposables.CompositeDisposable()
    
    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup and stops any pending notes load or delete.
        subscriptions.dispose()
    }
    
    override fun createInitialState(): RecipeNotesUiState {
        return RecipeNotesUiState()
    }
    
    fun loadRecipeNotes(recipeId: String) {
        // Sets loading and clears the previous error before the request starts.
        _state.value = (_state.value as RecipeNotesUiState).copy(
            isLoadingNotes = true,
            errorMessage = null
        )
        
        Timber.a.g("loadRecipeNotes: $recipeId")
        
        val requestSingle = io.sentry.config.a_2.D(NetworkFirstLoadJob(recipeId, null))
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        val subscribedSingle = requestSingle.d(ioScheduler)
        val observedSingle = Wc.c_2(subscribedSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)
        val notesObservable = Wc.d_2(observedSingle, ResponseMapper(26), 0).e()
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        
        // Success and error go to separate NotesActionHandler instances, distinguished by the
        // codes 2 and 4.
        val subscription = notesObservable.subscribe(
            ConsumerAdapter(2, NotesActionHandler(this, 2)),
            ConsumerAdapter(4, NotesActionHandler(this, 4))
        )
        subscriptions.add(subscription)
    }
    
    fun deleteNote(noteIndex: Int) {
        val currentState = _state.value as RecipeNotesUiState
        // An index outside the list, negative or too large, returns without changing anything.
        val note = currentState.notes.getOrNull(noteIndex) ?: return
        
        // Optimistically update UI
        val updatedNotes = currentState.notes.toMutableList().apply { removeAt(noteIndex) }
        // For example, deleting index 1 of [saved A, new B] leaves [A] and sets isAddingNote
        // false, with no request sent.
        _state.value = currentState.copy(
            notes = updatedNotes,
            isAddingNote = if (!note.isBrandNew) currentState.isAddingNote else false
        )
        
        // Only a note that is not brand new has a backend copy to delete; its removal has already
        // been shown.
        if (!note.isBrandNew) {
            // Delete from backend
            val noteId = note.id
            Timber.a.g("deleteRecipeNote: $noteId")
            
            val requestSingle = io.sentry.config.a_2.D(SingleKeyRequestJob(noteId, null))
            val ioScheduler = io.reactivex.schedulers.Schedulers.io()
            val subscribedSingle = requestSingle.d(ioScheduler)
            val observedSingle = Wc.c_2(subscribedSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)
            val deleteObservable = Wc.d_2(observedSingle, ResponseMapper(21), 0).e()
                .subscribeOn(ioScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            
            // The success handler receives the deleted note itself; failures go to
            // NotesActionHandler code 3.
            val subscription = deleteObservable.subscribe(
                ConsumerAdapter(17, DispatchingLambda(17, note)),
                ConsumerAdapter(3, NotesActionHandler(this, 3))
            )
            subscriptions.add(subscription)
        }
    }

}

/*
 * Presenter for one recipe's notes, keeping two lists: `notesListUI`, which the view observes, and
 * `notesListBackEnd`, which holds notes the server has confirmed. User actions change the UI list
 * at once, then launch GraphQL calls in `lifecycleScope`. When a call succeeds, the back-end list
 * is patched and the UI list is rebuilt from it, with any unsaved draft kept pinned at index 0.
 * `getRecipeNotes` loads the notes newest first, and the later index-based calls rely on that
 * order. A failed call is only logged, so the UI keeps its local change.
 */
package com.landevo.app.recipe.notes

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.garrerix.AddRecipeNoteMutation
import com.garrerix.DeleteNoteMutation
import com.garrerix.DeleteRecipeNoteMutation
import com.garrerix.ListNotesQuery
import com.garrerix.UpdateRecipeNoteMutation
import com.garrerix.fragment.FragNoteAddResponse
import com.garrerix.fragment.FragNoteDeleteResponse
import com.garrerix.fragment.FragNoteUpdateResponse
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.recipe.model.NoteState
import com.landevo.app.recipe.model.RecipeNote
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import timber.log.Timber

class RecipeNotesPresenter(
    val view: RecipeNotesContract.View,
    val recipeId: String,
    val lifecycleScope: LifecycleCoroutineScope,
) : RecipeNotesContract.Presenter {

    companion object {
        /**
         * Joins the slices before and after `position`. For example, [a,b,c] at 1 gives [a] + [c]
         * = [a,c], and at 0 the range 0..-1 is empty, so the result is [b,c].
         */
        fun <T> immutableDelete(list: List<T>, position: Int): List<T> =
            list.slice(0..position - 1) + list.slice(position + 1..list.size - 1)

        /**
         * Same slicing as `immutableDelete` with `newValue` placed in between. For example,
         * [a,b,c] at 2 with x gives [a,b] + x + [] = [a,b,x].
         */
        fun <T> immutableUpdate(list: List<T>, position: Int, newValue: T): List<T> =
            list.slice(0..position - 1) + newValue + list.slice(position + 1..list.size - 1)
    }

    private val client = GraphQlService.client

    private val formatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

    /**
     * May hold one extra brand-new draft at index 0 ahead of the confirmed notes, so its indices
     * can be one higher than in `notesListBackEnd`.
     */
    private val notesListUI: MutableLiveData<List<RecipeNote>> = MutableLiveData(ArrayList<RecipeNote>())
    private var notesListBackEnd: List<RecipeNote> = ArrayList<RecipeNote>()

    private fun isAddingNewNote(): Boolean {
        // A null LiveData value counts as no pending draft.
        return notesListUI.value?.any { it.isBrandNew } ?: false
    }
    /**
     * Counts only confirmed notes, never the unsaved draft.
     */
    override val noteCount: Int get() = notesListBackEnd.size

    override fun getRecipeNotes() {
        getNotesBackEnd(recipeId)
    }

    override fun deleteNoteByIndex(absoluteAdapterPosition: Int) {
        // Positions with no note are ignored.
        val noteToDelete = notesListUI.value?.getOrNull(absoluteAdapterPosition) ?: return
        notesListUI.value = notesListUI.value?.let { RecipeNotesPresenter.immutableDelete(it, absoluteAdapterPosition) } ?: return
        // A brand-new note was never saved, so removing it locally is enough.
        if (!noteToDelete.isBrandNew) {
            deleteNoteBackEnd(absoluteAdapterPosition, noteToDelete.id, noteToDelete.comment)
        }
    }

    override fun updateNoteByIndex(absoluteAdapterPosition: Int, newComment: String) {
        val oldNote = notesListUI.value?.getOrNull(absoluteAdapterPosition) ?: return
        // Built from id, recipeId, comment and createdAt only, so other fields of the old note are
        // not carried over.
        val newNote = RecipeNote(oldNote.id, oldNote.recipeId, newComment, oldNote.createdAt)
        notesListUI.value = notesListUI.value?.let { RecipeNotesPresenter.immutableUpdate(it, absoluteAdapterPosition, newNote) } ?: return
        // Saving a draft creates the note on the server instead of updating one.
        if (oldNote.isBrandNew) {
            addNoteBackEnd(newComment)
        } else {
            updateNoteBackEnd(absoluteAdapterPosition, oldNote.id, newComment)
        }
    }

    override fun addBrandNewNote() {
        // At most one draft can exist at a time.
        if (isAddingNewNote()) return
        // Other rows are told to stop editing before the draft appears in EDITING state.
        view.stopEditingNotes()
        // The id stays empty until the server assigns one, and createdAt is today's date in the
        // display format.
        val newNote = RecipeNote(
            "", recipeId, "", LocalDateTime.now().format(formatter),
            isBrandNew = true,
            noteState = NoteState.EDITING
        )
        // The draft is prepended at index 0, which is what the minus-one index shifts in delete
        // and update assume.
        val newNoteList = notesListUI.value?.let { listOf(newNote) + it } ?: listOf(newNote)
        notesListUI.value = newNoteList
    }

    /**
     * Keeps a pending draft on top, then shows every confirmed note after it.
     */
    private fun updateNotesListUIFromBackEndList() {
        if(isAddingNewNote()) {
            val newNote = notesListUI.value?.getOrNull(0)
            if (newNote != null) {
                notesListUI.value = listOf(newNote) + notesListBackEnd
                return
            }
        }
        notesListUI.value = notesListBackEnd
    }

    /**
     * LiveData holds a `List` while the view supplies an observer of `MutableList`, so the
     * observer is cast before being registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setObserverListNotesUI(lifecycleOwner: LifecycleOwner, observer: Observer<MutableList<RecipeNote>>) =
        notesListUI.observe(lifecycleOwner, observer as Observer<List<RecipeNote>>)

    private fun addNoteBackEnd(comment: String) {

        // Optimistic response with a placeholder id, handed to the client alongside the mutation.
        val fakeAddResponse = FragNoteAddResponse("Note", "unknown_id", recipeId, comment)
        val notificationCache = AddRecipeNoteMutation.CreateNote(
            "Note",
            AddRecipeNoteMutation.CreateNote.Fragments(
                fakeAddResponse
            )
        )

        val optimisticResponse = AddRecipeNoteMutation.Data(notificationCache)
        lifecycleScope.launch {
            val response = try {
                Timber.d("Adding note to recipe $recipeId")
                client.mutate(AddRecipeNoteMutation(recipeId, comment), optimisticResponse).await()
            } catch (e: ApolloException) {
                Timber.e(e)
                null
            }

            // If the call failed or the fragment is missing, the back-end list is left as it was.
            // createdAt comes from the local clock, not from the server.
            response?.data?.createNote?.fragments?.fragNoteAddResponse?.let {
                val newRecipeNoteAPI = RecipeNote(
                    it.id,
                    it.recipeId,
                    it.comment,
                    LocalDateTime.now().format(formatter)
                )
                // Prepending keeps the newest-first order set by the initial load.
                notesListBackEnd = listOf(newRecipeNoteAPI) + notesListBackEnd
                updateNotesListUIFromBackEndList()
            }
        }
    }

    private fun deleteNoteBackEnd(index: Int, id: String, comment: String) {

        val fakeDeleteResponse = FragNoteDeleteResponse("Note", id, recipeId, comment)
        val deleteCache = DeleteRecipeNoteMutation.DeleteNote(
            "Note",
            DeleteRecipeNoteMutation.DeleteNote.Fragments(
                fakeDeleteResponse
            )
        )
        val optimisticResponse = DeleteRecipeNoteMutation.Data(deleteCache)

        // The back-end list has no entry for a brand-new note shown at the top of the UI list
        val indexInBackEndList = when (isAddingNewNote()) {
            // For example, with a draft at UI index 0, deleting UI index 3 removes back-end index
            // 2.
            true -> index -1
            false -> index
        }
        lifecycleScope.launch {
            val response = try {
                Timber.d("Deleting note $id")
                client.mutate(DeleteNoteMutation(id)).await()
            } catch (e: ApolloException) {
                Timber.e(e)
                null
            }
            response?.data?.deleteNote?.let {
                // The delete counts as done only when the server echoes back an id.
                if(it.id != null) {
                    notesListBackEnd = immutableDelete(notesListBackEnd, indexInBackEndList)
                    updateNotesListUIFromBackEndList()
                }
            }
        }
    }

    private fun updateNoteBackEnd(index: Int, id: String, comment: String) {

        val fakeUpdateResponse = FragNoteUpdateResponse("Note", id, recipeId, comment)
        val updateCache = UpdateRecipeNoteMutation.UpdateNote(
            "Note",
            UpdateRecipeNoteMutation.UpdateNote.Fragments(
                fakeUpdateResponse
            )
        )
        val optimisticResponse = UpdateRecipeNoteMutation.Data(updateCache)

        // The same one-place shift as in delete, worked out before the launch from the draft state
        // at call time.
        val indexInBackEndList = when (isAddingNewNote()) {
            true -> index -1
            false -> index
        }

        lifecycleScope.launch {
            val response = try {
                Timber.d("Updating note $id")
                client.mutate(UpdateRecipeNoteMutation(id, Input.fromNullable(recipeId), Input.fromNullable(comment)), optimisticResponse).await()
            } catch (e: ApolloException) {
                Timber.e(e)
                null
            }

            response?.data?.updateNote?.fragments?.fragNoteUpdateResponse?.let {
                val newRecipeNoteAPI = RecipeNote(
                    it.id,
                    it.recipeId,
                    it.comment,
                    notesListBackEnd.getOrNull(indexInBackEndList)?.createdAt ?: ""
                )
                notesListBackEnd = immutableUpdate(notesListBackEnd, indexInBackEndList, newRecipeNoteAPI)
                updateNotesListUIFromBackEndList()
            }
        }

    }

    private fun getNotesBackEnd(recipeId: String) {
        val query = ListNotesQuery(
            recipeId,
            Input.fromNullable(true)
        )
        lifecycleScope.launch() {
            try {
                val response = client.query(query).await()
                // Dates are parsed back with the same display formatter so the sort is by date,
                // newest first, and notes on the same day keep their relative order.
                notesListBackEnd = getRecipeNotesFromQuery(response).sortedByDescending { LocalDate.parse(it.createdAt, formatter) }
                // The UI list is replaced wholesale, dropping any pending draft.
                notesListUI.value = notesListBackEnd
                // `showList` is called on both success and failure so the view always leaves its
                // loading state.
                view.showList()
            } catch (e: ApolloException) {
                Timber.e(e)
                view.showList()
            }
        }
    }

    private fun newRecipeNoteFromQueryHit(queryNote: ListNotesQuery.Hit): RecipeNote {
        // Keep only the date part of the ISO timestamp
        val rawCreatedAt = queryNote.fragments.fragNote.createdAt.toString()
        // Takes the text before the first 'T', parses it as an ISO local date and reformats it
        // with the display formatter.
        var output = rawCreatedAt.substring(0, rawCreatedAt.indexOf('T'))
        val createdAt = LocalDate.parse(output).format((formatter))
        return RecipeNote(queryNote.fragments.fragNote.id, queryNote.fragments.fragNote.recipeId, queryNote.fragments.fragNote.comment, createdAt)
    }

    private fun getRecipeNotesFromQuery(
        queryResponse: Response<ListNotesQuery.Data>
    ): List<RecipeNote> {
        // Null data, list or hits give an empty list, and null hits are dropped.
        return queryResponse.data?.listNotesByRecipeId?.hits?.filterNotNull()?.map {
            newRecipeNoteFromQueryHit(it)
        } ?: emptyList()
    }
}

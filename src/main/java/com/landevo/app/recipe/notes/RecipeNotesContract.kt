package com.landevo.app.recipe.notes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.landevo.app.recipe.model.RecipeNote

/**
 * Contract between the RecipeNotesList View and Presenter.
 */
interface RecipeNotesContract {
    /**
     * Implemented by the fragment. The presenter calls back into it when the notes are ready to
     * show or when editing must end.
     */
    interface View {
        fun setPresenter(presenter: Presenter)
        fun showList()
        /**
         * Leave the note editing mode.
         */
        fun stopEditingNotes()
    }

    /**
     * Note positions passed in are absolute adapter positions in the displayed list.
     */
    interface Presenter {
        /**
         * Sent with the notes-viewed analytics event when the list is shown.
         */
        val noteCount: Int

        /**
         * Load the notes of the recipe.
         * To be used by the Fragment OnViewCreated().
         */
        fun getRecipeNotes()

        /**
         * Add an observer to react once the list of notes is known.
         * To be used by the Fragment OnViewCreated().
         *
         * @param lifecycleOwner View.lifecycleOwner, the lifecycleOwner for the View
         * @param observer the Observer that has the code to update the UI.
         */
        fun setObserverListNotesUI(
            lifecycleOwner: LifecycleOwner,
            observer: Observer<MutableList<RecipeNote>>
        )

        /**
         * Update the existing note at @absoluteAdapterPosition with @newComment
         * To be used by the Adapter.
         */
        fun updateNoteByIndex(absoluteAdapterPosition: Int, newComment: String)

        /**
         * Add a new note.
         * To be used by the Adapter.
         */
        fun addBrandNewNote()

        /**
         * Delete the note at @absoluteAdapterPosition.
         * To be used by the Adapter.
         */
        fun deleteNoteByIndex(absoluteAdapterPosition: Int)
    }
}

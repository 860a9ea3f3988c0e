/*
 * Shows a list of recipe notes as rows that switch between a read-only view and inline editing,
 * with save and cancel buttons and a popup menu for edit and delete. Each note's mode is stored on
 * its RecipeNote. onBindViewHolder reapplies that mode to whichever holder is reused, and
 * stopEditingNotes returns every editing note to viewing before another note is opened. Saves and
 * deletions go to the presenter by adapter position, and deletions run inside the fragment's
 * executeWithoutRecyclerViewAnimation. The adapter itself never adds or removes entries in
 * recipeNotes.
 */
package com.landevo.app.recipe.notes

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.recipe.model.NoteState
import com.landevo.app.recipe.model.RecipeNote
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.view.new_dialog.GarrerixDialog

/**
 * The presenter is nullable, and every presenter call uses ?., so nothing is saved or deleted
 * while it is null. Only the popup delete path calls notifyItemRemoved itself.
 */
class RecipeNotesRecyclerViewAdapter(
    private val recipeNotes: List<RecipeNote>,
    private val recipeNotesPresenter: RecipeNotesContract.Presenter?,
    private val recipeNotesFragment: RecipeNotesFragment,
    private val fragmentActivity: FragmentActivity,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecipeNotesRecyclerViewAdapter.NoteViewHolder>() {

    override fun getItemCount() = recipeNotes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_recipe_notes_item, parent, false)
        return NoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val recipeNote = recipeNotes[position]

        // This setText runs while the previous bind's watcher is still attached. On a reused
        // holder, that watcher updates the save button for the new text. On a fresh holder, the
        // button keeps its layout state until the first edit.
        holder.commentEditText.setText(recipeNote.comment)
        holder.titleTextView.text = recipeNote.createdAt

        // this note should be edited when it appears for the first time/is created
        if (recipeNote.isBrandNew) {
            recipeNote.noteState = NoteState.EDITING
        }
        // The mode must be applied on every bind because holders are recycled. Otherwise a row
        // could keep another note's editing footer.
        holder.setNoteState(recipeNote.noteState)

        // The old watcher is removed before a new one is added. Otherwise a recycled holder would
        // pile up watchers from earlier binds.
        holder.textWatcher?.let { holder.commentEditText.removeTextChangedListener(it) }
        holder.textWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val enabledNow = holder.saveButton.isEnabled
                // A null Editable gives null from ?.isEmpty(), which is not true, so the button is
                // enabled. Whitespace-only text such as "  " also enables it; save handles that
                // case by deleting the note.
                val shouldBeEnabled = s?.isEmpty() != true
                // The button and its colour are only written when the enabled state actually
                // flips.
                if (shouldBeEnabled != enabledNow) {
                    holder.saveButton.isEnabled = shouldBeEnabled
                    holder.saveButton.setTextColor(
                        when (shouldBeEnabled) {
                            true -> ContextCompat.getColor(GarrerixApplication.instance, R.color.garrerix_black)
                            false -> ContextCompat.getColor(GarrerixApplication.instance, R.color.garrerix_black60)
                        }
                    )
                }
            }
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        holder.commentEditText.addTextChangedListener(holder.textWatcher)

        holder.openMenuButton.setOnClickListener {
            // This flag stops a second popup from stacking on the first. Only the dismiss listener
            // below clears it.
            if (holder.isMenuOpen) return@setOnClickListener
            holder.isMenuOpen = true
            KeyboardUtils.hideKeyboardAndClearFocus(fragmentActivity)
            val popupView = View.inflate(holder.view.context, R.layout.layout_recipe_note_popup_window, null)
            // The popup is measured before it is shown so its natural height is known for the
            // upward offset passed to showAsDropDown.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWindow = PopupWindow(holder.view.context)
            val measuredHeight = popupView.measuredHeight
            popupWindow.contentView = popupView
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            popupWindow.width = 700
            popupWindow.isFocusable = true
            popupWindow.setOnDismissListener {
                holder.isMenuOpen = false
            }
            val editButton = popupView.findViewById<View>(R.id.edit_menu_item)
            val deleteButton = popupView.findViewById<View>(R.id.delete_menu_item)
            editButton.setOnClickListener {
                popupWindow.dismiss()
                // Other notes are closed first so only one note is in editing mode. This may
                // delete a brand-new note at index 0. The captured recipeNote and holder still
                // refer to this row.
                stopEditingNotes()
                recipeNote.noteState = NoteState.EDITING
                holder.setNoteState(recipeNote.noteState)
            }
            deleteButton.setOnClickListener {
                popupWindow.dismiss()
                // The position is read when the dialog is confirmed, not when delete is tapped, so
                // it reflects any changes to the list while the dialog was open. NO_POSITION means
                // the row is gone, and nothing is deleted.
                fun deleteNoteCallback() {
                    val index = holder.adapterPosition
                    if (index == RecyclerView.NO_POSITION) return
                    recipeNotesFragment.executeWithoutRecyclerViewAnimation {
                        recipeNotesPresenter?.deleteNoteByIndex(index)
                        notifyItemRemoved(index)
                    }
                }
                val title = GarrerixApplication.instance.getString(R.string.delete_recipe_note_title)
                val message = GarrerixApplication.instance.getString(R.string.delete_recipe_note_message)
                val positiveButton = GarrerixApplication.instance.getString(R.string.delete_recipe_note_confirm)
                val negativeButton = GarrerixApplication.instance.getString(R.string.cancel)
                // The positive callback deletes and then dismisses. The negative callback only
                // dismisses.
                GarrerixDialog(null, title, message, null, positiveButton, {
                    deleteNoteCallback()
                    it.dismiss()
                }, negativeButton, {
                    it.dismiss()
                }).show(fragmentManager, null)
            }
            // Shift the popup up by its own height so it overlaps the menu button
            popupWindow.showAsDropDown(holder.openMenuButton, 0, -measuredHeight, Gravity.BOTTOM or Gravity.END)
        }

        holder.cancelButton.setOnClickListener {
            // NO_POSITION means the holder is no longer bound to a row, so the click is ignored.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            KeyboardUtils.hideKeyboardAndClearFocus(fragmentActivity)
            // Only the views are switched here; recipeNote.noteState keeps its current value.
            holder.setNoteState(NoteState.VIEWING)

            // Cancelling a brand-new note removes it entirely. For an existing note, the stored
            // recipeNote.comment is sent rather than the EditText contents, so typed changes are
            // not passed on.
            if (recipeNote.isBrandNew) {
                recipeNotesFragment.executeWithoutRecyclerViewAnimation {
                    recipeNotesPresenter?.deleteNoteByIndex(index)
                }
            } else {
                recipeNotesPresenter?.updateNoteByIndex(index, recipeNote.comment)
            }
        }
        holder.saveButton.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            KeyboardUtils.hideKeyboardAndClearFocus(fragmentActivity)
            holder.setNoteState(NoteState.VIEWING)
            val editedComment = holder.commentEditText.text.toString()
            // A comment that trims to empty deletes the note instead of saving a blank one.
            if (editedComment.trim().isEmpty()) {
                recipeNotesFragment.executeWithoutRecyclerViewAnimation {
                    recipeNotesPresenter?.deleteNoteByIndex(index)
                }
            } else {
                recipeNotesPresenter?.updateNoteByIndex(index, editedComment)
            }
        }
    }

    /**
     * Only the first note is checked for isBrandNew, and only index 0 is ever deleted here. It
     * returns immediately on an empty list.
     */
    fun stopEditingNotes() {
        if (itemCount == 0) return
        val isBrandNew = recipeNotes.firstOrNull()?.isBrandNew
        if (isBrandNew == true) {
            recipeNotesFragment.executeWithoutRecyclerViewAnimation {
                recipeNotesPresenter?.deleteNoteByIndex(0)
            }
        }

        // Each note still in EDITING is set to VIEWING and its row is notified. The rebind through
        // onBindViewHolder then applies the viewing layout.
        val recipeNotesIterator = recipeNotes.iterator()
        var index = 0
        while (recipeNotesIterator.hasNext()) {
            val note = recipeNotesIterator.next()
            if (note.noteState == NoteState.EDITING) {
                note.noteState = NoteState.VIEWING
                notifyItemChanged(index)
            }
            index++
        }
    }

    inner class NoteViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView = view.findViewById<TextView>(R.id.tv_my_notes_title)
        val commentEditText: EditText = view.findViewById(R.id.tv_my_notes_content)
        val openMenuButton: ImageView = view.findViewById(R.id.image_open_menu)
        val saveButton: TextView = view.findViewById(R.id.edit_note_save)
        val cancelButton: TextView = view.findViewById(R.id.edit_note_cancel)
        private val editNoteFooter: View = view.findViewById(R.id.edit_note_footer)
        /**
         * This is per-holder state, so it stays with the view and does not follow the note when
         * the holder is recycled.
         */
        var isMenuOpen = false
        /**
         * The watcher is kept so the next bind of this holder can detach it.
         */
        var textWatcher: TextWatcher? = null

        /**
         * Only the views change here; the RecipeNote is left as it is. Callers that want the mode
         * to survive rebinding set recipeNote.noteState themselves.
         */
        fun setNoteState(newState: NoteState) {
            val black = ContextCompat.getColor(view.context, R.color.garrerix_black)

            when (newState) {
                NoteState.EDITING -> { // Entering editing mode
                    editNoteFooter.visibility = View.VISIBLE
                    openMenuButton.visibility = View.GONE

                    commentEditText.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        isSingleLine = false

                        // The keyboard request is posted to the EditText with a 600 ms delay. It
                        // is not cancelled if the holder is rebound or switched back to viewing in
                        // the meantime.
                        postDelayed(
                            {
                                KeyboardUtils.showSoftKeyboard(commentEditText)
                            }, 600)
                        setTextColor(black)
                    }
                }
                NoteState.VIEWING -> {
                    editNoteFooter.visibility = View.GONE
                    openMenuButton.visibility = View.VISIBLE

                    commentEditText.apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                        // TYPE_NULL, together with the field being unfocusable, keeps the text
                        // read-only while the footer is hidden.
                        inputType = InputType.TYPE_NULL
                        isSingleLine = false

                        setTextColor(black)
                    }

                }
                else -> {}
            }
        }
    }
}

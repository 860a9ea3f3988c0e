/*
 * Lets the user write, edit or delete the note on one step of one recipe, with a live
 * trimmed-character counter capped at 500. The launch intent carries the recipe id, an optional
 * existing note (its presence selects update mode), the privacy and the step index. Saving either
 * updates the existing note or, for a new one, first reads the current user from UserStore and
 * then creates the note. Each successful create, update or delete runs
 * dispatchActionEventAndFinish, which patches and persists the cached recipes-on-dalvetro and then
 * posts a sticky RecipeStepNoteEvent and finishes. Even when reading or persisting the cache
 * fails, the event is still posted and the screen still closes; subscriptions go into
 * compositeDisposable.
 */
package com.landevo.app.burger.recipe

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.util.CollectionUtils
import com.landevo.app.R
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.RecipesOnDalvetro
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.enumeration.PrivacyDTO
import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.dto.recipe.ServingSizesDTO
import com.landevo.app.model.dto.recipe.StepDTO
import com.landevo.app.model.event.RecipeStepNoteEvent
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Optional
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RecipeStepNoteBuilderActivity : ResultAwareActivity<NoteDTO>(), Toolbar.OnMenuItemClickListener {
    private var mRecipeID: String? = null
    /**
     * Note being edited; null in create mode until a create succeeds. The text watcher writes
     * every edit into its comment, so an update sends the edited text.
     */
    private var mRecipeNote: NoteDTO? = null
    var mToolbar: Toolbar? = null
    var mNoteContent: EditText? = null
    var mCharacterCounter: TextView? = null
    private var mRecipeDataConsumer: RecipeRepository? = null
    /**
     * True when a note arrived in the intent, and set true after a successful create.
     */
    private var mUpdateMode = false
    /**
     * Only invalidateSaveCapability sets this, and only the text watcher calls that, so until the
     * text changes once, tapping save returns at once.
     */
    private var canSave = false
    /**
     * Stays PRIVATE_ unless the intent carries EXTRA_PRIVACY.
     */
    private var mNotePrivacy: PrivacyDTO? = PrivacyDTO.PRIVATE_
    private var mStepIndex = 0

    companion object {
        const val EXTRA_RECIPE = "EXTRA_RECIPE"
        const val EXTRA_PRIVACY = "EXTRA_PRIVACY"
        private const val STEP_INDEX = "STEP_INDEX"
        /**
         * Counter format of trimmed length over the cap, e.g. 12 and 500 give "12/500".
         */
        private const val CONTENT_CHARACTERS_COUNTER_REGEX = "%d/%d"
        private const val MAX_CONTENT_CHARACTERS = 500
        /**
         * Builds the launch intent; a null noteDTO opens the screen in create mode, a non-null one
         * in update mode. STEP_INDEX is private, so callers must come through here to set the
         * step.
         */
        fun createIntent(context: Context, recipeID: String, noteDTO: NoteDTO?,
                         privacyDTO: PrivacyDTO,
                         stepIndex: Int): Intent {
            val intent = createIntent(context, RecipeStepNoteBuilderActivity::class.java, noteDTO)
            intent.putExtra(EXTRA_RECIPE, recipeID)
            intent.putExtra(EXTRA_DATA, noteDTO)
            intent.putExtra(EXTRA_PRIVACY, privacyDTO)
            intent.putExtra(STEP_INDEX, stepIndex)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_step_note_builder)
        mToolbar = findViewById(R.id.toolbar)
        mNoteContent = findViewById(R.id.note_content)
        mCharacterCounter = findViewById(R.id.note_content_counter)
        // Falls back to "" when the key is absent, but stays null when the intent has no extras at
        // all.
        mRecipeID = intent?.extras?.getString(EXTRA_RECIPE, "")
        mRecipeNote = intent?.extras?.get(EXTRA_DATA) as NoteDTO?
        if (intent.hasExtra(EXTRA_PRIVACY)) {
            mNotePrivacy = intent.extras?.get(EXTRA_PRIVACY) as PrivacyDTO?
        }
        // Missing extras give step 0, so a launch without a step index edits the first step.
        mStepIndex = intent?.extras?.getInt(STEP_INDEX, 0) ?: 0
        // Update mode is chosen solely by whether an existing note was passed in.
        mUpdateMode = mRecipeNote != null
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        mToolbar?.setOnMenuItemClickListener(this)
        mRecipeNote?.let {
            mNoteContent?.setText(it.comment)
            // Places the cursor after the prefilled text; an empty or null comment gives position
            // 0.
            mNoteContent?.setSelection(it.comment?.length ?: 0)
        }

        // Registered after the prefill, so setting the initial text does not fire it.
        mNoteContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mNoteContent?.let {
                    mCharacterCounter?.let { counterView ->
                        notifyContentCharacterCounter(it, counterView)
                    }
                }
                invalidateSaveCapability()
                // Stores the untrimmed text on the note; the create path instead sends a trimmed
                // copy of the field.
                mRecipeNote?.comment = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Shows the counter for the prefilled text, then focuses the field and forces the soft
        // keyboard open.
        mNoteContent?.let {
            mCharacterCounter?.let { counterView ->
                notifyContentCharacterCounter(it, counterView)
            }
            it.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
        }
        // Repository used by all create, update and delete calls.
        mRecipeDataConsumer =
            GraphQlRepository.create(this, RecipeRepository::class.java, true)
    }

    /**
     * Counts characters after trimming every char at or below space, so "  hi  " shows "2/500";
     * 501 trimmed characters turn the counter to the error colour.
     */
    private fun notifyContentCharacterCounter(editText: EditText, counterView: TextView) {
        val trimmedContent = editText.text.toString().trim { it <= ' ' }
        val count = trimmedContent.length
        counterView.text =
            String.format(Locale.ENGLISH, CONTENT_CHARACTERS_COUNTER_REGEX, count, MAX_CONTENT_CHARACTERS)
        if (count > MAX_CONTENT_CHARACTERS) {
            counterView.setTextColor(ContextCompat.getColor(this, R.color.input_error))

        } else {
            counterView.setTextColor(Color.WHITE)
        }
    }

    private fun invalidateSaveCapability() {
        // Same trimming rule as the counter, so the red counter and a blocked save always
        // coincide.
        val trimmedContent = mNoteContent?.text.toString().trim { it <= ' ' }
        val trimmedCount = trimmedContent.length
        // Only the upper bound is checked here; emptiness is checked in saveNote.
        canSave = trimmedCount <= MAX_CONTENT_CHARACTERS
    }

    /**
     * Returning true marks save and delete as handled; other ids fall through as unhandled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_note_save -> {
                saveNote()
                true
            }
            R.id.menu_note_delete -> {
                deleteNote()
                true
            }
            else -> false
        }
    }

    /**
     * Guards run in order: the length cap, keyboard dismissal, then the empty check, before any
     * network work starts.
     */
    private fun saveNote() {
        if (!canSave) {
            return
        }
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Checks the raw text, so whitespace-only input passes this check.
        if (TextUtils.isEmpty(mNoteContent?.text)) {
            Toast.makeText(this, getString(R.string.empty_note_warning), Toast.LENGTH_SHORT).show()
            return
        }
        // Dismissed by the error or completion callbacks of whichever request runs below.
        val progressDialog = Dialogs.getProgressDialog(this)
        progressDialog.show()
        if (mUpdateMode) {
            // The `?: return` exits saveNote without sending a request when the recipe id or the
            // note is null.
            mRecipeDataConsumer?.updateStepNote(mRecipeID ?: return, mRecipeNote ?: return,
                mStepIndex)?.subscribe(
                    {
                        // The repository reports success as a boolean; only true patches the cache
                        // and closes the screen, false leaves the user on the screen to retry.
                        if (it) {
                            Toast.makeText(this, getString(R.string.note_updated_successful), Toast.LENGTH_SHORT).show()
                            dispatchActionEventAndFinish(RecipeStepNoteEvent.Action.UPDATED)
                        } else {
                            Toast.makeText(this, getString(R.string.failed_to_update_note), Toast.LENGTH_SHORT).show()
                        }
                    },
                    {
                        Timber.e(it)
                        progressDialog.dismiss()
                        Toast.makeText(this, getString(R.string.failed_to_update_note), Toast.LENGTH_SHORT).show()
                    },
                    { progressDialog.dismiss() }
                )?.let { compositeDisposable.add(it) }
        } else {
            // Create needs the current user first, so the user is read from UserStore on the io
            // scheduler before createStepNote is called.
            Store.getInstance(this, UserStore::class.java).user.toObservable()
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<Optional<UserDTO>> {
                        override fun onSubscribe(d: Disposable) { compositeDisposable.add(d) }
                        override fun onNext(userDTOOptional: Optional<UserDTO>) {
                            // An empty user Optional throws AssertionError here instead of
                            // creating an unowned note.
                            val userDTO = userDTOOptional.orElseThrow { AssertionError() }
                            // All three values must be non-null; otherwise nothing is created and
                            // no callback runs.
                            if (mRecipeID != null && mNotePrivacy != null && mRecipeDataConsumer != null) {
                                mRecipeDataConsumer!!.createStepNote(userDTO,
                                        mRecipeID!!,
                                        mNoteContent?.text.toString().trim { it <= ' ' },
                                        mNotePrivacy!!,
                                        mStepIndex)?.subscribe(object : Observer<Optional<NoteDTO>> {
                                            override fun onSubscribe(d: Disposable) { compositeDisposable.add(d) }
                                            // An empty Optional means the server returned no note,
                                            // which is reported as a save failure.
                                            override fun onNext(optional: Optional<NoteDTO>) {
                                                if (optional.isPresent) {
                                                    // Keeping the returned note matters because
                                                    // dispatchActionEvent and the cache patch both read
                                                    // mRecipeNote, and update mode makes a later save an
                                                    // update.
                                                    mRecipeNote = optional.get()
                                                    mUpdateMode = true
                                                    Toast.makeText(this@RecipeStepNoteBuilderActivity,
                                                                    getString(R.string.note_saved_successful),
                                                                    Toast.LENGTH_SHORT).show()
                                                    dispatchActionEventAndFinish(RecipeStepNoteEvent.Action.ADDED)
                                                } else {
                                                    Toast.makeText(this@RecipeStepNoteBuilderActivity,
                                                        getString(R.string.failed_to_save_note),
                                                        Toast.LENGTH_SHORT).show()
                                                }
                                            }

                                            override fun onError(e: Throwable) {
                                                Timber.e(e)
                                                progressDialog.dismiss()
                                                Toast.makeText(this@RecipeStepNoteBuilderActivity,
                                                    getString(R.string.failed_to_save_note),
                                                    Toast.LENGTH_SHORT).show()
                                            }

                                            override fun onComplete() {
                                                progressDialog.dismiss()
                                            }
                                        })
                            }
                        }

                        // The user stream was subscribed on io, so the dialog and toast are moved
                        // to the UI thread.
                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            runOnUiThread {
                                progressDialog.dismiss()
                                Toast.makeText(this@RecipeStepNoteBuilderActivity,
                                    getString(R.string.failed_to_save_note),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                        override fun onComplete() {}
                    })
        }
    }

    /**
     * Asks for confirmation first; with no saved note there is nothing on the server, so
     * continuing just closes the screen with no event.
     */
    private fun deleteNote() {
        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.delete_note))
                .content(getString(R.string.delete_note_warning))
                .positiveText(getString(R.string.continue_button))
                .negativeText(getString(R.string.cancel))
                .onPositive { _: MaterialDialog?, _: DialogAction? ->
                    if (mRecipeNote == null) {
                        finish()
                    } else {
                        mRecipeNote?.let { note ->
                            mRecipeDataConsumer?.deleteNote(note)
                                    ?.subscribe({
                                        // True patches the cache with REMOVED and finishes; false
                                        // only shows a toast.
                                        if (it) {
                                            Toast.makeText(this,
                                                    getString(R.string.note_deleted_successful),
                                                    Toast.LENGTH_SHORT)
                                                    .show()
                                            dispatchActionEventAndFinish(RecipeStepNoteEvent.Action.REMOVED)
                                        } else {
                                            Toast.makeText(this,
                                                    getString(R.string.failed_to_delete_note),
                                                    Toast.LENGTH_SHORT)
                                                    .show()
                                        }
                                    }) { throwable: Throwable -> Timber.e(throwable) }?.let {
                                        // Delete errors are only logged; the screen stays open
                                        // with no toast.
                                        compositeDisposable?.add(it)
                                    }
                        }
                    }
                }
                .show()
    }

    /**
     * Mirrors the change into the cached recipes-on-dalvetro. The note at mStepIndex is set or
     * cleared on the recipe's steps and on every serving size's steps. Then the cache is
     * persisted, the event is posted and the screen finishes.
     */
    private fun dispatchActionEventAndFinish(action: RecipeStepNoteEvent.Action) {
        compositeDisposable.add(
            RecipesOnDalvetroStore.getInstance().get(this)
                .subscribe({
                    // An absent value or an empty list means there is nothing to patch.
                    if (it.isPresent && !CollectionUtils.isEmpty(it.get().recipesOnDalvetro)) {
                        val recipesOnDalvetro = it.get()
                        val onDalvetro = ArrayList<RecipeOnGrill>()
                        // Every entry is rebuilt into a new RecipeOnGrill with the same grill id,
                        // position and serving size; only entries whose recipe id matches are
                        // modified.
                        for (rg in recipesOnDalvetro.recipesOnDalvetro) {
                            val grillId = rg.grillId
                            val servingSize = rg.servingSize
                            val position = rg.position
                            val recipeDTO = rg.recipe
                            if (recipeDTO.id == mRecipeID) {
                                // An out-of-range step keeps the entry unchanged, e.g. a recipe
                                // with 3 steps and mStepIndex 3 is copied as is.
                                if (
                                    recipeDTO.steps.isEmpty() || mStepIndex >= recipeDTO.steps.size
                                ) {
                                    onDalvetro.add(
                                        RecipeOnGrill(
                                            grillId,
                                            recipeDTO,
                                            position,
                                            servingSize
                                        )
                                    )
                                    continue
                                }
                                val servingSizesDTOList: MutableList<ServingSizesDTO?> =
                                    ArrayList<ServingSizesDTO?>()
                                // REMOVED clears the note; ADDED and UPDATED both store
                                // mRecipeNote, which after a create holds the note the server
                                // returned.
                                if (action === RecipeStepNoteEvent.Action.REMOVED) {
                                    (recipeDTO.steps[mStepIndex] as StepDTO).note = null
                                    // Each serving size has its own step list, indexed by the same
                                    // mStepIndex as the recipe's steps.
                                    for (servingSize3 in recipeDTO.servingSizes) {
                                        (servingSize3.steps[mStepIndex] as StepDTO).note = null
                                        servingSizesDTOList.add(servingSize3)
                                    }
                                } else {
                                    (recipeDTO.steps[mStepIndex] as StepDTO).note = mRecipeNote
                                    for (servingSize2 in recipeDTO.servingSizes) {
                                        (servingSize2.steps[mStepIndex] as StepDTO)
                                            .note = mRecipeNote
                                        servingSizesDTOList.add(servingSize2)
                                    }
                                }
                                // Replaces the serving sizes with the patched ones, in the
                                // original order.
                                recipeDTO.servingSizes = servingSizesDTOList
                            }
                            onDalvetro.add(
                                RecipeOnGrill(
                                    grillId,
                                    recipeDTO,
                                    position,
                                    servingSize
                                )
                            )
                        }
                        // The rebuilt list replaces the old one before the whole object is
                        // persisted.
                        recipesOnDalvetro.recipesOnDalvetro = onDalvetro
                        updateRecipesOnGrillAndFinish(recipesOnDalvetro, action)
                    } else {
                        // With no cached recipes on dalvetro there is nothing to patch, so only the
                        // event is sent.
                        dispatchActionEvent(action)
                        finish()
                    }
                },
                {
                    // A failed cache read still posts the event, so listeners learn of the
                    // server-side change even with a stale cache.
                    Timber.e(it)
                    dispatchActionEvent(action)
                    finish()
                }))
    }

    /**
     * Persists the patched cache; success and failure both post the event and finish, so the
     * screen never stays open after a completed server call.
     */
    private fun updateRecipesOnGrillAndFinish (recipesOnDalvetro: RecipesOnDalvetro, action: RecipeStepNoteEvent.Action) {
        compositeDisposable
            .add(RecipesOnDalvetroStore.getInstance().persist(this, recipesOnDalvetro)
                .subscribe(
                    {
                        dispatchActionEvent(action)
                        finish()
                    },
                    {
                        Timber.e(it)
                        dispatchActionEvent(action)
                        finish()
                    }
                ))
    }

    /**
     * Posted sticky so a subscriber that registers later still receives it; for REMOVED it carries
     * the deleted note, together with the step index.
     */
    private fun dispatchActionEvent(action: RecipeStepNoteEvent.Action) {
        val event = RecipeStepNoteEvent(action, mRecipeNote, mStepIndex)
        EventBus.getDefault().postSticky(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops the saved view state, including the field's text, so on
        // recreation onCreate rebuilds the screen from the intent extras alone.
        outState.clear()
    }
}

/*
 * Lets the user write a note on a recipe: it creates a new note, or edits or deletes an existing
 * one, and sets the note as public or private. onCreate reads the recipe, note and privacy from
 * the intent, fills in the editor and switch, and then attaches listeners. The text watcher
 * refreshes the character counter and the over-limit flag, and copies the text into an existing
 * note. saveNote checks the flag and emptiness, then either updates the held note or loads the
 * stored user and creates one. Each successful save or delete posts a RecipeNoteEvent on EventBus
 * and finishes the activity.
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
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.landevo.app.R
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.enumeration.PrivacyDTO
import com.landevo.app.model.dto.enumeration.PrivacyDTO.PRIVATE_
import com.landevo.app.model.dto.enumeration.PrivacyDTO.PUBLIC_
import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.RecipeNoteEvent
import com.landevo.app.model.event.RecipeNoteEvent.Action
import com.landevo.app.model.event.RecipeNoteEvent.Action.ADDED
import com.landevo.app.model.event.RecipeNoteEvent.Action.REMOVED
import com.landevo.app.model.event.RecipeNoteEvent.Action.UPDATED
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

/**
 * Toolbar menu clicks come back through onMenuItemClick, registered in onCreate.
 */
class RecipeNoteBuilderActivity : ResultAwareActivity<NoteDTO>(), Toolbar.OnMenuItemClickListener {
  var mToolbar                             : Toolbar? = null
  var mNoteContent                         : EditText? = null
  var mPrivacyTitle                        : TextView? = null
  var mPrivacyDesc                         : TextView? = null
  private  var mPrivacySwitch              : SwitchCompat? = null
  var mCharacterCounter                    : TextView? = null
                  internal var mRecipe     : RecipeDTO? = null
          internal var mRecipeDataConsumer : RecipeRepository? = null
          /**
           * Null while composing a new note; after a successful create it holds the note returned
           * by the repository.
           */
          internal var mRecipeNote         : NoteDTO? = null
                  /**
                   * Chooses updateNote over createNote in saveNote; it is true exactly when a note
                   * arrived in the intent.
                   */
                  internal var mUpdateMode = false
                  /**
                   * Starts as PUBLIC_, is replaced by EXTRA_PRIVACY when present, and then by an
                   * existing note's own privacy.
                   */
                  internal var mNotePrivacy: PrivacyDTO? = PUBLIC_
  /**
   * Written only by invalidateSaveCapability; saveNote returns silently while it is true.
   */
  private  var isCommentExceedingCharacterLimit = false
  /**
   * While false, the switch listener ignores changes, so setting isChecked from code does not flip
   * mNotePrivacy.
   */
  private  var mCallSwitchCheckedChangeListener = true

  override
  fun onCreate(
    savedInstanceState: Bundle?
  ) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_recipe_note_builder)
    mToolbar          = findViewById<Toolbar>(R.id.toolbar)
    mNoteContent      = findViewById<EditText>(R.id.note_content)
    mPrivacyTitle     = findViewById<TextView>(R.id.note_privacy_title)
    mPrivacyDesc      = findViewById<TextView>(R.id.note_privacy_desc)
    mPrivacySwitch    = findViewById<SwitchCompat>(R.id.note_privacy_switch)
    mCharacterCounter = findViewById<TextView>(R.id.note_content_counter)

    mRecipe     = intent.extras?.get("EXTRA_RECIPE") as RecipeDTO?
    mRecipeNote = intent.extras?.get("EXTRA_DATA") as NoteDTO?
    if (intent.hasExtra("EXTRA_PRIVACY"))
      mNotePrivacy = intent.extras?.get("EXTRA_PRIVACY") as PrivacyDTO?
    mUpdateMode = !(mRecipeNote == null)
    mToolbar?.setNavigationOnClickListener { onBackPressed() }
    mToolbar?.setOnMenuItemClickListener(this)

    // Prefill puts the cursor after the last character, and the note's stored privacy takes
    // precedence over the extra.
    mRecipeNote?.let {
      mNoteContent?.setText(it.comment)
      mNoteContent?.setSelection(it.comment?.length ?: 0)
      mCallSwitchCheckedChangeListener = false
      mNotePrivacy = it.privacy
      mPrivacySwitch?.isChecked = (mNotePrivacy === PRIVATE_)
      mCallSwitchCheckedChangeListener = true
    }
    // Runs before the listener is attached, so this initial setting never toggles privacy.
    mPrivacySwitch?.isChecked = (mNotePrivacy === PRIVATE_)
    mPrivacySwitch?.setOnCheckedChangeListener { _, _ ->
      if (mCallSwitchCheckedChangeListener) {
        mNotePrivacy     = if (mNotePrivacy  === PRIVATE_) PUBLIC_ else PRIVATE_
        mRecipeNote?.privacy = mNotePrivacy
        adjustNotePrivacyViews()
      }
    }
    mNoteContent?.addTextChangedListener(object: TextWatcher {
      override
      fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
      override
      fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
      override
      fun afterTextChanged(s: Editable) {
        // If either view is missing, nothing is refreshed.
        val noteContent      = mNoteContent ?: return
        val characterCounter = mCharacterCounter ?: return
        notifyContentCharacterCounter(noteContent, characterCounter)
        invalidateSaveCapability()
        // Keeps an existing note's comment in step with the editor; the update path sends this
        // text, trimmed by the same rule as the counter, through the note.
        mRecipeNote?.comment  = "$s".trim { it <= ' ' }
      }
    })
    // For a new note the counter starts at "0/500"; the soft keyboard is forced open on the
    // editor.
    mNoteContent?.let { noteContent ->
      mCharacterCounter?.let { notifyContentCharacterCounter(noteContent, it) }
      adjustNotePrivacyViews()
      noteContent.requestFocus()
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(noteContent, InputMethodManager.SHOW_FORCED)
    }
    mRecipeDataConsumer = GraphQlRepository.create(this, RecipeRepository::class.java, true)
    // Sets the over-limit flag for any prefilled text, so an overlong existing note cannot be
    // saved unchanged.
    invalidateSaveCapability()
  }

  private
  fun notifyContentCharacterCounter(
          editText : EditText,
    counterView    : TextView
  ) {
    val comment = editText.text.toString()
    // Skip leading and trailing whitespace and control characters
    var startPos = 0
    // Scans from the front until stopFlag is set, then from the back; any char <= ' ' is dropped.
    // Example: "  hi \n" ends with startPos 2, endPos 3, so the count is 2.
    var endPos   = comment.length - 1
    var stopFlag = false
    while ((startPos <= endPos)) {
      val c = (if ((!stopFlag)) comment[startPos] else comment[endPos])
      if (!stopFlag) {
        if (c <= ' ') startPos++ else stopFlag = true
      } else if (c <= ' ') endPos-- else break
    }
    // For all-whitespace text, startPos passes endPos and subSequence(len, len) is empty, giving
    // 0.
    val characterCount = comment.subSequence(startPos, endPos + 1).toString().length
    // 501 characters shows "501/500" in the error color; 500 stays white.
    val characterCountString = String.format(Locale.ENGLISH, CONTENT_CHARACTERS_COUNTER_REGEX, characterCount, MAX_CONTENT_CHARACTERS)
    counterView.text = characterCountString
    if ((characterCount > MAX_CONTENT_CHARACTERS))
      counterView.setTextColor(ContextCompat.getColor(this, R.color.input_error))
    else
      counterView.setTextColor(Color.WHITE)
  }

  private
  fun invalidateSaveCapability() {
    val comment = mNoteContent?.text.toString()
    var startPos = 0
    var endPos   = comment.length - 1
    var stopFlag = false
    // Same trimming as notifyContentCharacterCounter, so the counter and the save guard always
    // agree on the length.
    while ((startPos <= endPos)) {
      val c = (if ((!stopFlag)) comment[startPos] else comment[endPos])
      if (!stopFlag) {
        if (c <= ' ') startPos++ else stopFlag = true
      } else if (c <= ' ') endPos-- else break
    }
    val characterCount = comment.subSequence(startPos, endPos + 1).toString().length
    // Exactly 500 trimmed characters is still allowed.
    isCommentExceedingCharacterLimit = (characterCount > MAX_CONTENT_CHARACTERS)
  }

  private
  fun adjustNotePrivacyViews() {
    mPrivacyTitle?.text = mNotePrivacy?.rawValue
    // desc is passed to setText as a resource id, not as text.
    mPrivacyDesc?.setText(mNotePrivacy?.desc ?: -1)
  }

  override
  /**
   * Save and delete return true to mark the click as consumed; other items fall through as false.
   */
  fun onMenuItemClick(item: MenuItem) = when(item.itemId) {
    R.id.menu_note_save   -> saveNote().let { true }
    R.id.menu_note_delete -> deleteNote().let { true }
    else -> false
  }

  private
  fun saveNote() {
    // The keyboard is hidden before validation, so a rejected save still closes it.
    currentFocus?.let {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
    // No toast here; the red counter is the only sign of the limit.
    if (isCommentExceedingCharacterLimit) { return }
    if (TextUtils.isEmpty(mNoteContent?.text?.toString()?.trim { it <= ' ' })) {
      Toast.makeText(this, getString(R.string.empty_note_warning), Toast.LENGTH_SHORT).show()
      return
    }
    val progressDialog = Dialogs.getProgressDialog(this)
    progressDialog.show()
    // Update sends mRecipeNote, whose comment and privacy the listeners have kept current. The
    // dialog is dismissed on error or on completion.
    if (mUpdateMode)
      mRecipe?.let { recipe -> mRecipeNote?.let { note -> mRecipeDataConsumer?.updateNote(recipe, note)?.subscribe(
          { success: Boolean ->
              if (success) {
                Toast.makeText(this, getString(R.string.note_updated_successful), Toast.LENGTH_SHORT).show()
                dispatchActionEvent(UPDATED)
                finish()
              } else Toast.makeText(this, getString(R.string.failed_to_update_note), Toast.LENGTH_SHORT).show()
        }, { throwable: Throwable ->                          Timber.e(throwable); progressDialog.dismiss() },                                                        { progressDialog.dismiss() }
      )?.run { compositeDisposable.add(this) } } }
    else
      Store.getInstance(this, UserStore::class.java).user.toObservable().subscribeOn(Schedulers.io()).subscribe(object: Observer<Optional<UserDTO>> {
        override fun onSubscribe(d: Disposable) { compositeDisposable.add(d) }
        override fun onNext(optional: Optional<UserDTO>) {
          // orElseThrow raises AssertionError when the store has no user.
          val user = optional.orElseThrow { AssertionError() }
          val recipe = mRecipe
          val privacy = mNotePrivacy
          // A note is created only when the recipe, the user and the privacy are all present.
          if (recipe != null && user != null && privacy != null)
          // The content is trimmed by the same <= ' ' rule as the counter.
          mRecipeDataConsumer?.createNote(user, recipe, mNoteContent?.text.toString().trim { it <= ' ' }, privacy)?.subscribe(object: Observer<Optional<NoteDTO>> {
            override fun onSubscribe(d: Disposable) { compositeDisposable.add(d) }
            override fun onNext(noteOptional: Optional<NoteDTO>) {
              if (noteOptional.isPresent) {
                // Storing the returned note lets dispatchActionEvent(ADDED) carry it.
                mRecipeNote = noteOptional.get()
                mUpdateMode = true
                Toast.makeText(this@RecipeNoteBuilderActivity, getString(R.string.note_saved_successful), Toast.LENGTH_SHORT).show()
                dispatchActionEvent(ADDED)
                finish()
              }
              else Toast.makeText(this@RecipeNoteBuilderActivity, getString(R.string.failed_to_save_note), Toast.LENGTH_SHORT).show()
            }
            // Both paths close the progress dialog, including after a failure toast from onNext.
            override fun onError(throwable: Throwable) { Timber.e(throwable); progressDialog.dismiss() }
            override fun onComplete() { progressDialog.dismiss() }
          })
        }
        // The user observable is subscribed on Schedulers.io(), so the dialog and toast are pushed
        // to the UI thread.
        override fun onError(throwable: Throwable) { Timber.e(throwable); runOnUiThread { progressDialog.dismiss(); Toast.makeText(this@RecipeNoteBuilderActivity, getString(R.string.failed_to_save_note), Toast.LENGTH_SHORT).show() } }
        override fun onComplete() { }
      })
  }

  private
  fun deleteNote() {
    Dialogs.getDialogBuilder(this)
      .title(getString(R.string.delete_note))
      .content(getString(R.string.delete_note_warning))
      .positiveText(getString(R.string.continue_button))
      .negativeText(getString(R.string.cancel))
      .onPositive({ _: MaterialDialog?, _: DialogAction? ->
        if (mRecipeNote == null) { finish() } else { mRecipeNote?.let { recipeNote -> mRecipeDataConsumer?.deleteNote(recipeNote)?.subscribe({ success: Boolean ->
            if (success) {
              Toast.makeText(this, getString(R.string.note_deleted_successful), Toast.LENGTH_SHORT).show()
              dispatchActionEvent(REMOVED)
              finish()
            }
            else Toast.makeText(this, getString(R.string.failed_to_delete_note), Toast.LENGTH_SHORT).show()
          }, { throwable: Throwable ->              Timber.e(throwable) } )?.run { compositeDisposable.add(this) }
        } } }
      ).show()
  }

  internal
  /**
   * The event carries the action and the current mRecipeNote, which is the created note for ADDED.
   */
  fun dispatchActionEvent(action: Action) { EventBus.getDefault().post(RecipeNoteEvent(action, mRecipeNote)) }

  companion object {
    const val EXTRA_RECIPE  = "EXTRA_RECIPE"
    const val EXTRA_PRIVACY = "EXTRA_PRIVACY"
    /**
     * A String.format pattern that produces "count/max".
     */
    private const val CONTENT_CHARACTERS_COUNTER_REGEX = "%d/%d"
    /**
     * The limit is measured on the trimmed text.
     */
    private const val MAX_CONTENT_CHARACTERS = 500

    @JvmStatic
    fun createIntent(context: Context, recipeDTO: RecipeDTO, noteDTO: NoteDTO?, privacyDTO: PrivacyDTO): Intent {
      // The note goes through the base class helper; the recipe and privacy are added under the
      // keys onCreate reads.
      val intent = ResultAwareActivity.createIntent(context, RecipeNoteBuilderActivity::class.java, noteDTO)
              intent.putExtra(EXTRA_RECIPE, recipeDTO)
              intent.putExtra(EXTRA_PRIVACY, privacyDTO)
      return intent
    }
  }

}

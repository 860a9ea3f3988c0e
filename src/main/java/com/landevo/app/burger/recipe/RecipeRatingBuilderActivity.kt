/*
 * Lets a signed-in user rate a recipe passed in through the launching intent, with a star rating,
 * a title, a review body and a terms checkbox, and then post it through the recipe repository.
 * Every text, rating or checkbox change funnels into invalidatePostCapability, which enables the
 * toolbar's post item only when all input rules hold. The text watchers also refresh each field's
 * counter and error label. The listeners share mChangesMade: once set, it stays set until a
 * successful post, and it decides whether leaving asks for confirmation. Posting shows a loading
 * modal and runs the request on an Rx chain, then shows either the done overlay or a failure
 * toast.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.landevo.app.R
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.dto.recipe.RatingDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs
import com.landevo.app.view.AppCheckbox
import com.landevo.app.view.AppRatingBar

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale
import java.util.Optional
import java.util.function.Predicate

import timber.log.Timber

/**
 * Parameterised with RatingDTO for ResultAwareActivity, and registered as its own toolbar menu
 * listener so the post item reaches onMenuItemClick.
 */
class RecipeRatingBuilderActivity : ResultAwareActivity<RatingDTO>(), Toolbar.OnMenuItemClickListener {

    var mToolbar: Toolbar? = null
    var mRecipeTitle: TextView? = null

    var mRatingBar: AppRatingBar? = null

    var mTitle: EditText? = null

    var mTitleCounter: TextView? = null
    var mTitleError: TextView? = null

    var mContent: EditText? = null
    var mContentCounter: TextView? = null
    var mContentError: TextView? = null

    private var mCheckBox: AppCheckbox? = null

    var mRatingDone: Button? = null

    var mRatingDoneOverlay: ViewGroup? = null
    /**
     * Star count picked by the user, as a float; 0 means nothing is picked yet and keeps posting
     * disabled.
     */
    private var mRatingValue = 0f

    private var mPostMenuItem: MenuItem? = null

    private var mRecipe: RecipeDTO? = null
    /**
     * Set by any non-empty text edit, rating change or checkbox toggle, and cleared only after a
     * successful post; onBackPressed reads it to decide whether to warn.
     */
    private var mChangesMade = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_feedback_builder)
        mToolbar = findViewById(R.id.feedback_toolbar)
        mRecipeTitle = findViewById(R.id.feedback_recipe)
        mRatingBar = findViewById(R.id.feedback_rating_bar)
        mTitle = findViewById(R.id.feedback_title)
        mTitleCounter = findViewById(R.id.feedback_title_counter)
        mContent = findViewById(R.id.feedback_content)
        mContentCounter = findViewById(R.id.feedback_content_counter)
        mCheckBox = findViewById(R.id.feedback_checkbox)
        mRatingDoneOverlay = findViewById(R.id.rating_done_overlay)
        mRatingDone = findViewById(R.id.rating_done)
        mContentError = findViewById(R.id.feedback_content_error)
        mTitleError = findViewById(R.id.feedback_title_error)

        // The recipe to rate comes from the EXTRA_DATA extra; if it is absent the value is null
        // and the header text stays empty.
        mRecipe = intent?.extras?.get("EXTRA_DATA") as RecipeDTO?

        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        mToolbar?.setOnMenuItemClickListener(this)

        // Post starts disabled; only invalidatePostCapability turns it on later.
        mPostMenuItem = mToolbar?.menu?.findItem(R.id.menu_feedback_post)?.apply { isEnabled = false }

        // The content error label states the minimum, with MIN_CONTENT_CHARACTERS filled into the
        // string resource.
        mContentError?.text = getString(R.string.input_min_chars_required, MIN_CONTENT_CHARACTERS)

        mRecipeTitle?.text = mRecipe?.metaSection?.title
        // LengthFilter caps the raw typed text, whitespace included, at 500 characters for content
        // and 50 for the title.
        mContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_CONTENT_CHARACTERS))
        mTitle?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_TITLE_CHARACTERS))
        mContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (mContent != null && mContentCounter != null && mContentError != null) {
                    notifyContentCharacterCounter(mContent!!, mContentCounter!!, MAX_CONTENT_CHARACTERS, mContentError!!, CONTENT_ERROR_PREDICATE)
                }
                // Only non-empty text marks the form as changed, so deleting back to empty does
                // not undo an earlier change.
                mChangesMade = mChangesMade || !TextUtils.isEmpty(s)
                invalidatePostCapability()
            }
        })
        mTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (mTitle != null && mTitleCounter != null && mTitleError != null) {
                    notifyContentCharacterCounter(mTitle!!, mTitleCounter!!, MAX_TITLE_CHARACTERS, mTitleError!!, TITLE_ERROR_PREDICATE)
                }
                mChangesMade = mChangesMade || !TextUtils.isEmpty(s)
                invalidatePostCapability()
            }
        })
        mRatingBar?.setOnRatingChangeListener(object : AppRatingBar.OnRatingChangeListener {
            override fun onRatingChange(rating: Int) {
                mChangesMade = true
                mRatingValue = rating.toFloat()
                // After a rating is chosen the empty-star drawable switches to the outline icon,
                // and postInvalidate asks for a redraw.
                mRatingBar?.setStarEmptyDrawable(ContextCompat.getDrawable(this@RecipeRatingBuilderActivity, R.drawable.ic_star_outline))
                mRatingBar?.postInvalidate()
                invalidatePostCapability()
            }
        })
        mCheckBox?.setOnCheckedChangeListener { _, _ ->
            mChangesMade = true
            invalidatePostCapability()
        }
        // The done button on the success overlay only closes the screen.
        mRatingDone?.setOnClickListener { finish() }

        // Runs both counters once so they read 0/500 and 0/50 and both error labels show before
        // any typing.
        if (mContent != null && mContentCounter != null && mContentError != null) {
            notifyContentCharacterCounter(mContent!!, mContentCounter!!, MAX_CONTENT_CHARACTERS, mContentError!!, CONTENT_ERROR_PREDICATE)
        }
        if (mTitle != null && mTitleCounter != null && mTitleError != null) {
            notifyContentCharacterCounter(mTitle!!, mTitleCounter!!, MAX_TITLE_CHARACTERS, mTitleError!!, TITLE_ERROR_PREDICATE)
        }

        linkifyTerms()
    }

    /**
     * Builds the checkbox label as prefix, a space, then the terms text, and makes only the terms
     * part clickable to open the terms page in a browser.
     */
    private fun linkifyTerms() {
        val ssb = SpannableStringBuilder(getString(R.string.bazaar_terms_prefix))
            .append(' ')
        val str = getString(R.string.bazaar_terms)
        ssb.append(str)
        ssb.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.bazaarvoice.com/legal/terms-of-use/")
                startActivity(intent)
            }
        }, ssb.length - str.length, ssb.length, 0)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mCheckBox?.textView?.movementMethod = LinkMovementMethod.getInstance()
        mCheckBox?.textView?.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Trims the field by hand, writes "length/max" into the counter, sets its colour, and shows
     * the error label when the predicate accepts the trimmed text.
     */
    private fun notifyContentCharacterCounter(
        editText: EditText,
        counterView: TextView,
        maxChar: Int,
        errorView: TextView,
        errorPredicate: Predicate<String?>
    ) {
        val currentText = editText.text.toString();
        var len = currentText.length;
        var start = 0;
        var end = len - 1;
        var startFound = false;
        // trims characters <= ' ' from both ends
        while (start <= end) {
            val cStart = currentText[if (!startFound) start else end];
            val isWhitespace = cStart <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                end--;
            }
        }
        // This drops the same characters as trim { it <= ' ' } in invalidatePostCapability, so the
        // counter and the enable rule measure the same length.
        val trimmedString = currentText.subSequence(start, end + 1).toString();
        val length = trimmedString.length;
        counterView.text = String.format(
            Locale.ENGLISH,
            CONTENT_CHARACTERS_COUNTER_REGEX,
            length,
            maxChar
        )
        if (length > maxChar) {
            counterView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.input_error
                )
            )
        } else {
            counterView.setTextColor(Color.WHITE)
        }
        // Visibility depends only on the predicate; the counter colour is set separately above.
        errorView.visibility = if (errorPredicate.test(trimmedString)) View.VISIBLE else View.GONE
    }

    /**
     * Post is allowed only when the terms box is checked, the rating is above 0, the trimmed title
     * has 1 to 50 chars and the trimmed content has 50 to 500. Example: checked, 4 stars, title
     * "Tasty" and a 49-char body leave it disabled; one more char enables it.
     */
    private fun invalidatePostCapability() {
        var postEnabled = mCheckBox != null && mCheckBox!!.isChecked && mRatingValue > 0f
        val title = mTitle?.text.toString().trim(){it <= ' '}
        val content = mContent?.text.toString().trim(){it <= ' '}
        postEnabled =
            postEnabled && title.isNotEmpty() && title.length <= MAX_TITLE_CHARACTERS && content.length >= MIN_CONTENT_CHARACTERS && content.length <= MAX_CONTENT_CHARACTERS
        mPostMenuItem?.isEnabled = postEnabled
    }

    /**
     * Returning true marks the post click as handled; other items fall through with false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_feedback_post) {
            // The analytics event fires on every post click, before the request and whatever its
            // outcome.
            trackRecipeReviewPostClickEvent()
            postRatingOrReview()
            return true
        }
        return false
    }

    private fun trackRecipeReviewPostClickEvent() {
        // Fallback strings keep the analytics call supplied with values when no recipe was passed.
        val recipeId = mRecipe?.id ?: "no recipe ID"
        val recipeTitle = mRecipe?.metaSection?.title ?: "no recipe title"
        RecipeAnalytics.trackRecipeReviewPostClick(recipeId, recipeTitle)
    }

    /**
     * Reads the current user and posts for them; a missing user throws inside flatMap,
     * onErrorReturn turns that into false, and the user sees the failure toast.
     */
    private fun postRatingOrReview() {
        val loadingDialog = Dialogs.showDefaultLoadingModal(this, R.string.publishing_review)
        loadingDialog.show()
        compositeDisposable.add(
            (Store.getInstance(this, UserStore::class.java) as UserStore)
                .user
                .flatMapObservable<Boolean?> { oUser: Optional<UserDTO?> ->
                    if (!oUser.isPresent) {
                        throw java.lang.IllegalStateException("Tried to post a rating/review with no signed in user. This should not happen.")
                    }
                    if (mRecipe == null) return@flatMapObservable null
                    val recipeRepository = GraphQlRepository.create(
                        this, RecipeRepository::class.java, true
                    )
                    // Text is trimmed the same way as in the enable check, so the posted values
                    // match what was validated.
                    val title = mTitle?.text.toString().trim(){it <= ' '}
                    val content = mContent?.text.toString().trim(){it <= ' '}
                    return@flatMapObservable recipeRepository.createRating(
                        this,
                        mRecipe!!,
                        oUser.get(),
                        title,
                        content,
                        mRatingValue
                    )
                }
                .defaultIfEmpty(false)
                .onErrorReturn { t: Throwable ->
                    Timber.e(t)
                    // Errors are logged and mapped to false, so the chain completes normally and
                    // doOnComplete still closes the modal.
                    false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { loadingDialog.dismiss() }
                .subscribe{ success -> if (success) {
                    // Success clears the unsaved flag so back no longer prompts, shows the done
                    // overlay, and hides the post item and the toolbar.
                    mChangesMade = false
                    mRatingDoneOverlay?.visibility = View.VISIBLE
                    mPostMenuItem?.isVisible = false
                    mToolbar?.visibility = View.GONE
                } else {
                    // Failure leaves the input in place so the user can try again.
                    Toast.makeText(this, getString(R.string.failed_to_post_ratings_reviews), Toast.LENGTH_SHORT)
                        .show()
                } }
        )
    }

    /**
     * With changes pending, a dialog asks before leaving; continuing calls the superclass method
     * directly, so this override is not re-entered.
     */
    override fun onBackPressed() {
        if (mChangesMade) {
            Dialogs.getDialogBuilder(this)
                .title(R.string.unsaved_progress)
                .content(R.string.unsave_progress_warning_message, false)
                .positiveText(R.string.continue_button)
                .onPositive { _, _ -> super@RecipeRatingBuilderActivity.onBackPressed() }
                .negativeText(R.string.cancel)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The title error shows whenever the trimmed title is empty.
         */
        private val TITLE_ERROR_PREDICATE = Predicate { s: String? -> TextUtils.isEmpty(s) }
        /**
         * Null counts as length 0, so both null and text shorter than 50 chars show the content
         * error; 50 or more hides it.
         */
        private val CONTENT_ERROR_PREDICATE =
            Predicate { s: String? -> if (s == null) 0 < MIN_CONTENT_CHARACTERS else s.length < MIN_CONTENT_CHARACTERS }

        /**
         * Counter format; Locale.ENGLISH keeps ASCII digits whatever the device locale.
         */
        private const val CONTENT_CHARACTERS_COUNTER_REGEX = "%d/%d"
        private const val MIN_TITLE_CHARACTERS = 0
        private const val MAX_TITLE_CHARACTERS = 50
        private const val MIN_CONTENT_CHARACTERS = 50
        private const val MAX_CONTENT_CHARACTERS = 500
    }
}

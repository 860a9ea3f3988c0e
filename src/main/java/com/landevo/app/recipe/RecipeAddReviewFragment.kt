/*
 * Shows a form where the user rates and reviews one recipe, whose title and slug arrive as
 * fragment arguments, and posts the result through RecipeRepository. onCreate registers a
 * back-press callback, and onViewCreated binds the views, reads the arguments and wires every
 * listener through configureViews. The rating, checkbox and text listeners each update their own
 * flag and then call shouldEnableSubmit, which enables the submit button only when every flag
 * agrees. A submit tap moves SubmitMode to SUBMITTING, locks the inputs and subscribes to
 * createRating; success or failure returns to IDLE and shows a dialog. shouldAskForDiscardReview,
 * kept current by the text watchers, decides whether a back press first asks the user to confirm
 * discarding.
 */
package com.landevo.app.recipe

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.landevo.app.R
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.util.Preferences
import com.landevo.app.view.CustomEditText
import com.landevo.app.view.new_dialog.GarrerixDialog
import java.util.Locale
import kotlin.math.ceil

/**
 * Build instances through newInstance so that the title and slug arguments read in onViewCreated
 * are present.
 */
class RecipeAddReviewFragment : BaseFragment(R.layout.fragment_add_recipe_review) {

    /**
     * View references stay null until onViewCreated binds them; every use goes through ?. so a
     * call made before binding does nothing.
     */
    private var submitButtonTextView: TextView? = null
    private var submitButtonProgressSpinner: ProgressBar? = null
    private var submitButton: View? = null
    private var closeButton: ImageView? = null
    private var recipeHeader: TextView? = null
    private var checkBox: AppCheckbox? = null
    private var ratingBar: RatingBar? = null
    private var reviewTitleInput: CustomEditText? = null
    private var reviewTitleLayout: TextInputLayout? = null
    private var reviewBodyInput: CustomEditText? = null
    private var reviewBodyLayout: TextInputLayout? = null
    private var titleCharCounter: TextView? = null
    private var bodyCharCounter: TextView? = null
    private var checkboxText: TextView? = null
    /**
     * Both validity flags start false, so submit stays disabled until each field has passed its
     * validator at least once.
     */
    private var isTitleInputValid: Boolean = false
    private var isBodyInputValid: Boolean = false
    /**
     * Starts empty and is filled with the slug and title only inside postRatingOrReview, just
     * before the request is built.
     */
    private var mRecipe: Recipe = Recipe()
    /**
     * Changed only through setSubmissionMode; the submit listener and shouldEnableSubmit read it
     * to keep a second post from starting mid-request.
     */
    private var submitMode: SubmitMode = SubmitMode.IDLE
    private var recipeTitle = ""
    private var slugId = ""
    /**
     * Becomes true on the first rating-change event; the bar's initial value alone never counts as
     * a rating.
     */
    private var hasUserRated = false
    /**
     * True while either text field holds any text; closeAddReviewFragment resets it so its own
     * back press skips the discard dialog.
     */
    var shouldAskForDiscardReview = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout passed to BaseFragment is inflated again here with attachToRoot false,
        // because the fragment manager attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_add_recipe_review, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        setupBackAction()
    }

    private fun setupBackAction() {
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With unsaved text the callback disables itself before opening the dialog, so the
                // onBackPressed that closeAddReviewFragment later triggers passes to the activity
                // instead of re-entering here.
                if (shouldAskForDiscardReview) {
                    if (isEnabled) {
                        isEnabled = false
                        val title = getString(R.string.discard_review_modal_title)
                        val subTitle = getString(R.string.discard_review_modal_subtitle)
                        val confirmBtnText = getString(R.string.discard_review_modal_confirm)
                        val cancelBtnText = getString(R.string.discard_review_modal_cancel)

                        GarrerixDialog(
                            null,
                            title,
                            subTitle,
                            null,
                            confirmBtnText,
                            {
                                // closeAddReviewFragment clears the flag and dispatches back;
                                // since this callback is already disabled, the back press reaches
                                // the default handling.
                                closeAddReviewFragment()
                                it.dismiss()
                            },
                            cancelBtnText,
                            {
                                // Cancelling re-enables the callback, so the next back press asks
                                // again.
                                isEnabled = true
                                it.dismiss()
                            },
                        ).show(parentFragmentManager, null)
                    }
                } else {
                    // Disabling before re-dispatching stops this callback from catching its own
                    // back press, which would otherwise loop.
                    isEnabled = false
                    KeyboardUtils.hideKeyboardAndClearFocus(requireActivity())
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        submitButtonTextView = view.findViewById(R.id.tv_button_submit)
        submitButtonProgressSpinner = view.findViewById(R.id.submit_button_progressBar)
        submitButton = view.findViewById(R.id.input_submit)
        closeButton = view.findViewById(R.id.close_button)
        recipeHeader = view.findViewById(R.id.tv_header)
        checkBox = view.findViewById(R.id.accept_terms_checkbox)
        ratingBar = view.findViewById(R.id.ratingBar)
        reviewTitleInput = view.findViewById(R.id.review_title_input)
        reviewTitleLayout = view.findViewById(R.id.review_title_layout)
        reviewBodyInput = view.findViewById(R.id.review_body_input)
        reviewBodyLayout = view.findViewById(R.id.review_body_layout)
        titleCharCounter = view.findViewById(R.id.tv_title_char_count)
        bodyCharCounter = view.findViewById(R.id.tv_body_char_count)
        checkboxText = view.findViewById(R.id.checkbox_text)

        // Missing arguments become empty strings, which leaves the header blank and sends an empty
        // slug.
        recipeTitle = arguments?.getString(ARG_RECIPE_REVIEWS_TITLE) ?: ""
        slugId = arguments?.getString(ARG_RECIPE_REVIEWS_SLUG) ?: ""

        configureViews()
    }

    /**
     * Submit is disabled last, so it starts off no matter what the listener setup above touched.
     */
    private fun configureViews() {
        configureSubmissionButtonListener()
        configureOnCloseButton()
        linkifyTerms()
        setTextViewHeader()
        configureInputListeners()
        configureCheckbox()
        configureRatingBar()
        configureEditTexts()
        submitButton?.isEnabled = false
    }

    private fun setTextViewHeader() {
        recipeHeader?.text = recipeTitle
    }

    /**
     * Does nothing when the mode is unchanged; it only swaps the button label for the spinner, so
     * callers pair it with submissionIdleUIStates or submissionSubmittingUIStates.
     */
    private fun setSubmissionMode(newSubmitMode: SubmitMode) {
        if (submitMode != newSubmitMode) {
            submitMode = newSubmitMode
            when (newSubmitMode) {
                SubmitMode.SUBMITTING -> {
                    submitButtonTextView?.visibility = GONE
                    submitButtonProgressSpinner?.visibility = VISIBLE
                }

                SubmitMode.IDLE -> {
                    submitButtonTextView?.visibility = VISIBLE
                    submitButtonProgressSpinner?.visibility = GONE
                }
            }
        }
    }

    /**
     * Builds the checkbox label as prefix, a space, then the terms text, with the click span
     * covering only the terms part. Example: a 5-char prefix plus the space gives 6, and a 10-char
     * term brings the length to 16, so the span runs from 6 to 16.
     */
    private fun linkifyTerms() {
        val termsUrl = BAZAAR_URL

        val spannableStringBuilder =
            SpannableStringBuilder(getString(R.string.bazaar_terms_prefix)).append(' ')

        val term = getString(R.string.bazaar_terms)
        val spannableString = SpannableString(term)
        spannableString.setSpan(UnderlineSpan(), 0, term.length, 0)

        spannableStringBuilder.append(term)
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(termsUrl)
                    startActivity(intent)
                }
            },
            spannableStringBuilder.length - term.length,
            spannableStringBuilder.length,
            0
        )

        checkboxText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.garrerix_black
            )
        )
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        checkboxText?.movementMethod = LinkMovementMethod.getInstance()
        checkboxText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Clears the flag before dispatching back, so an enabled callback takes its plain branch: it
     * disables itself, hides the keyboard and lets the activity handle the press.
     */
    fun closeAddReviewFragment() {
        shouldAskForDiscardReview = false
        requireActivity().onBackPressed()
    }

    /**
     * Goes through the back dispatcher, so the discard dialog applies to the close button as well.
     */
    private fun configureOnCloseButton() {
        closeButton?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Unlocks the form after a post ends; setIsIndicator(false) lets the user change the rating
     * again.
     */
    private fun submissionIdleUIStates() {
        reviewBodyLayout?.isEnabled = true
        reviewTitleLayout?.isEnabled = true
        closeButton?.isEnabled = true
        submitButton?.isEnabled = true
        checkBox?.isEnabled = true
        checkBox?.isClickable = true
        checkboxText?.isEnabled = true
        ratingBar?.isEnabled = true
        submitButtonTextView?.isEnabled = true
        reviewTitleInput?.isEnabled = true
        ratingBar?.setIsIndicator(false)
    }

    /**
     * Locks the form while the request runs; as an indicator the rating bar still shows its value
     * but ignores touches.
     */
    private fun submissionSubmittingUIStates() {
        reviewBodyLayout?.isEnabled = false
        reviewTitleLayout?.isEnabled = false
        closeButton?.isEnabled = false
        closeButton?.isEnabled = false
        checkBox?.isEnabled = false
        checkboxText?.isEnabled = false
        checkBox?.isClickable = false
        ratingBar?.setIsIndicator(true)
        submitButton?.isEnabled = false
    }

    /**
     * A tap while idle starts the post; a tap while SUBMITTING puts the form back into the idle
     * state.
     */
    private fun configureSubmissionButtonListener() {
        submitButton?.setOnClickListener {
            if (submitMode != SubmitMode.SUBMITTING) {
                setSubmissionMode(SubmitMode.SUBMITTING)
                submissionSubmittingUIStates()
                postRatingOrReview()
            } else {
                setSubmissionMode(SubmitMode.IDLE)
                submissionIdleUIStates()
            }
        }
    }

    /**
     * All five conditions must hold. Example: checkbox checked and both texts valid but no rating
     * yet leaves submit disabled. Only the label's enabled state is raised here; lowering it is
     * left to the callers that disable submit.
     */
    private fun shouldEnableSubmit() {
        val shouldEnableSubmitButton = submitMode != SubmitMode.SUBMITTING &&
                checkBox?.isChecked == true &&
                isTitleInputValid &&
                isBodyInputValid &&
                hasUserRated
        submitButton?.isEnabled = shouldEnableSubmitButton
        if (shouldEnableSubmitButton) submitButtonTextView?.isEnabled = true
    }

    /**
     * Rounds to whole stars with ceil, so 3.5 becomes 4.0. If that assignment fires the listener
     * again, ceil of a whole number leaves it unchanged and the value settles. fromUser is
     * ignored, so programmatic changes also set hasUserRated.
     */
    private fun configureRatingBar() {
        ratingBar?.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            hasUserRated = true
            ratingBar.rating = ceil(rating)
            ratingBar.contentDescription =
                "${getString(R.string.rating_content_description_prefix)} ${ceil(rating).toInt()} ${getString(R.string.rating_content_description_sufix)}"
            shouldEnableSubmit()
        }
    }

    /**
     * Sets the hints on the inputs. The body layout's hint turns uppercase while focused, and the
     * title layout's hint is cleared while focused and restored afterwards.
     */
    private fun configureEditTexts() {
        val titleEditTextHint = getString(R.string.review_add_title_hint)
        val bodyEditTextHint = getString(R.string.review_body_title)
        reviewTitleInput?.hint = titleEditTextHint
        reviewBodyInput?.hint = bodyEditTextHint

        reviewBodyInput?.setOnFocusChangeListener { _, hasFocus ->
            reviewBodyLayout?.hint =
                if (hasFocus) bodyEditTextHint.uppercase(Locale.ROOT) else bodyEditTextHint
        }

        reviewTitleInput?.setOnFocusChangeListener { _, hasFocus ->
            reviewTitleLayout?.hint = if (hasFocus) "" else titleEditTextHint
        }
    }

    /**
     * While submitting, an uncheck is reverted. That re-fires this listener with true, and
     * shouldEnableSubmit then keeps submit disabled because the mode is SUBMITTING.
     */
    private fun configureCheckbox() {
        checkBox?.setOnCheckedChangeListener { view, isChecked ->
            if (!isChecked && submitMode == SubmitMode.SUBMITTING) {
                view.isChecked = true
            }
            if (isChecked) {
                shouldEnableSubmit()
            } else {
                submitButton?.isEnabled = false
                submitButtonTextView?.isEnabled = false
            }
        }
    }

    /**
     * Checks in order: longer than 50 chars, empty, then only spaces. Example: "   " passes the
     * length checks, but removing spaces leaves "", so it gets the empty error. Only ' ' is
     * removed, so tabs or newlines count as content.
     */
    private fun validateTitleInput(input: String) {
        if (input.length > MAX_REVIEW_TITLE_LENGTH) {
            reviewTitleLayout?.error = getString(R.string.title_input_max_validation)
            isTitleInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else if (input.isEmpty()) {
            reviewTitleLayout?.error = getString(R.string.title_input_empty_validation)
            isTitleInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else if (input.replace(" ", "") == "") {
            reviewTitleLayout?.error = getString(R.string.title_input_empty_validation)
            isTitleInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else {
            reviewTitleLayout?.error = null
            isTitleInputValid = true
            shouldEnableSubmit()
        }
    }

    /**
     * Checks in order: over 500 chars, under 50 chars, then only spaces. Example: 49 chars gives
     * the min error, while 50 passes the length checks and moves on to the space check.
     */
    private fun validateBodyInput(input: String) {
        if (input.length > MAX_REVIEW_BODY_LENGTH) {
            reviewBodyLayout?.error = getString(R.string.body_input_max_validation)
            isBodyInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else if (input.length < MIN_REVIEW_BODY_LENGTH) {
            reviewBodyLayout?.error = getString(R.string.body_input_min_validation)
            isBodyInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else if (input.replace(" ", "") == "") {
            reviewBodyLayout?.error = getString(R.string.body_input_min_validation)
            isBodyInputValid = false
            submitButton?.isEnabled = false
            submitButtonTextView?.isEnabled = false
        } else {
            reviewBodyLayout?.error = null
            isBodyInputValid = true
            shouldEnableSubmit()
        }
    }

    /**
     * Posts only when Preferences.user is non-empty and the rating bar is bound; otherwise it goes
     * straight to the failure path. Trimming drops every char up to ' ', so the text sent can be
     * shorter than the text that was validated.
     */
    private fun postRatingOrReview() {
        mRecipe.slugId = slugId
        mRecipe.metaSection.title = recipeTitle
        val user = Preferences.user
        if (!user.isEmpty() && ratingBar != null) {
            val rating = ratingBar!!.rating
            val repository = RecipeRepository()
            val reviewTitle = reviewTitleInput?.text.toString().trim { it <= ' ' }
            val reviewBody = reviewBodyInput?.text.toString().trim { it <= ' ' }
            val observable =
                repository.createRating(mRecipe, user, reviewTitle, reviewBody, rating)
            // The subscription is kept in compositeDisposable next to the fragment's other
            // subscriptions; either callback returns the form to idle.
            compositeDisposable.add(
                observable.subscribe(
                    { handleSuccessfulReviewPost() },
                    { handleFailedReviewPost() })
            )
        } else {
            handleFailedReviewPost()
        }
    }

    /**
     * Returns the form to idle before the dialog opens, keeping the typed text so the user can
     * retry.
     */
    private fun handleFailedReviewPost() {
        setSubmissionMode(SubmitMode.IDLE)
        submissionIdleUIStates()
        val title = getString(R.string.submission_error_modal_title)
        val subTitle = getString(R.string.submission_error_modal_subtitle)
        val gotItBtnText = getString(R.string.got_it)

        GarrerixDialog(
            null,
            title,
            subTitle,
            null,
            gotItBtnText,
            {
                it.dismiss()
            },
        ).show(parentFragmentManager, null)
    }

    /**
     * Clears the flag and dispatches back through closeAddReviewFragment before showing the
     * under-review dialog on parentFragmentManager.
     */
    private fun handleSuccessfulReviewPost() {
        setSubmissionMode(SubmitMode.IDLE)
        submissionIdleUIStates()
        closeAddReviewFragment()
        val title = getString(R.string.under_review_modal_title)
        val subTitle = getString(R.string.under_review_modal_subtitle)
        val gotItBtnText = getString(R.string.got_it)
        GarrerixDialog(
            null,
            title,
            subTitle,
            null,
            gotItBtnText,
            {
                it.dismiss()
            },
        ).show(parentFragmentManager, null)
    }

    /**
     * Each watcher updates the counter in onTextChanged, and in afterTextChanged re-validates and
     * refreshes the discard flag.
     */
    private fun configureInputListeners() {
        reviewBodyInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateBodyInput(s.toString())
                shouldAskForDiscardReview = !areTextFieldsEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Shows the max error when the text is already at or over the limit before an
                // edit; afterTextChanged then validates the new text and may clear it.
                if (s.toString().length >= MAX_REVIEW_BODY_LENGTH) {
                    reviewBodyLayout?.error = getString(R.string.body_input_max_validation)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length followed by the slash_five_hundred string. Example: 120
                // chars shows 120 followed by that string.
                bodyCharCounter?.text = "${s.toString().length}${getString(R.string.slash_five_hundred)}"
                bodyCharCounter?.contentDescription = "${s.toString().length} ${getString(R.string.review_body_count_suffix)}"
            }
        })

        reviewTitleInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateTitleInput(s.toString())
                shouldAskForDiscardReview = !areTextFieldsEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Example: deleting from 51 chars sets the error here, because 51 >= 50, and
                // afterTextChanged then validates the new 50 chars and clears it.
                if (s.toString().length >= MAX_REVIEW_TITLE_LENGTH) {
                    reviewTitleLayout?.error = getString(R.string.title_input_max_validation)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                titleCharCounter?.text = "${s.toString().length}${getString(R.string.slash_fifty)}"
                titleCharCounter?.contentDescription = "${s.toString().length} ${getString(R.string.review_title_count_suffix)}"
            }
        })
    }

    /**
     * True only when both fields are null or empty; text in either field makes a back press ask to
     * discard.
     */
    private fun areTextFieldsEmpty(): Boolean {
        return (reviewTitleInput?.text.isNullOrEmpty() && reviewBodyInput?.text.isNullOrEmpty())
    }

    /**
     * IDLE accepts a submit tap; SUBMITTING marks a request in flight.
     */
    private enum class SubmitMode {
        IDLE, SUBMITTING
    }

    companion object {
        const val ADD_REVIEW_TAG = "ADD_REVIEW_TAG"
        private const val BAZAAR_URL = "https://www.bazaarvoice.com/legal/terms-of-use/"
        private const val ARG_RECIPE_REVIEWS_TITLE = "ARG_RECIPE_REVIEWS_TITLE"
        private const val ARG_RECIPE_REVIEWS_SLUG = "ARG_RECIPE_REVIEWS_SLUG"
        /**
         * Length limits are counted in chars of the raw, untrimmed text.
         */
        private const val MAX_REVIEW_BODY_LENGTH = 500
        private const val MIN_REVIEW_BODY_LENGTH = 50
        private const val MAX_REVIEW_TITLE_LENGTH = 50

        /**
         * Stores the title and slug under the keys that onViewCreated reads back.
         */
        fun newInstance(recipeTitle: String, slugId: String) =
            RecipeAddReviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RECIPE_REVIEWS_TITLE, recipeTitle)
                    putString(ARG_RECIPE_REVIEWS_SLUG, slugId)
                }
            }
    }
}

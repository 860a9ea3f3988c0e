/*
 * Collects a nickname for the grill being paired, hands it to the presenter, then moves on to the
 * finishing-up screen. A name can be sent by pressing Enter in the text field, by tapping the
 * continue button, or by tapping a suggestion chip. All three go through onEnterDo, which trims
 * the text, locks the button, shows the progress bar and calls presenter.nickNameGrill. The
 * presenter answers through gotoFinishLine or showUnableToNameGrill, and the failure dialog's
 * button also calls gotoFinishLine, so both outcomes end on the finishing-up screen. Back leads to
 * the connection-complete screen instead.
 */
package com.landevo.app.grill.pairing.d_finishing_up.grill_nick_name

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.d_finishing_up.FinishingUpActivity
import com.landevo.app.grill.pairing.d_finishing_up.GrillConnectionCompleteActivity
import com.landevo.app.remote_config.GarrerixRemoteConfig
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.view.AppTextInputEditText
import com.landevo.app.view.decoration.SpacesItemDecoration
import com.landevo.app.view.new_dialog.GarrerixDialog

import timber.log.Timber

class GrillNickNameActivity : BaseActivity(), GrillNickNameContract.View {
    /**
     * Built during field initialisation with this activity as its view, so the presenter's results
     * come back through gotoFinishLine and showUnableToNameGrill.
     */
    private val presenter: GrillNickNameContract.Presenter = GrillNickNamePresenter(this)
    var nickName: AppTextInputEditText? = null
    private var continueButton: Button? = null
    var progressBar: ProgressBar? = null

    /**
     * Called on creation of the activity
     * @param savedInstanceState: The bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grill_nick_name)

        // Find the back button
        val backButton: ImageButton? = findViewById(R.id.back_button)
        backButton?.setOnClickListener {
            onBackPressed()
        }

        // Setup continue button
        continueButton = findViewById(R.id.continue_after_nickname)
        continueButton?.setOnClickListener {
            onEnterDo()
        }

        nickName = findViewById(R.id.nickname_edit_text)
        // Only the ACTION_DOWN of Enter submits, so one key press sends one request. Returning
        // false leaves the event unconsumed, so the field still handles the key.
        nickName?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        onEnterDo()
                    }
                }
            }
            false
        }

        nickName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only recolours the continue button and never enables or disables it. Because the
            // text is trimmed first, "   " leaves haveText false and the button at black50, while
            // " a" turns it black.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = nickName?.text
                val haveText = !text?.trim().isNullOrEmpty()
                val strLength = text?.length ?: 0

                if(strLength >= 1 && haveText) {
                    continueButton?.backgroundTintList = ContextCompat.getColorStateList(GarrerixApplication.instance, R.color.garrerix_black)
                } else {
                    continueButton?.backgroundTintList = ContextCompat.getColorStateList(GarrerixApplication.instance, R.color.garrerix_black50)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        progressBar = findViewById(R.id.nickname_process_progressbar)

        val grillNameSuggestionList = findViewById<RecyclerView>(R.id.grill_suggestion_list)
        if (grillNameSuggestionList != null) {
            grillNameSuggestionList.addItemDecoration(SpacesItemDecoration(0, 8, 12, 8))

            // A row-direction flexbox with start justification lays the suggestion chips out left
            // to right from the start edge.
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            grillNameSuggestionList.layoutManager = layoutManager
            grillNameSuggestionList.adapter = object: RecyclerView.Adapter<ViewHolder>() {
                // Bundled suggestions come first and the remote config names follow, so adapter
                // positions index into this combined array.
                private val grillSuggestions = grillNameSuggestionList.resources.getStringArray(R.array.grillNameSuggestions) + GarrerixRemoteConfig.getGrillNames()

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_item_grill_name_suggestion, parent, false)

                    return ViewHolder(view)
                }

                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    holder.nameSuggestionText?.text = grillSuggestions[position]

                    holder.itemView.setOnClickListener {
                        // Reset every suggestion, then highlight the selected one
                        for (i in 0 until grillNameSuggestionList.childCount) {
                            // Only views currently attached to the list are reset. Any child that
                            // isn't laid out as LinearLayout, then CardView, then TextView is
                            // skipped by the casts with continue.
                            val nameSuggestionLinearLayout = (grillNameSuggestionList.getChildAt(i) as? LinearLayout) ?: continue
                            val cardView = (nameSuggestionLinearLayout.getChildAt(0) as? CardView) ?: continue
                            cardView.setCardBackgroundColor(getColor(R.color.garrerix_black05))
                            val nameSuggestion = (cardView.getChildAt(0) as? TextView) ?: continue
                            nameSuggestion.setTextColor(getColor(R.color.garrerix_black))
                        }

                        holder.cardView?.setCardBackgroundColor(getColor(R.color.garrerix_black))
                        holder.nameSuggestionText?.setTextColor(getColor(R.color.garrerix_white))

                        // Setting the text fires the watcher above, which turns the button black,
                        // and onEnterDo then submits at once. Tapping a chip is therefore a full
                        // submission, not just a way to fill in the field.
                        nickName?.setText(grillSuggestions[position])
                        onEnterDo()
                    }
                }

                override fun getItemCount() = grillSuggestions.size
            }
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()", "com.landevo.app.supers.BaseActivity"))
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the connection-complete screen is started explicitly
        // and this screen is finished, so back leads there rather than to whatever lies below in
        // the stack.
        startActivity(Intent(this, GrillConnectionCompleteActivity::class.java))
        finish()
    }

    private fun onEnterDo() {
        // Trimmed, so a name made only of spaces counts as empty and sends nothing; the presenter
        // receives the trimmed value.
        val nickname = nickName?.text?.toString()?.trim()
        if(!nickname.isNullOrEmpty()) {
            // The button is disabled once a name is sent, so a second tap or Enter can't start
            // another request while one is running.
            continueButton?.apply {
                isEnabled = false
                alpha = 0.5f
            }
            KeyboardUtils.hideKeyboardAndClearFocus(this)
            progressBar?.visibility = View.VISIBLE
            presenter.nickNameGrill(nickname)
        }
    }

    /**
     * Hides the progress bar and moves on to the "Finishing up" activity
     */
    override fun gotoFinishLine() {
        // Only the progress bar change goes through runOnUiThread, which runs it at once on the UI
        // thread and posts it otherwise. startActivity and finish run on the calling thread.
        runOnUiThread {
            progressBar?.visibility = View.GONE
        }
        // Goto finishing up activity
        startActivity(
            Intent(
                this,
                FinishingUpActivity::class.java
            )
        )
        finish()
    }

    /**
     * Show the unable to name grill message
     */
    override fun showUnableToNameGrill() {
        Timber.e("Unable to name the grill")

        // The dialog is shown on the application's current activity, which need not be this one.
        // If there is none, no dialog appears and the continue button stays disabled from
        // onEnterDo.
        GarrerixApplication.instance.currentActivity?.let {
            GarrerixDialog(
                title = getString(R.string.nickname_failed),
                body = getString(R.string.nickname_failed_body),
                buttonTitle = getString(R.string.dialog_ok),
                buttonCallback = {
                    gotoFinishLine()
                    it.dismiss()
                }
            ).show(it.supportFragmentManager, null)
        }
    }

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        /**
         * cardView is looked up once when the holder is built, while nameSuggestionText calls
         * findViewById on every access.
         */
        val cardView: CardView? = view.findViewById(R.id.name_suggestion_wrapper)
        val nameSuggestionText: TextView?
            get() = view.findViewById(R.id.name_suggestion)
    }
}

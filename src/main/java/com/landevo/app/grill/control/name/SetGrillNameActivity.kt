/*
 * Hosts the grill rename screen. It inflates the name form into a shared base layout and creates
 * its presenter from the grill UUID in the launch intent. When the toolbar save item is tapped, it
 * sends the trimmed input to the presenter. The presenter then calls back into the dialog methods
 * and commitSeppuku, which returns the new name as the activity result.
 * SetGrillNameActivityResultLauncher builds the launch intent from a UUID and turns the result
 * back into a name, or into an empty string.
 */
package com.landevo.app.grill.control.name

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContract

import com.landevo.app.R
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.Dialogs
import com.landevo.app.util.KeyboardUtils
import com.landevo.app.view.AppToolbar
import com.landevo.app.view.new_dialog.GarrerixDialog

import timber.log.Timber

class SetGrillNameActivity : BaseActivity(), GrillSetNameContract.View {
    private lateinit var presenter: GrillSetNameContract.Presenter
    override val provideContext: Context
        get() = this

    override fun setPresenter(presenter: GrillSetNameContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Built lazily, so the modal is only created the first time it is shown or dismissed.
     */
    private val mLoadingDialogHandler by lazy {
        Dialogs.showLoadingModal(this, R.string.updating_grill_name)
    }

    private var mAppToolbar: AppToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_grill_base)

        mAppToolbar = findViewById(R.id.app_toolbar)
        val container = findViewById<ViewGroup>(R.id.child_layout_container)
        // Empties the base layout's container so that only the name form is inside it.
        container.removeAllViews()

        val innerView = View.inflate(
            this,
            R.layout.activity_grill_set_name,
            null
        )
        container.addView(innerView)

        // Must run before presenter.grill is read below, because presenter is lateinit; a missing
        // UUID extra becomes an empty string.
        setPresenter(
            GrillSetNamePresenter(
                this,
                intent.extras?.getString(EXTRA_GRILL_UUID, "") ?: ""
            )
        )

        val grillNameInput: EditText? = innerView.findViewById(R.id.grill_input_name)
        mAppToolbar?.apply {
            inflateMenu(R.menu.fragment_settings_modify_menu)
            setMenuItemClickListener(MenuItem.OnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_save) {

                    KeyboardUtils.hideKeyboardAndClearFocus(this@SetGrillNameActivity)
                    mLoadingDialogHandler.show()

                    // Trims every character up to and including space from both ends, so "
                    // Patio\n" is sent as "Patio".
                    val grillNewName = grillNameInput?.text
                        .toString()
                        .trim { it <= ' ' }

                    presenter.updateGrillName(grillNewName)
                    return@OnMenuItemClickListener true
                }

                return@OnMenuItemClickListener false
            })

            title?.setText(R.string.grill_change_name)
            handle?.setImageResource(R.drawable.ic_close)
            handle?.setOnClickListener { onBackPressed() }
        }

        // Fills the input with the cached grill's trimmed name, or with empty text if there is no
        // grill or name.
        val grillName = presenter.grill?.name?.trim { it <= ' ' } ?: ""
        grillNameInput?.apply {
            setText(grillName)

            // Puts the cursor at the end of the filled-in name; if that index is rejected, the
            // error is logged and a fixed position is used instead.
            try {
                setSelection(grillName.length)
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
                setSelection(31)
            }

            setShowSoftInputOnFocus(true)
            requestFocus()
        }
    }

    override fun onBackPressed() {
        // Marks the result as cancelled, which the launcher turns into an empty string.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        presenter.commitSeppuku()
        super.onDestroy()
    }

    override fun showErrorDialog(message: String) {
        // Runs on the UI thread so the presenter can call it from any callback, and hides the
        // loading modal before showing the message.
        runOnUiThread {
            hideLoadingDialog()

            GarrerixDialog(
                null,
                message,
                null,
                null,
                getString(R.string.close),
                {
                    it.dismiss()
                }
            ).show(
                supportFragmentManager,
                null
            )
        }
    }

    override fun showLoadingDialog() {
        runOnUiThread {
            mLoadingDialogHandler.show()
        }
    }

    override fun hideLoadingDialog() {
        runOnUiThread {
            mLoadingDialogHandler.dismiss()
        }
    }

    /**
     * Called by the presenter after a successful update. On the UI thread it returns
     * presenter.grillModifiedName under EXTRA_GRILL_MODIFIED_NAME with RESULT_OK, then finishes.
     */
    override fun commitSeppuku() {
        val activity = this

        runOnUiThread {
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_GRILL_MODIFIED_NAME, presenter.grillModifiedName)

            setResult(RESULT_OK, resultIntent)
            KeyboardUtils.hideKeyboardAndClearFocus(activity)

            finish()
        }
    }

    class SetGrillNameActivityResultLauncher : ActivityResultContract<String, String>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(context, SetGrillNameActivity::class.java)
            intent.putExtra(
                EXTRA_GRILL_UUID,
                input
            )
            return intent
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): String {
            // A cancelled result, or one with no intent, yields an empty string, so an empty
            // string means no new name came back.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return ""
            }

            return intent.getStringExtra(EXTRA_GRILL_MODIFIED_NAME) ?: ""
        }
    }

    companion object {
        const val EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID"
        const val EXTRA_GRILL_MODIFIED_NAME = "EXTRA_GRILL_MODIFIED_NAME"
    }
}

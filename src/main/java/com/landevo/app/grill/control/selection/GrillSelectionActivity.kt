package com.landevo.app.grill.control.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.segment.GrillControlSegment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.view.new_dialog.GarrerixDialog
import timber.log.Timber

class GrillSelectionActivity : BaseActivity(), SelectionContract.View {
    override val context: Context
        get() = this
    /**
     * The adapter casts this to SelectionPresenter because its constructor takes that concrete
     * type, not the contract interface.
     */
    val presenter: SelectionContract.Presenter by lazy { SelectionPresenter(this) }
    /**
     * The adapter holds its own copy of the cache, sorted by display name. Removing a row from it
     * leaves GrillCache.dalvetro unchanged.
     */
    private val listAdapter by lazy {
        // Passing onBackPressed as the select callback means the screen closes right after the
        // adapter stores the chosen grill.
        GrillListAdapter(
            GrillCache.getDalvetro().sortedBy { it.displayName }.toMutableList(),
            { onBackPressed() },
            presenter as SelectionPresenter
        )
    }
    private lateinit var dialog: GarrerixDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)

        // This runs on every onCreate, so the event is tracked each time the screen is created.
        GrillControlSegment.trackGrillSelectEvent()
        findViewById<AppCompatImageButton>(R.id.back_button)?.setOnClickListener {
            onBackPressed()
        }

        findViewById<RecyclerView>(R.id.grill_list)?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@GrillSelectionActivity)
        }

        findViewById<AppCompatButton>(R.id.add_grill_button)?.setOnClickListener {
            startActivity(Intent(this, SelectControllerActivity::class.java))
            // Finishing here keeps this screen out of the back stack behind the add-grill flow.
            finish()
        }
    }

    /**
     * The screen finishes whenever it stops, so leaving it in any way ends it.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * This swaps in a freshly sorted copy of the cache and rebinds every row, so unlike the
     * adapter's own removal it has no per-row animation.
     */
    override fun updateGrillList() {
        Timber.d("Updating grill list")
        listAdapter.apply {
            grillList = GrillCache.getDalvetro().sortedBy { it.displayName }.toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * Only the confirm button runs onConfirm; both buttons dismiss the dialog.
     */
    override fun showRemovalConfirmationDialog(onConfirm: () -> Unit) {
        dialog = GarrerixDialog(
            null,
            getString(R.string.remove_grill),
            getString(R.string.are_you_sure_you_want_to_remove_grill),
            null,
            getString(R.string.dialog_confirm),
            {
                onConfirm()
                it.dismiss()
            },
            getString(R.string.cancel),
            {
                it.dismiss()
            }
        )

        dialog.show(supportFragmentManager
                , null)
    }

    /**
     * This dialog has no body text and no buttons, so it stays open until dismissDialog or
     * onFailedGrillDeletion closes it.
     */
    override fun showRemovingDialog() {
        dialog = GarrerixDialog(
            null,
            getString(R.string.removing_your_grill),
            "",
            emptyList(),
            "",
            {}
        )
        dialog.show(supportFragmentManager, null)
    }

    override fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * The failure message is a toast shown after the removing dialog closes.
     */
    override fun onFailedGrillDeletion() {
        dialog.dismiss()
        Toast.makeText(context, getString(R.string.failed_to_delete_grill), Toast.LENGTH_SHORT).show()
    }
}

package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.GuideRepository
import app.rendaren.GuideListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.landevo.app.R

/**
 * Bottom sheet that lists the items of the digital guide's glossary entry at [index]. Tapping an
 * item opens its call-to-action page; the down button dismisses the sheet.
 */
class DismissableDialog(context: Context, val index: Int) : BottomSheetDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.glossary_dialog)
        // The sheet opens fully expanded and can still be dragged down to dismiss it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = true
        findViewById<ImageButton>(R.id.down_button)?.setOnClickListener { dismiss() }
        // Without the glossary entry the list stays empty.
        val glossary = GuideRepository.glossary?.get(index)?.glossary
        if (glossary != null) {
            val recyclerView = findViewById<RecyclerView>(R.id.guide_recyclerview_chapter_list_dialog)
            recyclerView?.adapter = GuideListAdapter(glossary, this, 3)
            recyclerView?.layoutManager = LinearLayoutManager(context)
        }
    }
}

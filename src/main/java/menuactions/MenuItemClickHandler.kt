package menuactions

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import app.cms.IconIndexAndType
import app.dialog.DismissableDialog
import com.landevo.app.R
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideLandingActivity

/**
 * The digital guide pages' menu: its glossary item opens the page's glossary entry in a sheet.
 * kind names the page (14 chapter overview, 15 exit bullet, 16 exit media, 17 glossary, 18 and 19
 * instruction, 20 landing); activity is that page and page its icon, index and glossary index.
 */
internal class MenuItemClickHandler(
    private val kind: Int,
    private val activity: AppCompatActivity,
    private val page: IconIndexAndType,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.item) return false
        // Without a glossary index there is no entry to show.
        val glossaryIndex = page.glossaryIndex ?: return true
        val dialog = DismissableDialog(activity, glossaryIndex)
        dialog.show()
        // The chapter overview, exit media and landing pages keep their sheet and dismiss it when
        // they stop.
        when (kind) {
            14 -> (activity as DigitalGuideChapterOverviewActivity).dialog = dialog
            16 -> (activity as DigitalGuideExitMediaActivity).dialog = dialog
            20 -> (activity as DigitalGuideLandingActivity).dialog = dialog
        }
        return true
    }
}

package glossary

import android.app.Dialog
import android.view.View
import app.graphql2.Glossary
import app.graphql2.Item2
import app.rendaren.DigitalGuideNavigator

/**
 * Click on the glossary row at position inside a glossary dialog: opens the page of that item's
 * call to action. Items without a CTA page do nothing.
 */
class GlossaryItemClickListener(
    private val glossary: Glossary,
    private val position: Int,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val page = (glossary.items[position] as Item2).cta?.cta?.page ?: return
        dialog.context.startActivity(DigitalGuideNavigator.intentForIndex(page, dialog.context, false))
    }
}

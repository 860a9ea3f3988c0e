package categories

import com.landevo.app.R

/**
 * The learn categories offered as chips on the learn landing page, in the order they are shown;
 * labelRes is the category's display name.
 */
enum class Category(val labelRes: Int) {
    GETTING_STARTED(R.string.learn_getting_started),
    PRO_TIPS(R.string.learn_pro_tips),
    GRILL_CARE(R.string.learn_grill_care),
    REFERENCE(R.string.learn_reference);

    companion object {
        /** Every category, in display order. */
        @JvmStatic
        val all: List<Category> = entries.toList()
    }
}

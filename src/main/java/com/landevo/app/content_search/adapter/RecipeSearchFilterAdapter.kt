/*
 * Backs an expandable list of recipe search options. Each group is a category, and its children
 * come from the map entry keyed by that category. Filter values appear as checkboxes whose state
 * lives in the mutable valuesChecked set. Sort values appear as radio buttons that share the
 * single sortValueSelected slot, so only one sort value stays chosen across all groups. Each
 * change to either selection recomputes whether the optional clear button is enabled, and
 * clearCheckboxes resets both. Callers read the choices back from these two public properties.
 */
package com.landevo.app.content_search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.landevo.app.R
import com.landevo.app.content_search.model.FilterSortCategory
import com.landevo.app.content_search.model.FilterSortValue
import com.landevo.app.recipe.AppCheckbox

class RecipeSearchFilterAdapter(
        val context: Context,
        var valuesChecked: HashSet<FilterSortValue>,
        var sortValueSelected: FilterSortValue?,
        private val filterSortTitles: List<FilterSortCategory>?,
        private val filterSortTypesLists: Map<FilterSortCategory, List<FilterSortValue>>?,
        private val clearButton: Button?
) : BaseExpandableListAdapter() {

    init {
        // Matches the clear button to the selections passed in, so it starts enabled when the
        // caller restores earlier choices.
        clearButton?.isEnabled = checkClearButtonState()
    }

    companion object {
        private const val SORT_ASC_DIRECTION = "Asc"
        private const val SORT_DESC_DIRECTION = "Desc"
        private const val SORT_RATING = "Rating"
        private const val SORT_OVERALL_TIME = "Overall Time"
        private const val SORT_COMPLEXITY = "Complexity"
        private const val SORT_POPULARITY = "Popularity"

        private val sortDirectionMap = hashMapOf(SORT_COMPLEXITY to SORT_ASC_DIRECTION,
                SORT_OVERALL_TIME to SORT_ASC_DIRECTION,
                SORT_RATING to SORT_DESC_DIRECTION,
                SORT_POPULARITY to SORT_DESC_DIRECTION)

        fun getSortDirection(key: String): String {
            // Complexity and Overall Time give Asc, while Rating and Popularity give Desc. Any
            // other key also falls back to Desc.
            return sortDirectionMap.getOrDefault(key, SORT_DESC_DIRECTION)
        }

        const val SORT_BY = "sortBy"

        const val FILTER_DIET = "diet"
        const val FILTER_COOKING_METHOD = "cookingMethod"
        const val FILTER_MEAL_TYPES = "mealTypes"
        const val FILTER_COMPLEXITY = "complexity"
    }

    private val layoutInflater: LayoutInflater by lazy {
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): FilterSortValue? {

        val expandedListTitle = getGroup(listPosition)
        // A null map or a category with no entry yields null. An index past the end of that
        // category's list throws from List.get.
        return filterSortTypesLists?.get(expandedListTitle)?.get(expandedListPosition)

    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long =
            expandedListPosition.toLong()

    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        var finalView: View

        val expandedListValue = getChild(listPosition, expandedListPosition)

        // Child items are either filter checkboxes or sort radio buttons
        val convertedView: View
        if (convertView == null) {
            // One layout holds both the checkbox and the radio button. Because recycled views may
            // come from either kind of row, both visibilities are set again on every bind below.
            convertedView = layoutInflater.inflate(R.layout.layout_filter_item_checkbox, null)
        } else {
            convertedView = convertView
        }

        finalView = convertedView

        val itemText = finalView.findViewById<TextView>(R.id.filter_item_text)
        val valueCheckBox = finalView.findViewById<AppCheckbox>(R.id.filter_item_checkbox)
        val sortPickerRadioButton = finalView.findViewById<RadioButton>(R.id.sort_item_radio_button)

        itemText.text = expandedListValue?.displayValue

        val isSort = expandedListValue?.isSort ?: false
        // The gradient is found through the parent's root view, so its visibility follows
        // whichever child was bound last. It is hidden when that child is the final one in its
        // group.
        val gradientView = parent?.rootView?.findViewById<View>(R.id.filter_gradient)
        gradientView?.visibility = if (isLastChild) View.INVISIBLE else View.VISIBLE

        if (isSort) {

            valueCheckBox.visibility = View.GONE
            sortPickerRadioButton.visibility = View.VISIBLE

            setupRadioButton(sortPickerRadioButton, expandedListValue, itemText)

        } else {

            valueCheckBox.visibility = View.VISIBLE
            sortPickerRadioButton.visibility = View.GONE

            // The listener is removed before isChecked is restored. Otherwise a recycled view's
            // old listener would fire and add or remove a value just because the row was redrawn.
            valueCheckBox.setOnCheckedChangeListener(null)
            valueCheckBox.isChecked = valuesChecked.contains(expandedListValue)

            // Tapping the label toggles the box, which runs the listener set below just as a
            // direct tap would.
            itemText.setOnClickListener { valueCheckBox.isChecked = !valueCheckBox.isChecked }

            valueCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    expandedListValue?.let {
                        valuesChecked.add(it)
                    }
                } else {
                    expandedListValue?.let {
                        valuesChecked.remove(it)
                    }
                }
                // Every check or uncheck rechecks the clear button, so it turns off once the last
                // filter is removed and no sort is chosen.
                clearButton?.isEnabled = checkClearButtonState()
            }
        }

        return finalView
    }

    override fun getChildrenCount(listPosition: Int): Int {

        val expandedListTitle = getGroup(listPosition)

        // A null map or an unmapped category gives an empty group rather than an error.
        return filterSortTypesLists?.get(expandedListTitle)?.size ?: 0
    }

    override fun getGroup(listPosition: Int): FilterSortCategory? = filterSortTitles?.get(listPosition)

    override fun getGroupCount(): Int = filterSortTitles?.size ?: 0

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    override fun getGroupView(listPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup?): View {

        val listTitle = getGroup(listPosition)

        // Group view has title and expand/collapse icon
        val convertedView: View
        if (convertView == null) {
            convertedView = layoutInflater.inflate(R.layout.layout_filter_title, null)
        } else {
            convertedView = convertView
        }

        val listTitleTextView = convertedView.findViewById<View>(R.id.filter_title) as TextView
        val listTitleImage = convertedView.findViewById<View>(R.id.filter_title_indicator) as ImageView
        listTitleTextView.text = listTitle?.displayValue

        if (isExpanded) {
            // The content description embeds the title's display value in a string resource that
            // states whether the group is expanded or collapsed.
            listTitleTextView.contentDescription = convertedView.context.getString(R.string.accordion_state_expanded, listTitle?.displayValue)
            listTitleImage.setImageResource(R.drawable.ic_icon_chevron_up)
        } else {
            listTitleTextView.contentDescription = convertedView.context.getString(R.string.accordion_state_collapsed, listTitle?.displayValue)
            listTitleImage.setImageResource(R.drawable.ic_chevron_down)
        }

        return convertedView
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean = false

    /**
     * Resets both the filter set and the sort choice. The redraw then unchecks every visible
     * control through the bind logic in getChildView.
     */
    fun clearCheckboxes() {
        valuesChecked.clear()
        sortValueSelected = null
        clearButton?.isEnabled = false
        notifyDataSetChanged()
    }

    // global radio button
    private fun setupRadioButton(sortPickerRadioButton: RadioButton, expandedListValue: FilterSortValue?,
                                 itemText: TextView) {

        sortPickerRadioButton.setOnClickListener(null)

        sortPickerRadioButton.apply {
            // A button is checked only when its value equals the stored sort choice. With no
            // choice stored, every sort button is cleared.
            sortValueSelected?.let { selected ->
                val isChecked = expandedListValue?.equals(selected) ?: false
                this.isChecked = isChecked
                isSelected = isChecked
            } ?: run {
                isChecked = false
                isSelected = false
            }
        }

        // isSelected holds the previous state, so a tap toggles it. For example, if A is chosen
        // and the user taps A, isSelected is true, so A becomes unchecked and sortValueSelected
        // becomes null. If the user taps B instead, B becomes checked and the choice becomes B.
        // The redraw then unchecks A.
        sortPickerRadioButton.setOnClickListener {
            sortPickerRadioButton.apply {
                isChecked = !isSelected
                isSelected = !isSelected
            }
            sortValueSelected = if (sortPickerRadioButton.isChecked) expandedListValue else null
            clearButton?.isEnabled = checkClearButtonState()
            notifyDataSetChanged()
        }

        // Tapping the label runs the same toggle as tapping the button itself.
        itemText.setOnClickListener { sortPickerRadioButton.performClick() }
    }

    /**
     * The clear button is enabled while at least one filter is checked or a sort value is chosen.
     */
    private fun checkClearButtonState(): Boolean = valuesChecked.size > 0 || sortValueSelected != null
}

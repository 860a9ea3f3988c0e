@file:JvmName("GrillActionsKt")

package app.grill.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.input.InputEvent
import app.search2.SearchFilterCategory
import com.landevo.app.R

/**
 * The sort sheet's and the filter sheet's rows, in compiled form (arguments, then the composer and
 * the changed flags).
 */

/** One sort order: its label and a radio mark, [selected] when it is the current order; a tap runs onClick. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OptionRow(event: InputEvent, selected: Boolean, onClick: (() -> Any?)?, composer: Any?, changed: Int) {
    val row: @Composable () -> Unit = {
        val context = LocalContext.current
        val label = when (event) {
            InputEvent.RECENT -> context.getString(R.string.sort_most_recent)
            InputEvent.A_TO_Z -> context.getString(R.string.sort_a_to_z)
            InputEvent.Z_TO_A -> context.getString(R.string.sort_z_to_a)
            InputEvent.HIGHEST_RATED -> context.getString(R.string.sort_highest_rated)
            InputEvent.LOWEST_RATED -> context.getString(R.string.sort_lowest_rated)
            InputEvent.MOST_PROTEIN -> context.getString(R.string.sort_most_protein)
            InputEvent.LOWEST_PROTEIN -> context.getString(R.string.sort_lowest_protein)
        }
        Row(Modifier.fillMaxWidth().clickable { onClick?.invoke() }.padding(horizontal = 16.dp)) {
            Text(label)
            RadioButton(selected = selected, onClick = { onClick?.invoke() })
        }
    }
    (row as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * One filter category: its name (a tap hands the category to onToggle) and, while it is expanded,
 * its options as chips (a tap hands the category and the option to onSelect).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CategoryRow(category: SearchFilterCategory, onToggle: ((Any?) -> Any?)?, onSelect: ((Any?, Any?) -> Any?)?, composer: Any?, changed: Int) {
    val row: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Text(category.displayName.uppercase(), Modifier.clickable { onToggle?.invoke(category) }.padding(vertical = 12.dp))
            if (category.isExpanded) {
                Row {
                    for (option in category.options) {
                        FilterChip(selected = option.isSelected, onClick = { onSelect?.invoke(category, option) }, label = { Text(option.displayString) })
                    }
                }
            }
        }
    }
    (row as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The filter sheet's list (SortComposables.filterSectionList): the categories, the expanded sections, the count of
 * selected options, the category tap and option select, then apply and clear all.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun FilterList(
    sections: List<*>, expandedSections: Map<*, *>, totalSelected: Int, onCategoryClick: ((Any?) -> Any?)?,
    onCategorySelect: ((Any?, Any?) -> Any?)?, onApplyFilters: (() -> Any?)?, onClearAll: (() -> Any?)?, composer: Any?, changed: Int,
) {
    val list: @Composable () -> Unit = {
        SortComposables.filterSectionList(sections as List<SearchFilterCategory>, expandedSections as Map<String, Set<String>>,
            totalSelected, { onCategoryClick?.invoke(it) }, { c, o -> onCategorySelect?.invoke(c, o) },
            { onApplyFilters?.invoke() }, { onClearAll?.invoke() })
    }
    (list as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

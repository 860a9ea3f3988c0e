/*
 * Builds two Compose bottom sheets: a single-choice sort picker and a multi-category search
 * filter. On the sort path, sortBottomSheet keeps a pending choice and renders sortOptionList,
 * which draws one sortOptionItem row per SortOption value. Tapping a row reports the choice upward
 * and then closes the sheet. On the filter path, SearchFiltersBottomSheet reads categories and the
 * selected-options map from SearchViewModel and passes them to filterSectionList, which draws an
 * expandableHeader with FilterOptionCard chips for each category. Toggling and selecting go to the
 * view model, while Apply hands the current map to the caller; the object itself holds no state.
 */
package app.grill.actions

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.landevo.app.R
import app.components.FilterSheet
import app.components.ModalSheet
import app.components.TextActionButton
import app.markdown.AppColors
import app.designsystem.AppTextComposables
import app.markdown.AppTextStyle
import app.designsystem.Spacing
import app.search2.SearchFilterCategory
import app.search2.SearchFilterOption
import app.search2.SearchViewModel
import app.input.InputEvent as SortOption

object SortComposables {

    @Composable
    fun sortOptionItem(selector: SortOption, selected: Boolean, onClick: () -> Unit) {
        val context = LocalContext.current
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = Spacing.SpacingS),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The when is used as a value with no else branch, so it must cover every SortOption
            // constant; adding a constant without a branch here stops compilation.
            val label = when (selector) {
                SortOption.RECENT -> context.getString(R.string.sort_most_recent)
                SortOption.A_TO_Z -> context.getString(R.string.sort_a_to_z)
                SortOption.Z_TO_A -> context.getString(R.string.sort_z_to_a)
                SortOption.HIGHEST_RATED -> context.getString(R.string.sort_highest_rated)
                SortOption.LOWEST_RATED -> context.getString(R.string.sort_lowest_rated)
                SortOption.MOST_PROTEIN -> context.getString(R.string.sort_most_protein)
                SortOption.LOWEST_PROTEIN -> context.getString(R.string.sort_lowest_protein)
            }
            AppTextComposables.textByType(label, modifier = Modifier.weight(1f), color = AppColors.TextPrimary,
                type = AppTextStyle.H4)
            // Radio-style indicator: outer ring, inner fill and a dot when selected
            Box(Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                // The outer 20dp disc is Border-coloured when unselected and TextPrimary when
                // selected; the inner disc inset by 2dp covers all but a 2dp ring of it.
                Box(Modifier.size(20.dp).clip(CircleShape)
                    .background(if (!selected) AppColors.Border else AppColors.TextPrimary, CircleShape)) {
                    Box(Modifier.padding(2.dp).fillMaxSize().clip(CircleShape)
                        .background(AppColors.Primary, CircleShape), contentAlignment = Alignment.Center) {
                        if (selected) {
                            // Only the selected row gets this 10dp Secondary dot, centred inside
                            // the 16dp inner disc.
                            Box(Modifier.size(10.dp).clip(CircleShape).background(AppColors.Secondary, CircleShape))
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun sortBottomSheet(isVisible: Boolean, selectedSort: SortOption, onDismiss: () -> Unit,
                        onSortSelected: (SortOption) -> Unit) {
        // Keyed on selectedSort, so the local choice resets whenever the caller passes a different
        // selection, while a tap can show the new choice before the caller responds.
        var pendingSort by remember(selectedSort) { mutableStateOf(selectedSort) }
        var dismissRequested by remember { mutableStateOf(false) }
        // Closing is deferred: a tap only raises this flag, and the effect runs after a
        // composition that already includes the new pendingSort. The flag is cleared before
        // onDismiss, so the effect leaves composition and a later tap can launch it again.
        if (dismissRequested) {
            LaunchedEffect(Unit) {
                dismissRequested = false
                onDismiss()
            }
        }
        ModalSheet(isVisible, onDismiss, stringResource(R.string.sort_title)) {
            // The order is update the local choice, report it, then request closing; the caller
            // sees onSortSelected before onDismiss.
            sortOptionList(pendingSort, { option ->
                pendingSort = option
                onSortSelected(option)
                dismissRequested = true
            }, onDismiss)
        }
    }

    @Composable
    fun sortOptionList(selectedSort: SortOption, onSortSelected: (SortOption) -> Unit, onDismiss: () -> Unit) {
        val context = LocalContext.current
        // Reads the system navigation bar height, so the list can scroll its last row clear of
        // that bar.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        Column(Modifier.fillMaxWidth().background(AppColors.Primary)) {
            // The PaddingValues applies on the bottom only. With a 48dp navigation bar
            // that is 72dp below the last row.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(bottom = bottomInset + 24.dp)) {
                items(SortOption.values()) { option ->
                    sortOptionItem(option, option == selectedSort, onClick = { onSortSelected(option) })
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun expandableHeader(filter: SearchFilterCategory, onToggle: (SearchFilterCategory) -> Unit,
                         onSelectCategory: (SearchFilterCategory, SearchFilterOption?) -> Unit) {
        // animateContentSize animates the height change when the options below the header appear
        // or disappear.
        Column(Modifier.fillMaxWidth().animateContentSize()) {
            // The header row only reports the tap; whether the category is expanded comes from
            // filter.isExpanded, which the caller must update for the arrow and options to change.
            Row(Modifier.fillMaxWidth().clickable { onToggle(filter) }.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                AppTextComposables.textByType(filter.displayName.uppercase(), color = AppColors.TextPrimary,
                    type = AppTextStyle.H3)
                val icon = if (filter.isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp),
                    tint = AppColors.TextPrimary)
            }
            // Collapsed categories compose no chips at all, so their options cost nothing until
            // expanded.
            if (filter.isExpanded) {
                FlowRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // FlowRow wraps chips onto new lines as width runs out, keeping 12dp gaps both
                    // ways; each chip reports its own category together with the non-null option.
                    filter.options.forEach { option ->
                        FilterOptionCard(option, onClick = { onSelectCategory(filter, option) })
                    }
                }
            }
        }
    }

    @Composable
    fun filterSectionList(sections: List<SearchFilterCategory>, expandedSections: Map<String,
            Set<String>>, totalSelected: Int, onCategoryClick: (SearchFilterCategory) -> Unit, onCategorySelect:
                          (SearchFilterCategory, SearchFilterOption?) -> Unit, onApplyFilters: () -> Unit,
                          onClearAll: () -> Unit) {
        // Lays out a scrollable category list above a fixed row of Clear all and Apply buttons.
        Column(Modifier.fillMaxWidth().padding(horizontal = Spacing.SpacingS)) {
            Spacer(Modifier.height(24.dp))
            // weight(1f) gives the list only the height left after the spacer and button row, so
            // the buttons stay visible; this needs a bounded height from the parent.
            LazyColumn(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(24.dp)) {
                items(sections) { section ->
                    expandableHeader(section, onToggle = onCategoryClick, onSelectCategory = onCategorySelect)
                }
            }
            // The bottom padding adds 24dp to the navigation bar height, for example 48dp + 24dp =
            // 72dp, so the buttons sit above the system bar.
            Row(Modifier.fillMaxWidth().padding(top = 24.dp)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                TextActionButton(stringResource(R.string.clear_all), Modifier.weight(1f), onClearAll,
                    isOutlined = true, borderColor = AppColors.TextPrimary, textColor = AppColors.TextPrimary)
                // A positive count is appended in brackets, for example 3 gives the Apply text
                // followed by "(3)"; zero shows the plain text.
                val applyText = if (totalSelected > 0) "${stringResource(R.string.apply)} ($totalSelected)" else stringResource(R.string.apply)
                TextActionButton(applyText, Modifier.weight(1f), onApplyFilters,
                    backgroundColor = AppColors.TextPrimary)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FilterOptionCard(option: SearchFilterOption, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // The chip's look follows option.isSelected only; the tap itself is passed through and
        // changes nothing here.
        FilterChip(
            selected = option.isSelected,
            onClick = onClick,
            label = {
                AppTextComposables.textByType(option.displayString, color = AppColors.TextPrimary,
                    type = AppTextStyle.H4)
            },
            modifier = modifier.height(36.dp),
            leadingIcon = if (option.isSelected) {
                {
                    // The check mark is shown only for a selected chip, and FilterChip leaves out
                    // the leading slot when this is null.
                    Icon(Icons.Filled.Check, contentDescription = null,
                        modifier = Modifier.size(FilterChipDefaults.IconSize))
                }
            } else null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = AppColors.Background,
                labelColor = AppColors.TextPrimary,
                selectedContainerColor = AppColors.Accent.copy(alpha = 0.1f),
                selectedLabelColor = AppColors.TextPrimary
            ),
            border = if (option.isSelected) BorderStroke(1.dp, AppColors.Border)
            else BorderStroke(0.5.dp, AppColors.Accent.copy(alpha = 0.3f))
        )
    }

    @Composable
    fun SearchFiltersBottomSheet(isVisible: Boolean, onDismiss: () -> Unit,
                                 onApply: (Map<String, Set<String>>) -> Unit, onClear: () -> Unit,
                                 searchViewModel: SearchViewModel = viewModel()) {
        // Both flows are collected as state, so any emission recomposes the sheet with the new
        // categories or selections.
        val categories by searchViewModel.enumerationsFlow.collectAsState()
        val filterOptions by searchViewModel.filterOptionsFlow.collectAsState()
        // Keyed on nothing, but still recomputed whenever filterOptionsFlow emits, because it
        // reads the collected state. The count is the number of map entries (categories with a
        // selection).
        val selectedCount by remember { derivedStateOf { filterOptions.size } }
        // The padding value's numeric part is converted with toInt, which drops any fraction.
        FilterSheet(isVisible, onDismiss, stringResource(R.string.filters), Spacing.SectionHeaderPadding.value.toInt()) {
            // Toggling and option selection go to the view model, while Clear all is passed
            // straight to the caller's onClear without touching the view model here.
            filterSectionList(
                sections = categories,
                expandedSections = filterOptions,
                totalSelected = selectedCount,
                onCategoryClick = { searchViewModel.toggleCategory(it) },
                onCategorySelect = { category, option -> searchViewModel.selectOption(category, option) },
                onApplyFilters = {
                    onApply(filterOptions)
                    onDismiss()
                },
                onClearAll = onClear
            )
        }
    }
}

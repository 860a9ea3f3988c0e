/*
 * Renders a titled list of row cards capped at maxRows, with a header row that offers a show-all
 * control only when items overflow that cap. A row click passes its item to onRowClick, and the
 * show-all control calls onShowAllClicked, so showing more rows is left to the caller.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType

@Composable
fun RowCardList(
    data: RowCardListData,
    maxRows: Int,
    onRowClick: (RowCardData) -> Unit,
    onShowAllClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Header(
                text = data.title,
                type = HeaderType.H4,
            )
            // The check is strictly greater than, so exactly maxRows items shows no control; 5
            // items with maxRows 3 shows it.
            if (data.items.size > maxRows) {
                UnstyledButton(
                    onClick = { onShowAllClicked() },
                    content = { }
                )
            }
        }

        // Shows the first min(maxRows, size) items, so 7 items with maxRows 3 renders items 0 to
        // 2; maxRows must be zero or more, or subList throws.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Lists shorter than maxRows are shown in full
            data.items.subList(0, minOf(maxRows, data.items.size)).forEach { item ->
                RowCard(item, onClick = { onRowClick.invoke(item) })
            }
        }
    }
}

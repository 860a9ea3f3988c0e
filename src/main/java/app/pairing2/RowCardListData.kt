/*
 * Pairs a title with a mutable ArrayList of RowCardData rows.
 */
package app.pairing2

import com.landevo.app.compose.components.RowCardData

data class RowCardListData(
    val title: String,
    val items: ArrayList<RowCardData>
) {

}

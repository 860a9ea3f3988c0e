/*
 * Row styles for VerticalList. Each one selects a single item layout in VerticalListAdapter.
 */
package com.landevo.app.view.vertical_list

enum class VerticalListType {
    VL1,
    VL2,
    VL4
}

/*
 * Six heading levels, H1 through H6, with no attached data.
 */
package com.landevo.app.compose

enum class HeaderType {
    H1, H2, H3, H4, H5, H6
}

/*
 * Lists content page header variants by typename; it has one entry and no lookup helper.
 */
package com.landevo.app.util.enumeration

enum class ContentPageHeaderType(val typename: String) {
    CONTENT_PAGE_HEADER_3("ContentPageHeader3"),
}

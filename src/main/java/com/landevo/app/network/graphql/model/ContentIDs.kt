/*
 * Maps two fixed content pages to identifier strings; isContentId reports whether an id exactly
 * matches any entry's key.
 */
package com.landevo.app.network.graphql.model

enum class ContentIDs(val key: String) {
    PRIVACY_POLICY("64c87f25-60db-48d0-9e8c-697fd840448f"),
    TERMS_AND_CONDITIONS("6b3c95b7-7db0-4b8a-a604-2dc197b4edb0");

    companion object {
        fun isContentId(id: String): Boolean {
            return ContentIDs.entries.any {
                it.key == id
            }
        }

    }
}

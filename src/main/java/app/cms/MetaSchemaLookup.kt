/*
 * Maps a meta-schema string to the DigitalGuideDefinitions entry with an exactly equal url, or
 * null.
 */
package app.cms

import com.landevo.app.network.graphql.repository.DigitalGuideDefinitions as ItemsList

class MetaSchemaLookup {
    fun fromMetaSchemaString(metaSchemaString: String): ItemsList? = ItemsList.entries.firstOrNull {
        it.url == metaSchemaString
    }
}

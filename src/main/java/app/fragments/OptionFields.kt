/*
 * Lists five flat option fields, none with nested selections: key, iconUrl, photoUrl,
 * displayString and isActive.
 */
package app.fragments

import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import graphql.compiled.Field

object OptionFields {
    @JvmField val fields: List<Field> =
        listOf(
            Field("key", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("iconUrl", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("photoUrl", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("displayString", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("isActive", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
        )
}

/*
 * Describes the UpsertCookMetadata mutation's selection set as a list of k entries: one
 * upsertCookMetadata field of type COOK_METADATA, with one j_2 argument and six selected
 * subfields. The argument's value is a map whose six input keys each hold an r_2 named after that
 * key, and the subfield list gives each returned field's schema type.
 */
package app.graphql3

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import W7.e_2
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2

/**
 * Selections of the UpsertCookMetadata mutation: upsertCookMetadata(input: { ... }) with the
 * saved cook metadata's fields. The input object is built from the operation's variables.
 */
public object UpsertCookMetadataQuery {
    /**
     * cookId, probeId and targetTemperature wrap their type in e_2.b, while cut, donenessLevel and
     * protein use the bare string type; the input map lists targetTemperature before protein, and
     * the subfield list has protein first.
     */
    public val upsertCookMetadataFields: List<q_2> = listOf(
        k(
            "upsertCookMetadata",
            ContentTypes.COOK_METADATA,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.upsertCookMetadataInputArgument,
                    Optional.Present(
                        mapOf(
                            "cookId" to r_2("cookId"),
                            "cut" to r_2("cut"),
                            "donenessLevel" to r_2("donenessLevel"),
                            "probeId" to r_2("probeId"),
                            "targetTemperature" to r_2("targetTemperature"),
                            "protein" to r_2("protein"),
                        ),
                    ),
                ),
            ),
            listOf(
                k("cookId", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("cut", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("donenessLevel", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("probeId", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("protein", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("targetTemperature", e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}

/*
 * Holds the shape for the cookProfiles entry, typed ContentTypes.COOK_PROFILES_RESPONSE. It takes
 * no arguments and selects two string values, all and popular.
 */
package app.graphql3

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import u5.k
import u5.q_2

/** Compiled selections for the `cookProfiles` field. */
public object CookProfilesQuery {
    /**
     * Both inner entries use SchemaTypes.stringType with no e_2.b wrapper, unlike the wrapped
     * selections in most neighbouring files.
     */
    public val definition: List<q_2> = listOf(
        k(
            "cookProfiles",
            ContentTypes.COOK_PROFILES_RESPONSE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("all", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("popular", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}

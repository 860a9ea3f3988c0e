/*
 * Describes the selection tree of a LandingFeatureContent5 carousel. It hands the item connection
 * type and its selections to ContentPageConnectionSelections.carousel and keeps what that returns.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.SchemaTypes

/**
 * LandingFeatureContent5Fragment on LandingFeatureContent5: __typename, id, title and one page of
 * Garrerix TV items.
 */
object LandingFeatureContent5Selections {
    val fields: List<u5.q_2> = ContentPageConnectionSelections.carousel(
        SchemaTypes.landingFeatureContent5ItemConnectionType,
        listOf(
            ContentPageConnectionSelections.pageInfo,
            k(
                "nodes",
                e_2.b(e_2.a(e_2.b(SchemaTypes.landingFeatureContent5ItemType))),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                    l("GarrerixTV", listOf("GarrerixTV"), RecipeListItemFields.selections),
                ),
            ),
            k("totalCount", e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList()),
        ),
    )
}

/*
 * Shapes getRecipeAuthor, typed ApiTypes.RECIPE_AUTHOR_TYPE and keyed by r_2("authorID") under
 * ApiTypes.SECOND_ID_KEY. It selects id, name, title, an avatar url and a list of content
 * components. The components branch on three type names. LandingFeatureContent5 and
 * ContentPageCarousel4 delegate to fragment lists, while TextComponent spells out headerText and
 * markdownText inline.
 */
package app.graphql3

import app.fragments.ContentPageCarousel4Selections
import app.fragments.LandingFeatureContent5Selections
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.l
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `getRecipeAuthor` field. */
public object GetRecipeAuthorQuery {
    /**
     * The avatar url passes 750 under both ContentTypes.THUMB_HEIGHT_KEY and
     * ContentTypes.THUMB_WIDTH_KEY, so the two values only differ if one is edited alone. In
     * contentComponents, the LandingFeatureContent5 and ContentPageCarousel4 branches each repeat
     * __typename and then add a second l entry for the same type name that carries the fragment
     * fields. That gives two levels for one type, while TextComponent has a single level.
     * contentComponents wraps e_2.b inside e_2.a, the reverse of the inner order used for pages in
     * GetDigitalGuideQuery.
     */
    public val definition: List<q_2> = listOf(
        k(
            "getRecipeAuthor",
            ApiTypes.RECIPE_AUTHOR_TYPE,
            null,
            emptyList(),
            listOf(
                j_2(ApiTypes.SECOND_ID_KEY, Optional.Present(r_2("authorID"))),
            ),
            listOf(
                k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
                k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k(
                    "avatar",
                    ContentTypes.AVATAR,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k(
                            "url",
                            SchemaTypes.stringType,
                            null,
                            emptyList(),
                            listOf(
                                j_2(ContentTypes.THUMB_HEIGHT_KEY, Optional.Present(750)),
                                j_2(ContentTypes.THUMB_WIDTH_KEY, Optional.Present(750)),
                            ),
                            emptyList(),
                        ),
                    ),
                ),
                k(
                    "contentComponents",
                    e_2.a(e_2.b(ContentTypes.CONTENT_COMPONENT)),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l(
                            "LandingFeatureContent5",
                            listOf("LandingFeatureContent5"),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                l(
                                    "LandingFeatureContent5",
                                    listOf("LandingFeatureContent5"),
                                    LandingFeatureContent5Selections.fields,
                                ),
                            ),
                        ),
                        l(
                            "ContentPageCarousel4",
                            listOf("ContentPageCarousel4"),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                l(
                                    "ContentPageCarousel4",
                                    listOf("ContentPageCarousel4"),
                                    ContentPageCarousel4Selections.fields,
                                ),
                            ),
                        ),
                        l(
                            "TextComponent",
                            listOf("TextComponent"),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                k("headerText", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                                k("markdownText", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}

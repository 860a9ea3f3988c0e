/*
 * Describes a query for one content page chosen by the variable named deliveryKey, returning a
 * hero block and a list of mixed content items. The hero's text fields are read by name, while its
 * image and video are each read through __typename plus an inline fragment on Image or on Assets.
 * The content items form a polymorphic list: every element reports __typename and then matches at
 * most one of four inline fragments, each naming a single concrete type.
 */
package app.graphql3

import app.fragments.AssetsFields
import app.fragments.CtaBannerFields
import app.fragments.ImageAssetFields
import app.fragments.ListSectionFields
import app.fragments.LinkListFields
import app.fragments.VideoSectionFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

object ZendaTraContentQuery {
    /**
     * The hero selects no __typename of its own, and its title, subtitle and description are
     * nullable strings. In contentItems, the fragments pair types with field sets as written:
     * LinkGroup with LinkListFields, ZendaTraResource with ListSectionFields, ZendaTraFAQ with
     * VideoSectionFields and ZendaTraCard with CtaBannerFields. Each possibleTypes lists one
     * distinct type, so the order of the appended fragments does not affect matching. An item of
     * any other type comes back with only __typename, so supporting a new item type means
     * appending one more InlineFragment to this chain.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "zendaTraContent",
            type = SchemaTypes.zendaTraContentType,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.DELIVERY_KEY,
                    dynamic = Present(VariableNode("deliveryKey"))
                )
            ),
            selections = listOf(
                Field(
                    name = "hero",
                    type = SchemaTypes.zendaTraHeroType,
                    selections = listOf(
                        Field(
                            name = "title",
                            type = SchemaTypes.stringType
                        ),
                        Field(
                            name = "subtitle",
                            type = SchemaTypes.stringType
                        ),
                        Field(
                            name = "description",
                            type = SchemaTypes.stringType
                        ),
                        Field(
                            name = "image",
                            type = SchemaTypes.imageType,
                            selections = listOf(
                                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                            ) + InlineFragment(
                                typeCondition = "Image",
                                possibleTypes = listOf("Image"),
                                selections = ImageAssetFields.fields
                            )
                        ),
                        Field(
                            name = "video",
                            type = ContentTypes.ASSETS,
                            selections = listOf(
                                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                            ) + InlineFragment(
                                typeCondition = "Assets",
                                possibleTypes = listOf("Assets"),
                                selections = AssetsFields.fields
                            )
                        )
                    )
                ),
                Field(
                    name = "contentItems",
                    type = SchemaTypes.zendaTraItemType.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "LinkGroup",
                        possibleTypes = listOf("LinkGroup"),
                        selections = LinkListFields.fields
                    ) + InlineFragment(
                        typeCondition = "ZendaTraResource",
                        possibleTypes = listOf("ZendaTraResource"),
                        selections = ListSectionFields.fields
                    ) + InlineFragment(
                        typeCondition = "ZendaTraFAQ",
                        possibleTypes = listOf("ZendaTraFAQ"),
                        selections = VideoSectionFields.fields
                    ) + InlineFragment(
                        typeCondition = "ZendaTraCard",
                        possibleTypes = listOf("ZendaTraCard"),
                        selections = CtaBannerFields.fields
                    )
                )
            )
        )
    )
}

package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Article fragment.
 * Fields:
 *  isPremiumContent
 *  id
 *  title
 *  type
 *  featuredContent
 *  publicationDate
 *  headerAsset
 *  articleModules
 *  articleType
 */
object ArticleFields {
    /**
     * Entry order here differs from the doc comment's listing. headerAsset is wrapped in e_2.a and
     * holds two entries. One is image, which takes ServiceEndpointFields.fields under "Assets". The
     * other is youtubeLink, which takes VideoFields.selections under "Video". articleModules is
     * also wrapped in e_2.a and pulls ArticleContentFields.selections. type uses
     * learningContentEnumType and nests a categories entry. publicationDate shares
     * AWS_DATE_TIME_SCALAR with CommentFields and ReviewFields.
     */
    val fields: List<k> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
        k("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("isPremiumContent", e_2.b(DeviceTypes.BOOLEAN_SCALAR), null, emptyList(), emptyList(), emptyList()),
        k("publicationDate", ContentTypes.AWS_DATE_TIME_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("articleType", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k(
            "headerAsset",
            e_2.a(SchemaTypes.headerAssetsType),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k(
                    "image",
                    ContentTypes.ASSETS,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
                    )
                ),
                k(
                    "youtubeLink",
                    ApiTypes.VIDEO_TYPE,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("Video", listOf("Video"), VideoFields.selections),
                    )
                )
            )
        ),
        k("featuredContent", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k(
            "articleModules",
            e_2.a(ContentTypes.ARTICLE_MODULE),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("ArticleModule", listOf("ArticleModule"), ArticleContentFields.selections),
            )
        ),
        k(
            "type",
            SchemaTypes.learningContentEnumType,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("categories", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            )
        ),
    )
}

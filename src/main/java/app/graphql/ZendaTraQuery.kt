/*
 * Describes one GraphQL query that fetches the content for a delivery key: a hero block and a list
 * of mixed content items, with optional image width and height. The nested data classes mirror the
 * selection set in QUERY_DOCUMENT field for field, and Data values are produced through
 * ZendaTraDataAdapter. Variables are written by e, which sends deliveryKey every time and sends
 * the two image sizes only when they were set.
 */
package app.graphql

import app.adapters.ZendaTraDataAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.AssetsFragment
import app.graphql2.ZendaTraCard2
import app.graphql2.ZendaTraFaq
import app.graphql2.ZendaTraResource2
import app.graphql2.ImageFragment
import app.graphql2.LinkGroup2
import app.graphql3.ZendaTraContentQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * imgWidth and imgHeight default to Optional.Absent, so a caller that passes only deliveryKey
 * leaves both variables out of the request.
 */
data class ZendaTraQuery(
    val deliveryKey: String,
    val imgWidth: Optional<Int?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
) : N_2<ZendaTraQuery.Data> {

    data class Data (val zendaTraContent: ZendaTraContent?) : M_2

    data class ZendaTraContent(
        val hero: Hero?,
        val contentItems: List<ContentItem>?
    )

    /**
     * Each nullable field mirrors one of the four fragment spreads on contentItems in
     * QUERY_DOCUMENT, and __typename is carried alongside them.
     */
    data class ContentItem(
        val __typename: String,
        val linkGroup: LinkGroup2?,
        val zendaTraResource: ZendaTraResource2?,
        val zendaTraFAQ: ZendaTraFaq?,
        val zendaTraCard: ZendaTraCard2?,
    )

    data class Hero(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val image: Image?,
        val video: Video?
    )

    /**
     * Image and Video keep __typename next to their fragment, matching the "__typename
     * ...ImageFragment" and "__typename ...AssetsFragment" pairs in the document.
     */
    data class Image(val __typename: String, val imageFragment: ImageFragment)

    data class Video(val __typename: String, val assetsFragment: AssetsFragment)

    override fun a(): k = k(
        "data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(), ZendaTraContentQuery.selections
    )

    override fun b(): a_2<Data> = c_2.c(
        ZendaTraDataAdapter, false
    )

    override fun c(): String = QUERY_DOCUMENT_ID

    override fun d(): String = QUERY_DOCUMENT

    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        writer.f1("deliveryKey")
        c_2.a.d(writer, customScalarAdapters, deliveryKey)
        // Only a Present value is written. Optional.Present(null) still writes the name and passes
        // the null value on, while Absent writes nothing at all.
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
        }
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
        }
    }

    companion object {
        const val QUERY_DOCUMENT_ID = (
            "0eb9a1d28828150270fb1e162dd2b9e7dfef170fff660401e6bebe8c241d6c5a"
            )
        /**
         * Must match the operation name in QUERY_DOCUMENT, "query zendaTra".
         */
        const val OPERATION_NAME = "zendaTra"

        /**
         * Both size variables are nullable Int and feed only AssetsFragment's url(h:, w:), while
         * fullURL re-reads url with no arguments. deliveryKey is String!, matching the
         * non-optional property.
         */
        val QUERY_DOCUMENT: String
            get() = "query zendaTra(\$deliveryKey: String!, \$imgWidth: Int, \$imgHeight: Int) { zendaTraContent(deliveryKey: \$deliveryKey) { hero { title subtitle description image { __typename ...ImageFragment } video { __typename ...AssetsFragment } } contentItems { __typename ...LinkGroup ...ZendaTraResource ...ZendaTraFAQ ...ZendaTraCard } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment ImageFragment on Image { image { __typename ...AssetsFragment } static altTag }  fragment LinkGroup on LinkGroup { title links { link displayName externalLink imageContent { __typename ...ImageFragment } } }  fragment ZendaTraResource on ZendaTraResource { title items { deeplink type image { __typename ...ImageFragment } title video { __typename ...AssetsFragment } } }  fragment ZendaTraFAQ on ZendaTraFAQ { title items { description title } }  fragment ZendaTraCard on ZendaTraCard { title description image { __typename ...ImageFragment } ctaText deeplink }"
    }

    override fun f(): String = OPERATION_NAME
}

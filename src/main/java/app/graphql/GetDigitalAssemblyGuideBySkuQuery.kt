package app.graphql

import app.adapters.GetDigitalAssemblyGuideBySkuQueryAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.DigitalAssemblyGuideContent
import app.graphql2.DigitalAssemblyGuideStepFragment
import app.graphql2.MetaFragment
import app.graphql3.DigitalAssemblyGuideQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

// query getDigitalAssemblyGuideBySku($sku: String!, $imgHeight: Int, $imgWidth: Int) { getDigitalAssemblyGuideBySku(sku: $sku) { id _meta { __typename ...MetaFragment } steps { __typename ...DigitalAssemblyGuideStepFragment } content { __typename ...DigitalAssemblyGuideSharedContentFragment } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: $imgHeight, w: $imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment ImageFragment on Image { image { __typename ...AssetsFragment } static altTag }  fragment DigitalAssemblyGuidePartFragment on DigitalAssemblyGuidePart { _meta { __typename ...MetaFragment } identifier toolName image { __typename ...ImageFragment } }  fragment DigitalAssemblyGuidePartWrapperFragment on DigitalAssemblyGuidePartWrapper { part { __typename ...DigitalAssemblyGuidePartFragment } count }  fragment DigitalAssemblyGuideStepFragment on DigitalAssemblyGuideStep { _meta { schema } asset { __typename ...AssetsFragment } description sixPackImage { __typename ...ImageFragment } stepLabel tipLabel tip tipIcon { __typename ...ImageFragment } parts { __typename ...DigitalAssemblyGuidePartWrapperFragment } }  fragment DigitalAssemblyGuideSplashScreenFragment on DigitalAssemblyGuideSplashScreen { backgroundImage { __typename ...ImageFragment } logo { __typename ...ImageFragment } }  fragment DigitalAssemblyGuideLandingPageFragment on DigitalAssemblyGuideLandingPage { smallHeading heading description buttonText }  fragment DigitalAssemblyGuideIntroPageFragment on DigitalAssemblyGuideIntroPage { title description icon { __typename ...ImageFragment } image { __typename ...ImageFragment } }  fragment DigitalAssemblyGuideSharedContentFragment on DigitalAssemblyGuideSharedContent { _meta { __typename ...MetaFragment } splashScreen { __typename ...DigitalAssemblyGuideSplashScreenFragment } landingPage { __typename ...DigitalAssemblyGuideLandingPageFragment } introPage { __typename ...DigitalAssemblyGuideIntroPageFragment } }
data class GetDigitalAssemblyGuideBySkuQuery(
    val sku: String,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val imgWidth: Optional<Int?> = Optional.Absent,
) : N_2<GetDigitalAssemblyGuideBySkuQuery.Data> {
    override fun f(): String = operationName

    override fun d(): String =
        document

    override fun b(): a_2<Data> {
            return c_2.c(GetDigitalAssemblyGuideBySkuQueryAdapter, false)
    }

    override fun c(): String = operationId

    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean,
    ) {
        // sku is declared String! in the document, so it is always written; the two image sizes
        // are optional and handled below.
        writer.f1("sku")
        c_2.a.d(writer, customScalarAdapters, this.sku)
        // Only an Optional.Present value is written. The default Optional.Absent leaves imgHeight out of the variables
        // entirely, which the document allows because it declares $imgHeight as a nullable Int.
        // The unchecked cast follows the is-check.
        if (this.imgHeight is Optional.Present<*>) {
            writer.f1("imgHeight")
            c_2.d(
                c_2.g
            ).l(writer, customScalarAdapters, this.imgHeight as Optional.Present<Int?>)
        }
        // Same rule as imgHeight: left at Optional.Absent, imgWidth is omitted rather than sent.
        if (this.imgWidth is Optional.Present<*>) {
            writer.f1("imgWidth")
            c_2.d(
                c_2.g
            ).l(writer, customScalarAdapters, this.imgWidth as Optional.Present<Int?>)
        }
    }

    override fun a(): k {
        return k(
            "data",
            ApiTypes.QUERY_TYPE,
            null,
            emptyList(),
            emptyList(),
            DigitalAssemblyGuideQuery.selections,
        )
    }

    companion object {
        const val operationId: String = "c08ede9214669a253cee2ce0a95f83d9bfdfd87af4d06c748abc377dde3b8df1"
        const val operationName: String = "getDigitalAssemblyGuideBySku"
        /**
         * $imgHeight and $imgWidth are used only inside AssetsFragment, as url(h:, w:). fullURL
         * aliases the same url field with no arguments, so each asset returns both a sized and an
         * unsized URL. Every fragment spread in the query needs its definition in this string, or
         * the document is invalid.
         */
        val document: String
            get() = "query getDigitalAssemblyGuideBySku(\$sku: String!, \$imgHeight: Int, \$imgWidth: Int) { getDigitalAssemblyGuideBySku(sku: \$sku) { id _meta { __typename ...MetaFragment } steps { __typename ...DigitalAssemblyGuideStepFragment } content { __typename ...DigitalAssemblyGuideSharedContentFragment } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment ImageFragment on Image { image { __typename ...AssetsFragment } static altTag }  fragment DigitalAssemblyGuidePartFragment on DigitalAssemblyGuidePart { _meta { __typename ...MetaFragment } identifier toolName image { __typename ...ImageFragment } }  fragment DigitalAssemblyGuidePartWrapperFragment on DigitalAssemblyGuidePartWrapper { part { __typename ...DigitalAssemblyGuidePartFragment } count }  fragment DigitalAssemblyGuideStepFragment on DigitalAssemblyGuideStep { _meta { schema } asset { __typename ...AssetsFragment } description sixPackImage { __typename ...ImageFragment } stepLabel tipLabel tip tipIcon { __typename ...ImageFragment } parts { __typename ...DigitalAssemblyGuidePartWrapperFragment } }  fragment DigitalAssemblyGuideSplashScreenFragment on DigitalAssemblyGuideSplashScreen { backgroundImage { __typename ...ImageFragment } logo { __typename ...ImageFragment } }  fragment DigitalAssemblyGuideLandingPageFragment on DigitalAssemblyGuideLandingPage { smallHeading heading description buttonText }  fragment DigitalAssemblyGuideIntroPageFragment on DigitalAssemblyGuideIntroPage { title description icon { __typename ...ImageFragment } image { __typename ...ImageFragment } }  fragment DigitalAssemblyGuideSharedContentFragment on DigitalAssemblyGuideSharedContent { _meta { __typename ...MetaFragment } splashScreen { __typename ...DigitalAssemblyGuideSplashScreenFragment } landingPage { __typename ...DigitalAssemblyGuideLandingPageFragment } introPage { __typename ...DigitalAssemblyGuideIntroPageFragment } }"
    }

    /**
     * getDigitalAssemblyGuideBySku is nullable here, so a response without a guide for the sku
     * still fits this type and callers must handle null.
     */
    data class Data(
        val getDigitalAssemblyGuideBySku: GetDigitalAssemblyGuideBySku?,
    ) : M_2

    data class GetDigitalAssemblyGuideBySku(
        val id: String,
        val _meta: _Meta?,
        val steps: List<Step>?,
        val content: Content?,
    )

    /**
     * Step, _Meta and Content each pair __typename with one fragment, mirroring the "__typename
     * ...Fragment" selections in the document. The steps' own _meta inside
     * DigitalAssemblyGuideStepFragment selects only schema, not MetaFragment.
     */
    data class Step(
        val __typename: String,
        val digitalAssemblyGuideStepFragment: DigitalAssemblyGuideStepFragment,
    )

    data class _Meta(
        val __typename: String,
        val metaFragment: MetaFragment,
    )

    data class Content(
        val __typename: String,
        val digitalAssemblyGuideSharedContentFragment: DigitalAssemblyGuideContent,
    )
}

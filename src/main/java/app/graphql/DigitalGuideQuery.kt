/*
 * Describes a GraphQL query named DigitalGuide that fetches one digital guide by id, along with
 * its glossary and ordered pages. The data class holds the query variables, and its overrides
 * return the query text, the operation id and name, a root field description and a response
 * adapter. e() writes the variables. The parsed response nests as Data, then GetDigitalGuide, then
 * Page, then Page1. The optional image height and width are only used as the h and w arguments of
 * url inside AssetsFragment.
 */
package app.graphql

import app.graphql.schema.ApiTypes
import app.graphql2.AssetsFragment
import app.graphql2.ChapterOverviewPage
import app.graphql2.ExitBulletPage
import app.graphql2.ExitMediaPage
import app.graphql2.InstructionPage
import app.graphql2.LandingPage
import app.graphql3.GetDigitalGuideQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * id fills the required $id: String!. Both image dimensions default to Optional.Absent, matching their
 * nullable Int declarations in DOCUMENT.
 */
data class DigitalGuideQuery(
    val id: String,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val imgWidth: Optional<Int?> = Optional.Absent
) : N_2<DigitalGuideQuery.Data> {
    /**
     * Returns the full query text, including every fragment that the selection spreads, so the
     * document sent needs no other definitions.
     */
    override fun d(): String = DigitalGuideQuery.DOCUMENT

    /**
     * Builds the root description from the "data" field name, the query root type and
     * GetDigitalGuideQuery.definition; the null and the two empty lists are passed by position.
     */
    override fun a(): k = k(
        "data",
        ApiTypes.QUERY_TYPE,
        null,
        emptyList(),
        emptyList(),
        GetDigitalGuideQuery.definition,
    )

    override fun b(): a_2<Data> =
        c_2.c(app.adapters.GetDigitalGuideAdapter, false)

    override fun c(): String = DigitalGuideQuery.OPERATION_ID

    override fun f(): String = DigitalGuideQuery.OPERATION_NAME

    /**
     * id is always written. Each image dimension is written only when it is an Optional.Present, so the Optional.Absent
     * default leaves that variable out of the written variables entirely.
     */
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ): Unit {
        // Each name written here must match a $ variable declared in DOCUMENT (id, imgHeight,
        // imgWidth), or the server receives a variable the query does not declare.
        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, this.id)
        // Optional variables are only written when present.
        if (this.imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            // Because the declared type is Int?, an Optional.Present that holds null still enters
            // this branch and writes the imgHeight name.
            c_2.d(c_2.g).l(writer, customScalarAdapters,
                    (this.imgHeight as Optional.Present<Int?>))
        }

        // For example, DigitalGuideQuery("g1", imgWidth = Optional.Present(300)) writes id and
        // imgWidth only, so url in AssetsFragment gets w but no h.
        if (this.imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters,
                    (this.imgWidth as Optional.Present<Int?>))
        }
    }

    /**
     * getDigitalGuide is nullable, so callers must handle a response that has no guide.
     */
    data class Data(
        public val getDigitalGuide: GetDigitalGuide?,
    ) : M_2

    /**
     * glossary is a nullable list whose entries may also be null, while pages is a non-null list
     * of non-null Page, so only glossary needs null checks.
     */
    data class GetDigitalGuide(
        public val __typename: String,
        public val type: String,
        public val title: String,
        public val id: String,
        public val exitCopy: String,
        public val glossary: List<Glossary?>?,
        public val pages: List<Page>,
    )

    /**
     * Keeps __typename next to the fragment data; Glossary applies to every entry, so the property
     * is non-null, unlike Page1.glossary.
     */
    data class Glossary(
        public val __typename: String,
        public val glossary: app.graphql2.Glossary,
    )

    data class Icon(
        public val __typename: String,
        public val assetsFragment: AssetsFragment,
    )

    /**
     * Page content; each fragment property is set only when its type condition matches __typename.
     */
    data class Page1(
        public val __typename: String,
        public val landingPage: LandingPage?,
        public val glossary: app.graphql2.Glossary?,
        public val chapterOverviewPage: ChapterOverviewPage?,
        public val instructionPage: InstructionPage?,
        public val exitMediaPage: ExitMediaPage?,
        public val exitBulletPage: ExitBulletPage?,
    )

    /**
     * icon, glossaryIndex, index and total may each be null, but every Page carries a non-null
     * Page1.
     */
    data class Page(
        public val id: String,
        public val icon: Icon?,
        public val glossaryIndex: Int?,
        public val page: Page1,
        public val index: Int?,
        public val total: Int?,
    )

    public companion object {
        /**
         * Returned by c() unchanged; it is kept as a constant, separate from DOCUMENT.
         */
        public const val OPERATION_ID: String =
                "79b786ac8a8633e51128d57cc9810af31c03c094b7192771785e3c524c868af9"

        public const val OPERATION_NAME: String = "DigitalGuide"

        /**
         * The \$ escapes stop Kotlin from treating $id and the other variables as string
         * templates. Aliases such as requiredMedia, requiredCta and fullURL: url let one field be
         * selected under different names; fullURL fetches url without the h and w arguments.
         */
        public val DOCUMENT: String
            get() = "query DigitalGuide(\$id: String!, \$imgHeight: Int, \$imgWidth: Int) { getDigitalGuide(id: \$id) { __typename type title id exitCopy glossary { __typename ...Glossary } pages { id icon { __typename ...AssetsFragment } glossaryIndex page { __typename ...LandingPage ...Glossary ...ChapterOverviewPage ...InstructionPage ...ExitMediaPage ...ExitBulletPage } index total } } }  fragment CTA on DigitalGuideCta { text type deeplink weblink page }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment Glossary on DigitalGuideGlossary { __typename title requiredDescription: description cta { __typename ...CTA } items { text icon { __typename ...AssetsFragment } cta { __typename ...CTA } duration durationText } }  fragment LandingPage on DigitalGuideLandingPage { __typename title subtitle description durationText media { __typename ...AssetsFragment } cta { __typename ...CTA } }  fragment ChapterOverviewPage on DigitalGuideChapterOverviewPage { __typename title description requiredMedia: media { __typename ...AssetsFragment } requiredCta: cta { __typename ...CTA } }  fragment InstructionPage on DigitalGuideInstructionPage { __typename instructionDescription: description requiredMedia: media { __typename ...AssetsFragment } squareMedia hardware { title tip parts { count part { identifier image { altTag image { __typename ...AssetsFragment } } toolName } } } tip title }  fragment ExitMediaPage on DigitalGuideExitMediaPage { __typename requiredCta: cta { __typename ...CTA } requiredMedia: media { __typename ...AssetsFragment } requiredSubtitle: subtitle title }  fragment ExitBulletPage on DigitalGuideExitBulletPage { __typename requiredCta: cta { __typename ...CTA } skipCta { __typename ...CTA } description title value { title description } }"
    }
}

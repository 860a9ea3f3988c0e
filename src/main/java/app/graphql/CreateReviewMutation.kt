/*
 * Describes the GraphQL mutation createReview, whose single input variable e writes using the
 * review input adapter from ModelAdapter. CreateReviewAdapter reads the response into Data, where
 * createReview may be null but carries a non-null id when present. Because this is a data class,
 * two mutations with equal input values are equal and hash alike.
 */
package app.graphql

import app.adapters.CreateReviewAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.CreateReviewInput
import app.graphql.schema.SchemaTypes
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class CreateReviewMutation(val input: CreateReviewInput) : E_2<CreateReviewMutation.Data> {
    override fun c() = OPERATION_ID_HASH
    override fun d() = text()
    override fun f() = OPERATION_NAME

    // Writes the "input" variable as JSON
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        // The key written here must match the $input variable declared in text(), or the value
        // will not bind to it.
        writer.f1("input")
        c_2.c(ModelAdapter.reviewInputAdapter, false).d(writer, customScalarAdapters, input)
    }

    override fun b(): a_2<Data> = c_2.c(CreateReviewAdapter, false)

    // Root "data" field of the response, built on each call
    override fun a() = k(
        "data",
        SchemaTypes.mutationType,
        null,
        emptyList(),
        emptyList(),
        app.graphql3.CreateReviewMutation.definition
    )

    companion object {
        const val OPERATION_ID_HASH = "bb745f25dbee0068674712a6ac1af24332dcc46efb041d7ed77f54f2a1d33bcd"
        const val OPERATION_NAME = "createReview"
        fun text() = "mutation createReview(\$input: CreateReviewInput!) { createReview(input: \$input) { id } }"
    }

    data class Data(val createReview: CreateReview?) : D_2

    data class CreateReview(val id: String)
}

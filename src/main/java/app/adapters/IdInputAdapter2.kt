/*
 * Converts the createReview object to and from CreateReviewMutation.CreateReview, reading and
 * writing only its id field. CreateReviewAdapter nests it under createReview.
 */
package app.adapters

import app.graphql.CreateReviewMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object IdInputAdapter2 : a_2<CreateReviewMutation.CreateReview> {
    val RESPONSE_NAMES = u_2.U("id")
    override fun e(reader: e_2, customScalarAdapters: s_2): CreateReviewMutation.CreateReview {
        var _id: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _id = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required: u_2.W is reached only when the loop never set _id, and otherwise the
        // constructor gets the id that was read.
        return CreateReviewMutation.CreateReview(
            id = _id ?: u_2.W(reader, "id")
        )
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: CreateReviewMutation.CreateReview
    ) {
        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, value.id)
    }
}

/*
 * Reads and writes CreateReviewMutation.Data, whose only field createReview is delegated to
 * IdInputAdapter2. If the input lacks createReview, the loop ends with the local still null and
 * Data gets null.
 */
package app.adapters

import app.graphql.CreateReviewMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object CreateReviewAdapter : a_2<CreateReviewMutation.Data> {
    val RESPONSE_NAMES = u_2.U("createReview")
    override fun e(reader: e_2, customScalarAdapters: s_2): CreateReviewMutation.Data {
        var _createReview: CreateReviewMutation.CreateReview? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _createReview = c_2.b(c_2.c(IdInputAdapter2, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateReviewMutation.Data(_createReview)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: CreateReviewMutation.Data
    ) {
        writer.f1("createReview")
        // This uses the same wrapper chain as e, so the written createReview has the shape e
        // expects.
        c_2.b(c_2.c(IdInputAdapter2, false)).d(writer, customScalarAdapters, value.createReview)
    }
}

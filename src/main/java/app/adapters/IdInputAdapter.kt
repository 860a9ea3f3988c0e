/*
 * Converts AcceptTermsAndConditionsMutation.AcceptTermsAndConditions, which is a single id field;
 * AcceptTermsAdapter uses it.
 */
package app.adapters

import app.graphql.AcceptTermsAndConditionsMutation

object IdInputAdapter : u5.a_2<AcceptTermsAndConditionsMutation.AcceptTermsAndConditions> {

    val RESPONSE_NAMES = listOf("id")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AcceptTermsAndConditionsMutation.AcceptTermsAndConditions {

        var id: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = u5.c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is required. When the loop ends without setting it, the value comes from
        // z4.u_2.W(reader, "id") rather than being null.
        return AcceptTermsAndConditionsMutation.AcceptTermsAndConditions( id = id ?: z4.u_2.W(reader, "id") )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AcceptTermsAndConditionsMutation.AcceptTermsAndConditions) {
        writer.f1("id")
        // This writes id with u5.c_2.a, the same adapter e uses to read it.
        u5.c_2.a.d(writer, customScalarAdapters, value.id)
    }
}

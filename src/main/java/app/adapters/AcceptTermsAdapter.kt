/*
 * Converts the response of AcceptTermsAndConditionsMutation to and from its Data object. Data has
 * one field, acceptTermsAndConditions, and its value is handled by IdInputAdapter wrapped in
 * u5.c_2.c and u5.c_2.b.
 */
package app.adapters

import app.graphql.AcceptTermsAndConditionsMutation

object AcceptTermsAdapter : u5.a_2<AcceptTermsAndConditionsMutation.Data> {

    /**
     * The read loop in e acts only on index 0 of this list.
     */
    val RESPONSE_NAMES = listOf("acceptTermsAndConditions")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AcceptTermsAndConditionsMutation.Data {

        var acceptTermsAndConditions: AcceptTermsAndConditionsMutation.AcceptTermsAndConditions? = null

        // The loop runs until reader.T0 returns anything other than 0. If the key never comes, the
        // field stays null.
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> acceptTermsAndConditions = u5.c_2.b(u5.c_2.c(IdInputAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return AcceptTermsAndConditionsMutation.Data( acceptTermsAndConditions = acceptTermsAndConditions )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AcceptTermsAndConditionsMutation.Data) {
        writer.f1("acceptTermsAndConditions")
        // This uses the same wrapper chain as e, with the same false flag, so what d writes has
        // the shape e reads.
        u5.c_2.b(u5.c_2.c(IdInputAdapter, false)).d(writer,
            customScalarAdapters, value.acceptTermsAndConditions)
    }
}

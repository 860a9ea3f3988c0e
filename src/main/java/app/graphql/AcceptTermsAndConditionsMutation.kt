/*
 * Describes the acceptTermsAndConditions GraphQL mutation and its single required version
 * variable. Method a pairs the mutation root type with the field selections from the graphql3
 * class of the same name. Method b supplies AcceptTermsAdapter for reading Data. Methods c, d and
 * f return the operation's id, document and name constants, and e writes the variable.
 */
package app.graphql

import app.adapters.AcceptTermsAdapter
import app.graphql.schema.SchemaTypes
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class AcceptTermsAndConditionsMutation(val version: String): E_2<AcceptTermsAndConditionsMutation.Data> {
    
    override fun a (): k {
        return k(
            "data",
            SchemaTypes.mutationType,
            null,
            emptyList(),
            emptyList(),
            app.graphql3.AcceptTermsAndConditionsMutation.definition,
        )
    }
    override fun b (): a_2<Data> {
        return c_2.c(AcceptTermsAdapter, false)
    }
    override fun c (): String {
        return OPERATION_ID
    }
    override fun d (): String {
        return OPERATION_DOCUMENT
    }
    /**
     * Writes the key "version" before its value, so the value lands under that key; withDefaults
     * is not read here.
     */
    override fun e (writer: f_2, customScalarAdapters: s_2, withDefaults: Boolean) {
        writer.f1("version")
        c_2.a.d(writer,customScalarAdapters,version)
    }
    override fun f (): String {
        return OPERATION_NAME
    }
    companion object {
        const val OPERATION_ID:String = "1c1629f6d902e13df353220764f4af1b8a3a265ea99dad9d6ee1f9b28926d764"
        const val OPERATION_NAME:String = "acceptTermsAndConditions"

        val OPERATION_DOCUMENT:String
            get() = "mutation acceptTermsAndConditions(\$version: String!) { acceptTermsAndConditions(input: { version: \$version } ) { id } }"
    }
    data class AcceptTermsAndConditions(val id:String)
    data class Data(val acceptTermsAndConditions:AcceptTermsAndConditions?):D_2
}

/*
 * Describes the UpsertCookMetadata GraphQL mutation, which sends a cook id, probe id, target
 * temperature and three optional strings to upsertCookMetadata and selects all six fields back.
 * Field selections come from UpsertCookMetadataQuery.upsertCookMetadataFields under the mutation
 * root type, and Data is parsed through UpsertCookMetadataAdapter. Method e walks the variables in
 * document order, writing each required one unconditionally.
 */
package app.graphql

import app.adapters.UpsertCookMetadataAdapter
import app.graphql.schema.SchemaTypes
import app.graphql3.UpsertCookMetadataQuery
import u5.D_2
import u5.E_2
import com.apollographql.apollo.api.Optional
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * The three variables declared without "!" in the document are Optional and default to Optional.Absent; the three
 * marked "!" are plain non-null parameters.
 */
data class UpsertCookMetadataMutation(val cookId: String, val cut: Optional<String> = 
    Optional.Absent
, val donenessLevel: Optional<String> = 
    Optional.Absent
, val probeId: String, val targetTemperature: Int, val protein: Optional<String> = 
    Optional.Absent
): E_2<UpsertCookMetadataMutation.Data> {
    
    override fun a (): k {
        return k(
            "data",
            SchemaTypes.mutationType,
            null,
            emptyList(),
            emptyList(),
            UpsertCookMetadataQuery.upsertCookMetadataFields,
        )
    }
    override fun b (): a_2<Data> {
        return c_2.c(UpsertCookMetadataAdapter, false)
    }
    override fun c (): String {
        return OPERATION_ID
    }
    override fun d (): String {
        return OPERATION_DOCUMENT
    }
    /**
     * Output follows document order, skipping any optional variable that is absent. For example,
     * with only cut present, the keys written are cookId, cut, probeId and targetTemperature;
     * donenessLevel and protein are left out.
     */
    override fun e (writer: f_2, customScalarAdapters: s_2, withDefaults: Boolean) {
        writer.f1("cookId")
        c_2.a.d(writer,customScalarAdapters,cookId)
        // Optional variables are only written when a value is present
        when (cut) {
            is Optional.Present -> {
            
            writer.f1("cut")
            c_2.d(c_2.e).l(writer,customScalarAdapters,cut)
        }
        else -> {}
        }
        when (donenessLevel) {
            is Optional.Present -> {
            
            writer.f1("donenessLevel")
            c_2.d(c_2.e).l(writer,customScalarAdapters,donenessLevel)
        }
        else -> {}
        }
        writer.f1("probeId")
        c_2.a.d(writer,customScalarAdapters,probeId)
        writer.f1("targetTemperature")
        // targetTemperature is written through c_2.b, while the String variables go through c_2.a,
        // matching its Int! declaration in the document.
        c_2.b.d(writer,customScalarAdapters,targetTemperature)
        when (protein) {
            is Optional.Present -> {
            
            writer.f1("protein")
            c_2.d(c_2.e).l(writer,customScalarAdapters,protein)
        }
        else -> {}
        }
    }
    override fun f (): String {
        return OPERATION_NAME
    }
    companion object {
        const val OPERATION_ID:String = "e179a247a83c9a282fbd4fb88a2b7ae44a41679133b25adcf629cad574fd99e5"
        const val OPERATION_NAME:String = "UpsertCookMetadata"

        val OPERATION_DOCUMENT:String
            get() = "mutation UpsertCookMetadata(\$cookId: String!, \$cut: String, \$donenessLevel: String, \$probeId: String!, \$targetTemperature: Int!, \$protein: String) { upsertCookMetadata(input: { cookId: \$cookId cut: \$cut donenessLevel: \$donenessLevel probeId: \$probeId targetTemperature: \$targetTemperature protein: \$protein } ) { cookId cut donenessLevel probeId protein targetTemperature } }"
    }
    
    /**
     * Holds the six fields selected from upsertCookMetadata. Only cut, donenessLevel and protein
     * are nullable, the same three that are optional as variables; cookId, probeId and
     * targetTemperature are not.
     */
    data class UpsertCookMetadata(
        val cookId:String,
        val cut:String?,
        val donenessLevel:String?,
        val probeId:String,
        val protein:String?,
        val targetTemperature:Int
    )
    /**
     * Unlike the Data of the other two mutations, this field is non-null.
     */
    data class Data(val upsertCookMetadata:UpsertCookMetadata):D_2
}

/*
 * Describes the probeGuide GraphQL operation, which looks up one probe guide by deliveryKey. It
 * selects the guide's description, lottieFile and title, plus a tip with detail and label. The
 * single variable is written in e, and responses are read through ProbeGuideDataAdapter into Data,
 * whose nested classes mirror that selection set.
 */
package app.graphql

import app.adapters.ProbeGuideDataAdapter
import app.graphql.schema.ApiTypes
import app.graphql3.ProbeGuideSelections
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class ProbeGuideQuery(val deliveryKey: String, ) : N_2<ProbeGuideQuery.Data> {
  data class Data(
    val probeGuide: ProbeGuide?,
  ) : M_2
  data class ProbeGuide(
    val description: String?,
    val lottieFile: String?,
    val tip: Tip?,
    val title: String?,
  )
  data class Tip(
    val detail: String?,
    val label: String?,
  )
  // Persisted query hash
  override fun c(): String = persistedQueryHash

  // Query document
  override fun d(): String = query

  // Operation name
  override fun f(): String = "probeGuide"

  // Writes the query variables
  override fun e(
    writer: f_2,
    customScalarAdapters: s_2,
    withDefaultValues: Boolean,
  ) {
    // deliveryKey is declared String! in the query, so it is written with no presence check.
    writer.f1("deliveryKey")
    u5.c_2.a.d(writer, customScalarAdapters, deliveryKey)
  }

  // Response adapter
  override fun b(): a_2<Data> = c_2.c(ProbeGuideDataAdapter, false)

  // Root "data" field of the response
  override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, listOf(), listOf(), ProbeGuideSelections.fields)

  companion object {
    const val persistedQueryHash: String = "b35c85d50aa968b8745b9cb2fdcaa8715f8241144401f8c3356dc2f94cbb5973"

    // This name is lowercase, matching both what f returns and the name in the query text.
    const val operationName: String = "probeGuide"

    val query: String
      get() = 
      	"query probeGuide(${'$'}deliveryKey: String!) { probeGuide(deliveryKey: ${'$'}deliveryKey) { description lottieFile tip { detail label } title } }"
  }
}

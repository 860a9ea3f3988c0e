// Stand-in for Apollo Kotlin 4's ApolloCall under the short name d_2: n() (execute) posts the operation's document
// and variables to the GraphQL server the client names and reads the answer through the operation's data adapter.
// There is no normalized cache here, so every fetch policy goes to the network. The client is the app's Apollo 2
// client (its server URL and OkHttp call factory, with the app's headers); any other client uses the
// landevo.graphql.url setting and a plain OkHttp client.
package io.sentry.clientreport

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class d_2<D> private constructor(@JvmField val client: Any?, @JvmField val operation: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    /** A call of a query. */
    constructor(client: Any?, operation: u5.N_2<D>) : this(client, operation, 0)

    /** A call of a mutation. */
    constructor(client: Any?, operation: u5.E_2<D>) : this(client, operation, 1)

    @JvmField var fetchPolicy: A5.g_2? = null

    /** execute under its short name. */
    suspend fun n(): ApolloResponse<D> = withContext(Dispatchers.IO) { execute() }

    @Suppress("UNCHECKED_CAST")
    fun execute(): ApolloResponse<D> {
        val (document, name, variables, adapter) = when (val op = operation) {
            is u5.N_2<*> -> Parts(op.d(), op.f(), { w: y5.f_2 -> op.e(w, u5.s_2.Empty, false) }, op.b() as u5.a_2<Any?>)
            is u5.E_2<*> -> Parts(op.d(), op.f(), { w: y5.f_2 -> op.e(w, u5.s_2.Empty, false) }, op.b() as u5.a_2<Any?>)
            else -> throw IllegalArgumentException("Not a GraphQL operation: $op")
        }
        val writer = y5.f_2()
        writer.beginObject()
        variables(writer)
        writer.endObject()
        val body = JSONObject()
            .put("operationName", name)
            .put("query", document)
            .put("variables", JSONObject(writer.root as Map<*, *>))
        val (url, factory) = endpoint()
        val request = Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build()
        val text = factory.newCall(request).execute().use { it.body?.string() ?: "{}" }
        val answer = JSONObject(text)
        val errors = answer.optJSONArray("errors")?.let { list ->
            (0 until list.length()).map { Error(list.getJSONObject(it).optString("message"), emptyList(), emptyMap<String, Any?>()) }
        }
        val dataJson = answer.opt("data")
        val data = if (dataJson is JSONObject) adapter.e(y5.e_2(plain(dataJson)), u5.s_2.Empty) as D else null
        return ApolloResponse(operation, data, errors)
    }

    private data class Parts(val document: String, val name: String, val variables: (y5.f_2) -> Unit, val adapter: u5.a_2<Any?>)

    private fun endpoint(): Pair<String, Call.Factory> {
        val apollo2 = client as? com.apollographql.apollo.ApolloClient
        if (apollo2 != null) {
            val field = com.apollographql.apollo.ApolloClient::class.java.getDeclaredField("httpCallFactory")
            field.isAccessible = true
            return apollo2.serverUrl.toString() to field.get(apollo2) as Call.Factory
        }
        return System.getProperty("landevo.graphql.url", "http://127.0.0.1/graphql") to OkHttpClient()
    }

    /** The JSON tree as plain maps, lists and values, as the JSON reader takes it. */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { m -> value.keys().forEach { k -> m[k] = plain(value.get(k)) } }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}

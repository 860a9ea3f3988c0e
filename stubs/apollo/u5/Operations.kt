// Stand-in for Apollo Kotlin 4's Query and Mutation under u5 (Apollo 2 holds com.apollographql.apollo.api.Query and
// Mutation here): operations written with the full member names, which answer the shrunk ones of N_2 and E_2.
package u5

import y5.f_2

interface Query<D : Query.Data> : N_2<D> {
  interface Data : M_2

  fun id(): String

  fun name(): String

  fun document(): String

  fun serializeVariables(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean)

  fun adapter(): a_2<D>

  fun rootField(): k

  override fun c(): String = id()

  override fun f(): String = name()

  override fun d(): String = document()

  override fun e(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean) =
      serializeVariables(writer, customScalarAdapters, withDefaultValues)

  override fun b(): a_2<D> = adapter()

  override fun a(): k = rootField()
}

interface Mutation<D : Mutation.Data> : E_2<D> {
  interface Data : D_2

  fun id(): String

  fun name(): String

  fun document(): String

  fun serializeVariables(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean)

  fun adapter(): a_2<D>

  fun rootField(): k

  override fun c(): String = id()

  override fun f(): String = name()

  override fun d(): String = document()

  override fun e(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean) =
      serializeVariables(writer, customScalarAdapters, withDefaultValues)

  override fun b(): a_2<D> = adapter()

  override fun a(): k = rootField()
}

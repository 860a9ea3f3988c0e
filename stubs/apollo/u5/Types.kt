// Stand-in for Apollo Kotlin's compiled schema types under their shrunk names: G_2 object type, C_2 interface,
// O_2 union, t_2 scalar; and the Mutation (E_2) and Mutation.Data (D_2) kinds of operation.
package u5

import y5.f_2

open class G_2(name: String) : app.graphql.api.ObjectType(name)

open class C_2(name: String) : app.graphql.api.InterfaceType(name)

open class O_2(name: String) : app.graphql.api.UnionType(name)

open class t_2(name: String) : app.graphql.api.ScalarType(name)

interface D_2

interface E_2<D> {
  fun c(): String

  fun f(): String

  fun d(): String

  fun e(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean)

  fun b(): a_2<D>

  fun a(): k
}

// Stand-in for Apollo Kotlin's Query under its shrunk name: id, name, document, variables, data adapter, root field.
package u5

import y5.f_2

interface N_2<D> {
  fun c(): String

  fun f(): String

  fun d(): String

  fun e(writer: f_2, customScalarAdapters: s_2, withDefaultValues: Boolean)

  fun b(): a_2<D>

  fun a(): k
}

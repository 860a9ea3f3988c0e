/*
 * Top-level adapter for UpdateSelfMutation.Data. Reading and writing its single updateSelf field
 * is delegated to NodeIdAdapter through the same wrapper chain in both e and d.
 */
package app.adapters

import app.graphql.UpdateSelfMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object UpdateSelfAdapter : a_2<UpdateSelfMutation.Data> {
    val RESPONSE_NAMES = u_2.U("updateSelf")
    override fun e(reader: e_2, customScalarAdapters: s_2): UpdateSelfMutation.Data {
        var _updateSelf: UpdateSelfMutation.UpdateSelf? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _updateSelf = c_2.b(c_2.c(NodeIdAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // If updateSelf never appears in the input, _updateSelf stays null and Data is built with
        // null.
        return UpdateSelfMutation.Data(_updateSelf)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: UpdateSelfMutation.Data
    ) {
        writer.f1("updateSelf")
        c_2.b(c_2.c(NodeIdAdapter, false)).d(writer, customScalarAdapters, value.updateSelf)
    }
}

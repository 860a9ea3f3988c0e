/*
 * Holds, in a companion object, a reader and a writer for the five string fields of MetaFragment:
 * name, schema, deliveryKey, deliveryId and url. The class itself is abstract and declares no d or
 * e, so the companion's read and write are the entry points.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

abstract class DeliveryLinkAdapter : a_2<MetaFragment> {

    companion object {
        val fieldNames = u_2.V("name", "schema", "deliveryKey", "deliveryId", "url")

        /**
         * Each index from reader.T0 selects one field by its position in fieldNames, so index 3
         * fills deliveryId. The first index outside 0 to 4 returns at once, leaving every unseen
         * field null, and a repeated key overwrites the earlier value.
         */
        fun read(reader: e_2, customScalarAdapters: s_2): MetaFragment {
            var name_: String? = null
            var schema_: String? = null
            var deliveryKey_: String? = null
            var deliveryId_: String? = null
            var url_: String? = null
            while (true) {
                when (reader.T0(fieldNames)) {
                    0 -> name_ = c_2.e.e(reader, customScalarAdapters)
                    1 -> schema_ = c_2.e.e(reader, customScalarAdapters)
                    2 -> deliveryKey_ = c_2.e.e(reader, customScalarAdapters)
                    3 -> deliveryId_ = c_2.e.e(reader, customScalarAdapters)
                    4 -> url_ = c_2.e.e(reader, customScalarAdapters)
                    else -> return MetaFragment(
                        name = name_,
                        schema = schema_,
                        deliveryKey = deliveryKey_,
                        deliveryId = deliveryId_,
                        url = url_
                    )
                }
            }
        }

        /**
         * Writes all five fields in fieldNames order, each through c_2.e, whatever their values.
         */
        fun write(writer: f_2, customScalarAdapters: s_2, value: MetaFragment) {
            writer.f1("name")
            c_2.e.d(writer, customScalarAdapters, value.name)
            writer.f1("schema")
            c_2.e.d(writer, customScalarAdapters, value.schema)
            writer.f1("deliveryKey")
            c_2.e.d(writer, customScalarAdapters, value.deliveryKey)
            writer.f1("deliveryId")
            c_2.e.d(writer, customScalarAdapters, value.deliveryId)
            writer.f1("url")
            c_2.e.d(writer, customScalarAdapters, value.url)
        }
    }
}

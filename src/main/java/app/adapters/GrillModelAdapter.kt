/*
 * Maps one grill model object to ListGrillModel and back. Reading loops over T0 results, fills one
 * nullable local per position in RESPONSE_NAMES and passes image to GrillModelImageAdapter, then
 * rejects the object if any of the three required fields is missing. Writing emits all ten keys in
 * list order and passes each value through the same adapter that reads it.
 */
package app.adapters

import app.graphql.ListGrillModelsQuery.Image
import app.graphql.ListGrillModelsQuery.ListGrillModel
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object GrillModelAdapter: a_2<ListGrillModel> {
  /**
   * Case numbers in e are positions in this list, so inserting or reordering a name means
   * renumbering the when branches. d repeats the keys as literals and must be kept in step too.
   */
  val RESPONSE_NAMES = listOf(
    "modelNumber", "iotCapable", "isGarrerixBrand", "group", "deviceTypeId", "image", "ownersManualUrl",
    "name", "description", "referenceProductId")
  override fun e(reader: e_2, customScalarAdapters: s_2): ListGrillModel {
    var _modelNumber: String?  = null
    var _iotCapable: Boolean?  = null
    // Holds the isGarrerixBrand value; because the local's name differs from the key, the error
    // message and the constructor argument use the key's spelling.
    var _isOwnBrand: Boolean?  = null
    var _group: String?  = null
    var _deviceTypeId: String?  = null
    var _image: Image?  = null
    var _ownersManualUrl: String?  = null
    var _name: String?  = null
    var _description: String?  = null
    var _referenceProductId: String?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _modelNumber = c_2.a.e(reader, customScalarAdapters)
        }
        1 -> {
          _iotCapable = c_2.c.e(reader, customScalarAdapters)
        }
        2 -> {
          _isOwnBrand = c_2.c.e(reader, customScalarAdapters)
        }
        3 -> {
          _group = c_2.e.e(reader, customScalarAdapters)
        }
        4 -> {
          _deviceTypeId = c_2.e.e(reader, customScalarAdapters)
        }
        5 -> {
          _image = c_2.b(c_2.c(GrillModelImageAdapter, false)).e(reader, customScalarAdapters)
        }
        6 -> {
          _ownersManualUrl =
              c_2.e.e(reader, customScalarAdapters)
        }
        7 -> {
          _name = c_2.e.e(reader, customScalarAdapters)
        }
        8 -> {
          _description =
              c_2.e.e(reader, customScalarAdapters)
        }
        9 -> {
          _referenceProductId =
              c_2.e.e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // Only modelNumber, iotCapable and isGarrerixBrand are required; group, deviceTypeId, image,
    // ownersManualUrl, name, description and referenceProductId may stay null. A reply with no
    // modelNumber throws here even if every other field was present.
    if (_modelNumber == null) throw u_2.W(reader, "modelNumber")
    if (_iotCapable == null) throw u_2.W(reader, "iotCapable")
    if (_isOwnBrand == null) throw u_2.W(reader, "isGarrerixBrand")
    return ListGrillModel(
      modelNumber = _modelNumber,
      iotCapable = _iotCapable,
      isGarrerixBrand = _isOwnBrand,
      group = _group,
      deviceTypeId = _deviceTypeId,
      image = _image,
      ownersManualUrl = _ownersManualUrl,
      name = _name,
      description = _description,
      referenceProductId = _referenceProductId
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: ListGrillModel
  ) {
    writer.f1("modelNumber")
    c_2.a.d(writer, customScalarAdapters, value.modelNumber)
    writer.f1("iotCapable")
    c_2.c.d(writer, customScalarAdapters, value.iotCapable)
    writer.f1("isGarrerixBrand")
    c_2.c.d(writer, customScalarAdapters, value.isGarrerixBrand)
    writer.f1("group")
    c_2.e.d(writer, customScalarAdapters, value.group)
    writer.f1("deviceTypeId")
    c_2.e.d(writer, customScalarAdapters, value.deviceTypeId)
    // image may be null and goes through the same wrapped GrillModelImageAdapter that e builds for
    // case 5.
    writer.f1("image")
    c_2.b(c_2.c(GrillModelImageAdapter, false)).d(writer, customScalarAdapters, value.image)
    writer.f1("ownersManualUrl")
    c_2.e.d(writer, customScalarAdapters, value.ownersManualUrl)
    writer.f1("name")
    c_2.e.d(writer, customScalarAdapters, value.name)
    writer.f1("description")
    c_2.e.d(writer, customScalarAdapters, value.description)
    writer.f1("referenceProductId")
    c_2.e.d(writer, customScalarAdapters, value.referenceProductId)
  }
}

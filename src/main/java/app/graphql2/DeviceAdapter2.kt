/*
 * Converts a device object between its field stream and a Device2 value. e takes the six named
 * fields in whatever order they arrive, and d writes them back in the fixed order of
 * RESPONSE_NAMES. The nested branding and state objects go through BrandingAdapter and
 * StatsAdapter in both directions.
 */
package app.graphql2

object DeviceAdapter2 : u5.a_2<Device2> {
  /**
   * The branch numbers in e match positions in this list, so reordering or inserting a name means
   * renumbering the when branches too.
   */
  val RESPONSE_NAMES: List<String> =
      listOf("branding", "deviceTypeId", "friendlyName", "lastConnectedOn", "uuid", "state")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): Device2 {
    var branding: Branding? = null
    var deviceTypeId: String? = null
    var friendlyName: String? = null
    var lastConnectedOn: Any? = null
    var uuid: String? = null
    var state: DeviceState? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> branding = u5.c_2.b(u5.c_2.c(BrandingAdapter, false)).e(reader,
            customScalarAdapters)
        1 -> deviceTypeId = u5.c_2.e.e(reader, customScalarAdapters)
        2 -> friendlyName = u5.c_2.e.e(reader, customScalarAdapters)
        3 -> lastConnectedOn = u5.c_2.i.e(reader, customScalarAdapters)
        4 -> uuid = u5.c_2.a.e(reader, customScalarAdapters)
        5 -> state = u5.c_2.b(u5.c_2.c(StatsAdapter, false)).e(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // uuid is the only field with a fallback call when it never arrived; the other five stay null
    // in the result.
    return Device2(
      branding = branding,
      deviceTypeId = deviceTypeId,
      friendlyName = friendlyName,
      lastConnectedOn = lastConnectedOn,
      uuid = uuid ?: z4.u_2.W(reader, "uuid"),
      state = state
    )
  }

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Device2
  ) {
    writer.f1("branding")
    u5.c_2.b(u5.c_2.c(BrandingAdapter, false)).d(writer, customScalarAdapters,
        value.branding)
    writer.f1("deviceTypeId")
    u5.c_2.e.d(writer, customScalarAdapters, value.deviceTypeId)
    writer.f1("friendlyName")
    u5.c_2.e.d(writer, customScalarAdapters, value.friendlyName)
    writer.f1("lastConnectedOn")
    u5.c_2.i.d(writer, customScalarAdapters, value.lastConnectedOn)
    writer.f1("uuid")
    u5.c_2.a.d(writer, customScalarAdapters, value.uuid)
    writer.f1("state")
    u5.c_2.b(u5.c_2.c(StatsAdapter, false)).d(writer, customScalarAdapters,
        value.state)
  }
}

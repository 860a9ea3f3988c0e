package app.analytics

/**
 * The pairing flow taken, by controller type, as the analytics events' flow_subtype.
 */
enum class GrillFlowSubtype(val value: String) {
    WESTWOOD("westwood"),
    GOOEY("gooey"),
    LINK_AC_SAMUS("link_ac_samus"),
    MAJORA("majora")
}

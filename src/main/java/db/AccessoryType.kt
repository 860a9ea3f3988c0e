package db

/** Kind of a grill accessory; typeName is the value of its JSON "type" field. */
enum class AccessoryType(val typeName: String) {
    WIRED("probe"),
    BLUETOOTH("btprobe"),
    HOB("hob"),
    UNKNOWN("N/A")
}

package db

/** State of a hob accessory; code is its wire value. */
enum class HobStatus(@JvmField val code: Int) {
    OFF(0),
    ON(1),
    COOLING_DOWN(2),
    UNKNOWN(-1)
}

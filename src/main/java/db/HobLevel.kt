package db

/** Power level of a hob accessory; code is its wire value. */
enum class HobLevel(@JvmField val code: Int) {
    NONE(0),
    WARM(1),
    SIMMER(2),
    LOW(3),
    CARAMELIZE(4),
    PAN_ROAST(5),
    MEDIUM(6),
    SAUTE(7),
    BROWN(8),
    HIGH(9),
    SEAR(10),
    TURBO(11),
    UNKNOWN(-1);

    companion object {
        @JvmField
        val ALL: List<HobLevel> = entries
    }
}

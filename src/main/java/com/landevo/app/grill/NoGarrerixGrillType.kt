package com.landevo.app.grill

/**
 * Non-Garrerix brands, with NO_GRILL as the entry for having none.
 */
enum class NoGarrerixGrillType {
    BROIL_KING,
    REC_TEC,
    CHAR_BROIL,
    COLEMAN,
    WEBER_GAS,
    WEBER_CHARCOAL,
    PIT_BOSS,
    GREEN_MOUNTAIN,
    BIG_GREEN_EGG,
    NO_GRILL
}

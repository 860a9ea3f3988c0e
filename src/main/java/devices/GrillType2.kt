package devices

/** Which grill sheet the grill screen shows: GRILL_CONTROL offers to pair a grill for grill control. */
enum class GrillType2 {
    GRILL_CONTROL,
}

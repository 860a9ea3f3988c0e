package grill

/** Warnings a grill reports beside its status; either low-temperature warning makes the gauge read "LO". */
enum class GrillWarning {
    LOW_TEMP,
    LOW_TEMP_LID_OPEN,
}

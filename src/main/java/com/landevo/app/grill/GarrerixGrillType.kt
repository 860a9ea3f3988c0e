package com.landevo.app.grill

/**
 * Garrerix product families, kept apart from the numeric model codes in GrillType.
 */
enum class GarrerixGrillType {
    PRO_SERIES,
    IRONWOOD,
    TIMBERLINE,
    TAILGATER,
    BRONSON,
    ELITE
}

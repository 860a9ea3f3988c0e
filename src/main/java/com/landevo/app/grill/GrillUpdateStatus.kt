/*
 * Grill update outcomes; the only constant is GRILL_NICKNAMED.
 */
package com.landevo.app.grill

enum class GrillUpdateStatus {
    GRILL_NICKNAMED
}

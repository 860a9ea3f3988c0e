/*
 * Five Pro series variants, each named by a number.
 */
package com.landevo.app.grill

enum class ProSeriesType {
    TYPE_575,
    TYPE_780,
    TYPE_22,
    TYPE_34,
    TYPE_20
}

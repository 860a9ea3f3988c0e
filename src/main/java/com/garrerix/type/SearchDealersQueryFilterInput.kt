/*
 * Filter input for a dealer search, buildable from Kotlin through named arguments or from Java
 * through Builder. Each field is an Input that marks whether it was set. The marshaller writes
 * only the fields marked as set, so unset ones never reach the request.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Where and what dealers to search: a typed place or the user's position, the distance around
 * it, and the grill types and location type wanted. Only the fields set are sent.
 */
data class SearchDealersQueryFilterInput(
  val locationSearchString: Input<String?> = Input.absent(),
  val userLat: Input<Double?> = Input.absent(),
  val userLong: Input<Double?> = Input.absent(),
  val distance: Input<Int?> = Input.absent(),
  val grillType: Input<String?> = Input.absent(),
  val locationType: Input<String?> = Input.absent()
) : InputType {
  /**
   * Keys are written in a fixed order. A field that was set with null is written as an explicit
   * null, while an absent field is left out. For example,
   * builder().userLat(52.5).userLong(13.4).distance(25) writes only those three keys.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (locationSearchString.defined) {
      writer.writeString("locationSearchString", locationSearchString.value)
    }
    if (userLat.defined) {
      writer.writeDouble("userLat", userLat.value)
    }
    if (userLong.defined) {
      writer.writeDouble("userLong", userLong.value)
    }
    if (distance.defined) {
      writer.writeInt("distance", distance.value)
    }
    if (grillType.defined) {
      writer.writeString("grillType", grillType.value)
    }
    if (locationType.defined) {
      writer.writeString("locationType", locationType.value)
    }
  }

  /** Java-style building, as the store locator calls it; unset fields stay absent. */
  class Builder internal constructor() {
    private var locationSearchString: Input<String?> = Input.absent()
    private var userLat: Input<Double?> = Input.absent()
    private var userLong: Input<Double?> = Input.absent()
    private var distance: Input<Int?> = Input.absent()
    private var grillType: Input<String?> = Input.absent()
    private var locationType: Input<String?> = Input.absent()

    /**
     * Input.fromNullable marks the field as set even for null, so passing null sends an explicit
     * null instead of omitting the key. The other setters behave the same way.
     */
    fun locationSearchString(locationSearchString: String?): Builder = apply { this.locationSearchString = Input.fromNullable(locationSearchString) }

    fun userLat(userLat: Double?): Builder = apply { this.userLat = Input.fromNullable(userLat) }

    fun userLong(userLong: Double?): Builder = apply { this.userLong = Input.fromNullable(userLong) }

    fun distance(distance: Int?): Builder = apply { this.distance = Input.fromNullable(distance) }

    fun grillType(grillType: String?): Builder = apply { this.grillType = Input.fromNullable(grillType) }

    fun locationType(locationType: String?): Builder = apply { this.locationType = Input.fromNullable(locationType) }

    /**
     * Passes all six Inputs positionally in constructor order; reordering the constructor
     * parameters would silently swap values here.
     */
    fun build(): SearchDealersQueryFilterInput =
      SearchDealersQueryFilterInput(locationSearchString, userLat, userLong, distance, grillType, locationType)
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}

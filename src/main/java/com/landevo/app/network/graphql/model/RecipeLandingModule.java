/*
 * Marker interface for recipe landing modules; it requires each implementation to be Parcelable.
 */
package com.landevo.app.network.graphql.model;

import android.os.Parcelable;

public interface RecipeLandingModule
        extends Parcelable {
}

/*
 * Map type whose only added member, builder, returns an ImmutableMapBuilder.
 */
package app.collections;

import markers.MutableMapMarker;

import java.util.Map;

public interface ImmutableMap extends Map, MutableMapMarker {
    ImmutableMapBuilder builder();
}

/*
 * Map type whose build method yields an ImmutableMap; it is the counterpart of
 * ImmutableMap.builder.
 */
package app.collections;

import markers.MutableCollectionMarker;

import java.util.Map;

public interface ImmutableMapBuilder extends Map, MutableCollectionMarker {
    ImmutableMap build();
}

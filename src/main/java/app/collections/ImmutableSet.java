/*
 * Set type that adds no members beyond Set, Collection and MutableCollectionMarker.
 */
package app.collections;

import markers.MutableCollectionMarker;

import java.util.Collection;
import java.util.Set;

public interface ImmutableSet extends Set, Collection, MutableCollectionMarker {
}

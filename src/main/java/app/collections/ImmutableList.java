/*
 * Interface that joins ImmutableSet and Collection with MutableCollectionMarker and declares
 * nothing more.
 */
package app.collections;

import markers.MutableCollectionMarker;

import java.util.Collection;

public interface ImmutableList extends ImmutableSet, Collection, MutableCollectionMarker {
}

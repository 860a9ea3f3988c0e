// Stand-in for Kotlin's collection marker interfaces (kotlin.jvm.internal.markers) under the name the
// immutable-collection interfaces of app.collections use; a marker with no members.
package markers;

public interface MutableCollectionMarker {
}

// Stand-in for Kotlin's map marker interface (kotlin.jvm.internal.markers) under the name
// app.collections.ImmutableMap uses; a marker with no members.
package markers;

public interface MutableMapMarker {
}

/*
 * Annotation type with no members.
 */
package app.runtime2;

public @interface Marker {
}

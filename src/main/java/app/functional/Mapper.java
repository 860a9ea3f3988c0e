/*
 * Single-method function that maps one untyped value to another.
 */
package app.functional;

public interface Mapper {
    Object apply(Object obj);
}

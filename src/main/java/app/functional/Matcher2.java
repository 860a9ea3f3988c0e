/*
 * Single-method predicate that returns a boolean for one untyped value.
 */
package app.functional;

public interface Matcher2 {
    boolean test(Object obj);
}

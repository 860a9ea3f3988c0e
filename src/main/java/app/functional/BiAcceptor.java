/*
 * Single-method callback that consumes two untyped values and returns nothing.
 */
package app.functional;

public interface BiAcceptor {
    void accept(Object obj, Object obj2);
}

/*
 * Single-method callback that consumes one untyped value and returns nothing.
 */
package app.functional;

public interface Acceptor {
    void accept(Object obj);
}

/*
 * A contract for receiving a result through resumeWith, with getContext exposing the h_2 it
 * belongs to.
 */
package ld;

public interface c_2<T> {
    h_2 getContext();

    void resumeWith(Object result);
}

/*
 * A keyed context whose elements are read by g_2 key, removed with minusKey, combined with plus
 * and folded with an accumulator.
 */
package ld;

public interface h_2 {
    Object fold(Object initial, wd.e_2 operation);

    f_2 get(g_2 key);

    h_2 minusKey(g_2 key);

    h_2 plus(h_2 context);
}

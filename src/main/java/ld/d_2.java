/*
 * A stateless g_2 with one shared instance in a, usable wherever an h_2 takes a g_2 key.
 */
package ld;

public final class d_2 implements g_2 {
    public static final d_2 a = new d_2();
}

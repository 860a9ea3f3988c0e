// Stand-in for Kotlin's CoroutineContext.Element under the short name f_2 (package ld): an element
// of an h_2 context, found by its g_2 key.
package ld;

public interface f_2 {
    g_2 getKey();
}

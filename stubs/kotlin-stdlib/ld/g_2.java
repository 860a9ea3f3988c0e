// Stand-in for Kotlin's CoroutineContext.Key under the short name g_2 (package ld): the key an
// element of an h_2 context is found by.
package ld;

public interface g_2 {
}

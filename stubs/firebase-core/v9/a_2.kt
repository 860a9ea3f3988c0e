// Stand-in for Firebase components' Deferred.DeferredHandler under its made-up name a_2: g is called with the
// provider once it is available.
package v9

interface a_2 {
    fun g(provider: b_2)
}

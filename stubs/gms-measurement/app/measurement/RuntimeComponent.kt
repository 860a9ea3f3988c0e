// Stand-in for Google Analytics for Firebase's runtime components (measurement internals) under the made-up name
// RuntimeComponent: a part of the runtime that must be initialized before use.
package app.measurement

open class RuntimeComponent {
    @JvmField var initialized: Boolean = false

    fun checkInitialized() {
        check(initialized) { "Not initialized" }
    }
}

// Stand-in for AndroidX Lifecycle's ViewModel under its short name Z: a ViewModel subclass Java and Kotlin can extend;
// d is onCleared under its short name.
package androidx.lifecycle

abstract class Z : ViewModel() {
    protected open fun d() {}

    override fun onCleared() {
        d()
    }
}

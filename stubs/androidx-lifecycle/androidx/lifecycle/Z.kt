// Stand-in for AndroidX Lifecycle's ViewModel under its short name Z: a ViewModel subclass Java and Kotlin can extend.
package androidx.lifecycle

abstract class Z : ViewModel()

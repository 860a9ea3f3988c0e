// Stand-in for Kotlin's kotlin.collections.AbstractList (on java.util.AbstractList, as its JVM form) under the short name e_2 (package id): b is size
// (the int argument is R8's unused constructor marker).
package id

abstract class e_2<E>(unused: Int) : java.util.AbstractList<E>() {
    abstract fun b(): Int
    override val size: Int get() = b()
}

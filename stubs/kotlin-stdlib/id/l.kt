// Stand-in for Kotlin's array helpers (ArraysKt) under the short name l (package id): w0 is toList.
package id

object l {
    @JvmStatic
    fun <T> w0(array: Array<out T>): List<T> = array.toList()
}

// Stand-in for Kotlin's array helpers (ArraysKt) under the short name l (package id): w0 is toList, p0 getOrNull.
package id

object l {
    @JvmStatic
    fun <T> w0(array: Array<out T>): List<T> = array.toList()

    @JvmStatic
    fun <T> p0(index: Int, array: Array<out T>): T? = array.getOrNull(index)
}

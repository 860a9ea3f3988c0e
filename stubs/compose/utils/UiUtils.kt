// Stand-in for small Compose and Kotlin helpers under the name utils.UiUtils: stringRes and formattedStringRes are
// stringResource in compiled form; newList, build and toList are the list builder (createListBuilder, build) and Array.toList.
package utils

object UiUtils {
    @JvmStatic fun stringRes(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

    /** arg is the format arguments' array, or one format argument. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun formattedStringRes(id: Int, arg: Any?, composer: Any?): String =
        androidx.compose.ui.res.StringRes.get(id, if (arg is Array<*>) arg as Array<Any?> else arrayOf(arg), composer)

    @JvmStatic fun newList(): MutableList<Any?> = ArrayList()

    @JvmStatic fun build(list: MutableList<Any?>): List<Any?> = list.toList()

    @JvmStatic fun <T> toList(items: Array<T>): List<T> = items.toList()
}

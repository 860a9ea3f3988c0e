// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): the list content (D.i) as the decompiled
// files see it, items taking its arguments in compiled form.
package lazylist

interface ListScope {
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?)
}

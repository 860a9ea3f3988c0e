// Stand-in for Jetpack Compose UI (a plain renderer): a string resource read inside its own group, in compiled form
// under the made-up name A1.j_2.f (composer, group key, resource id, composer, the group's end flag).
package A1

object j_2 {
    @JvmStatic
    fun f(composer: Any?, key: Int, id: Int, composer2: Any?, isNode: Boolean): String {
        val c = composer as androidx.compose.runtime.Composer
        c.startReplaceGroup(key)
        val s = androidx.compose.ui.res.StringRes.get(id, composer2)
        c.endReplaceGroup()
        return s
    }
}

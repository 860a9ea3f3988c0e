// Stand-in for a Compose runtime node under its made-up name b_2 (package n0): a() marks it for another pass; the plain
// renderer keeps no such marks.
package n0

open class b_2 {
    fun a() {}
}

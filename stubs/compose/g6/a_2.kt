// Stand-in for a link request under its made-up name a_2 (package g6): the link and its kind.
package g6

class a_2(@JvmField val url: String, @JvmField val kind: Int)

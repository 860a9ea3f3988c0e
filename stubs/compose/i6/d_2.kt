// Stand-in for link-opening options under their made-up name d_2 (package i6): the kind of options.
package i6

class d_2(@JvmField val kind: Int)

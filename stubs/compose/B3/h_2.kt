// Stand-in for a Compose runtime holder under its made-up name h_2 (package B3): c holds its tagged counter (an n0.a_2).
package B3

open class h_2(@JvmField var c: Any? = n0.a_2())

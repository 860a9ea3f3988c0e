// Stand-ins for a web-socket and a data holder under their made-up names e_2 and h_2 (package e): c is the
// socket's handler, d the holder's callback.
package e

class e_2 {
    @JvmField var c: wd.a_2? = null
}

class h_2 {
    @JvmField var d: wd.e_2? = null
}

// Stand-in for AndroidX Fragment types under their short names (Kotlin aliases of the served classes).
package androidx.fragment.app

typealias d0_2 = FragmentManager
typealias D_2 = Fragment

// Stand-in for AndroidX Activity types under their short names (Kotlin aliases of the served classes).
package d

typealias m_2 = androidx.activity.ComponentActivity

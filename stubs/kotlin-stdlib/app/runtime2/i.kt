// Stand-in for Kotlin's LazyThreadSafetyMode under its made-up name i (package app.runtime2).
package app.runtime2

enum class i { SYNCHRONIZED, PUBLICATION, NONE }

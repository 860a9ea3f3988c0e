// Stand-ins for Jetpack Compose foundation's lazy-layout item parts under their made-up names f_2 and d_2
// (package q0): the item provider and its key index, which the plain renderer does not use.
package q0

open class f_2

open class d_2

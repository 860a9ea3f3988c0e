// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): the list content (D.i) under the name
// package lazylist gives it.
package lazylist

typealias ListScope = D.i

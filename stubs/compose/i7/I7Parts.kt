// Stand-ins for Jetpack Compose material3 sheet parts under their made-up names w_2 and k (package i7): the sheet's
// anchors and its value, which the plain renderer's s_2 does not keep.
package i7

open class w_2

open class k

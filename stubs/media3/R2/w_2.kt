// Stand-in for Media3's MediaLoadData under its made-up name w_2: a is the data type of the load.
package R2

open class w_2(@JvmField val a: Int)

// Stand-in for kotlinx.coroutines' CoroutineStart under its short name w_2 (package Hd).
package Hd

typealias w_2 = kotlinx.coroutines.CoroutineStart

// Stand-in for Kotlin's function types under the shrunk names the decompiled files use (wd.a_2 is
// Function0, c_2 Function1, e_2 Function2, f_2 Function3, g_2 Function4, h_2 Function5, taking and
// giving Any?); Action, Function1..3 are the same types under the names left in Java files, generic so
// that Java's raw uses pass where Kotlin asks for a typed lambda.
package wd

interface a_2 : () -> Any?
interface c_2 : (Any?) -> Any?
interface e_2 : (Any?, Any?) -> Any?
interface f_2 : (Any?, Any?, Any?) -> Any?
interface g_2 : (Any?, Any?, Any?, Any?) -> Any?
interface h_2 : (Any?, Any?, Any?, Any?, Any?) -> Any?

interface Action<R> : () -> R
interface Function1<P1, R> : (P1) -> R
interface Function2<P1, P2, R> : (P1, P2) -> R
interface Function3<P1, P2, P3, R> : (P1, P2, P3) -> R

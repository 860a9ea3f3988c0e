// Stand-in for SQLDelight's QueryResult.Value under its made-up name c_2 (package L4): the result a cursor mapper gives back.
package L4

class c_2(@JvmField val value: Any?)

// Stand-in for androidx.collection's scatter set under its made-up name K_2 (package s): b holds its keys, a its
// metadata (eight one-byte slot controls per Long; a full slot has its high bit clear).
package s

class K_2(@JvmField val b: Array<Any?> = emptyArray(), @JvmField val a: LongArray = LongArray(0))

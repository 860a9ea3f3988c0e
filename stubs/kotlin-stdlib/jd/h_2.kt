// Stand-in for Kotlin's ListBuilder (the list behind buildList) under its short name h_2 (jd): a list that
// is filled and then handed out as a read-only list.
package jd

class h_2 : ArrayList<Any?>()

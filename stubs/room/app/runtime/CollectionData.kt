// Stand-in for Room's pooled-connection wrapper (androidx.room's coroutine connection element
// holds one) under the name this package gives it; no member is called.
package app.runtime

open class CollectionData

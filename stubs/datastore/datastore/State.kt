// Stand-in for AndroidX DataStore's internal state of a data store (State and its kinds) under the names package
// datastore gives them: not read yet (Uninitialized), read (Data), failed to read (ReadError) or closed for good
// (Closed). version orders the reads: a newer read has a higher version.
package datastore

sealed class State(@JvmField val version: Int)

object Uninitialized : State(-1)

class Data(@JvmField val value: Any?, version: Int) : State(version)

class ReadError(@JvmField val readException: Throwable, version: Int) : State(version)

class Closed(@JvmField val finalException: Throwable) : State(Int.MAX_VALUE)

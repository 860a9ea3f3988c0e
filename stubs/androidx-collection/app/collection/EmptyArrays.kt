// Stand-in for androidx.collection's shared empty arrays (FloatSet/LongSet files) under the package the
// app's copy names.
package app.collection

@JvmField val EmptyFloatArray: FloatArray = FloatArray(0)
@JvmField val EmptyLongArray: LongArray = LongArray(0)

// Stand-in for androidx.collection's internal ContainerHelpers under the package the app's copy names:
// the shared empty key array.
package app.collection.internal

@JvmField val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

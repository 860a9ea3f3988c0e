// Stand-in for AndroidX Room's RoomSQLiteQuery under the name package room gives it: a query's SQL and its bound
// arguments by index (from 1). argTypes holds each index's kind (1 long, 2 double, 3 string, 4 blob, 5 null) and
// argCount how many arguments the SQL takes.
package room

class BoundArgs(@JvmField val sql: String, @JvmField val argCount: Int) {
    @JvmField val argTypes = IntArray(argCount + 1)
    @JvmField val longArgs = LongArray(argCount + 1)
    @JvmField val doubleArgs = DoubleArray(argCount + 1)
    @JvmField val stringArgs = arrayOfNulls<String>(argCount + 1)
    @JvmField val blobArgs = arrayOfNulls<ByteArray>(argCount + 1)
}

// Stand-in for Room's TableInfo.ForeignKeyWithSequence (internal to Room) under the name the files use: one
// row of PRAGMA foreign_key_list, ordered by key id, then by sequence within the key.
package schema

class ForeignKeyRow(
    @JvmField val from: String,
    @JvmField val id: Int,
    @JvmField val sequence: Int,
    @JvmField val to: String,
) : Comparable<ForeignKeyRow> {
    override fun compareTo(other: ForeignKeyRow): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}

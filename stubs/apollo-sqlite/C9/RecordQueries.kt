// Stand-in for the Apollo SQL cache's generated RecordsQueries under the name the files use (C9.RecordQueries):
// the driver its queries run on, and the listeners told which tables a statement changed.
package C9

class RecordQueries(@JvmField val driver: Any) {
    private val listeners = ArrayList<(String) -> Unit>()

    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    /** Tells every listener each table [tableProvider] names. */
    fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        tableProvider { table -> listeners.forEach { it(table) } }
    }
}

// Stand-in for a database owner under its made-up name DatabaseHolder: database() opens it, reset() clears it.
package database

interface DatabaseHolder {
    fun database(): Database

    interface Database {
        fun reset()
    }
}

package com.tealium.core.persistence

interface SqlDataLayer : DataLayer {

    companion object a_2 {

        /**
         * The key column is the primary key, so a table built from this statement holds at most
         * one row per key.
         */
        object a_3 {

            /**
             * Returns the statement that creates the table if it does not already exist.
             */
            fun a(tableName: String): String =
                "CREATE TABLE IF NOT EXISTS $tableName (key TEXT PRIMARY KEY,value TEXT,expiry LONG, timestamp LONG, type SMALLINT)"

        }
    }
}

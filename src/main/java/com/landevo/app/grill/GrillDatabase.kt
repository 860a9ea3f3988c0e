/*
 * Room database with a single table of pinned probes, handed out as one process-wide instance by
 * getDatabase, whose pinnedProbeDao gives access to those rows.
 */
package com.landevo.app.grill

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.landevo.app.grill.control.PinnedProbe
import com.landevo.app.grill.control.PinnedProbeDao

@Database(entities = [PinnedProbe::class], version = 1, exportSchema = false)
abstract class GrillDatabase : RoomDatabase() {
    abstract fun pinnedProbeDao(): PinnedProbeDao

    companion object {
        @Volatile
        private var INSTANCE: GrillDatabase? = null

        fun getDatabase(context: Context): GrillDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    GrillDatabase::class.java,
                    "dalvetro.db"
                ).build().also { INSTANCE = it }
            }
    }
}

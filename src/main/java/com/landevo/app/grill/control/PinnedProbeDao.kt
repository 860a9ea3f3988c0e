/*
 * Room data-access interface for pinned probes, with suspend writes and lookups, and the per-grill
 * list exposed as LiveData that re-emits when the table changes.
 */
package com.landevo.app.grill.control

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PinnedProbeDao {
    /**
     * An existing id makes the insert throw rather than replace the row; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(event: PinnedProbe): Long

    @Update
    suspend fun update(event: PinnedProbe): Int

    @Delete
    suspend fun delete(event: PinnedProbe): Int

    @Query("SELECT * FROM pinned_probes WHERE grillUuid = :uuid")
    fun getForGrill(uuid: String): LiveData<List<PinnedProbe>>

    @Query("SELECT * FROM pinned_probes WHERE grillUuid = :grillUuid AND probeUuid = :probeUuid")
    suspend fun findPinnedProbeByUuid(grillUuid: String, probeUuid: String): PinnedProbe?
}

/*
 * Thin pass-through over PinnedProbeDao: each method forwards its arguments unchanged and returns
 * the DAO's result as is.
 */
package com.landevo.app.grill.control

import androidx.lifecycle.LiveData

class PinnedProbeRepository(private val pinnedProbeDao: PinnedProbeDao) {
    fun getForGrill(uuid: String): LiveData<List<PinnedProbe>> {
        return pinnedProbeDao.getForGrill(uuid)
    }

    suspend fun findPinnedProbeByUuid(grillUuid: String, probeUuid: String): PinnedProbe? {
        return pinnedProbeDao.findPinnedProbeByUuid(grillUuid, probeUuid)
    }

    suspend fun insert(probe: PinnedProbe): Long {
        return pinnedProbeDao.insert(probe)
    }

    /**
     * Update and delete match rows by the primary key id and return how many rows changed, 0 when
     * none matched.
     */
    suspend fun update(probe: PinnedProbe): Int {
        return pinnedProbeDao.update(probe)
    }

    suspend fun delete(probe: PinnedProbe): Int {
        return pinnedProbeDao.delete(probe)
    }
}

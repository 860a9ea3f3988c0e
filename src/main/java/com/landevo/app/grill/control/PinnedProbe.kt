package com.landevo.app.grill.control

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the key on insert when id is 0, so new rows should be built with id = 0.
 */
@Entity(tableName = "pinned_probes")
data class PinnedProbe(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val grillUuid: String,
        val probeUuid: String
)

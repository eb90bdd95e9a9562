/*
 * Room entity for speedcam_revision, holding one row per revision id.
 */
package nl.talririx.fmcore.data.databases.speedcam

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "speedcam_revision")
data class DbSpeedCamRevision(
        @PrimaryKey
        val id: Int
)

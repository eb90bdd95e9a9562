/*
 * Room entity that stores a nullable previous and next key for each session id, keyed by that id.
 */
package nl.talririx.parking.data.model.session

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SessionRemoteKeys(
    @PrimaryKey val sessionId: Int,
    val prevKey: Int?,
    val nextKey: Int?,
) {}

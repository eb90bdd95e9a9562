/*
 * Room table holding one row of best sprint and speed per account, keyed by account id and deleted
 * by cascade with its parent account.
 */
package nl.talririx.account.data.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id"],
            childColumns = ["accountId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class AccountStatisticsEntity(
    @PrimaryKey val accountId: String,
    val topSprint: Int?,
    val topSpeed: Int?
)

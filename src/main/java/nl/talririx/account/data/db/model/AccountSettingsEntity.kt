package nl.talririx.account.data.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The account's settings row, keyed by accountId; deleted with its AccountEntity.
 */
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
data class AccountSettingsEntity(
    @PrimaryKey val accountId: String,
)

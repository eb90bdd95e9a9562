/*
 * Room relation result that loads an account row together with its statistics and settings rows,
 * each matched by accountId to the account's id.
 */
package nl.talririx.account.data.db.model

import androidx.room.Embedded
import androidx.room.Relation

data class AccountWithMetadata(
    @Embedded val account: AccountEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "accountId"
    )
    val statistics: AccountStatisticsEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "accountId"
    )
    val settings: AccountSettingsEntity
)

/*
 * Room DAO for the stored account. Both reads take only the first accountentity row, and
 * @Transaction makes the account and its related metadata load as one consistent read. One read is
 * observed as a Flow and the other is a suspend call.
 */
package nl.talririx.account.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Upsert;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.account.data.db.model.AccountEntity;
import nl.talririx.account.data.db.model.AccountSettingsEntity;
import nl.talririx.account.data.db.model.AccountStatisticsEntity;
import nl.talririx.account.data.db.model.AccountWithMetadata;

@Dao
public interface AccountDao {
    @Transaction
    @Query("SELECT * FROM accountentity LIMIT 1")
    Flow<AccountWithMetadata> observeAccount();

    @Transaction
    @Query("SELECT * FROM accountentity LIMIT 1")
    Object getAccount(Continuation<? super AccountWithMetadata> continuation);

    @Insert
    void insert(AccountEntity account);

    /**
     * Writes the account, its statistics and its settings in one call, inserting each row or
     * updating it if it already exists.
     */
    @Upsert
    void upsert(AccountEntity account, AccountStatisticsEntity accountStatistics, AccountSettingsEntity accountSettings);

    @Delete
    void delete(AccountEntity account);
}

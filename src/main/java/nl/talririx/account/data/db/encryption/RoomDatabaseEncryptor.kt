package nl.talririx.account.data.db.encryption

import androidx.room.RoomDatabase
import crypto.Encryptor
import javax.inject.Inject
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * An implementation of the [Encryptor] class specifically designed for Room databases.
 *
 * This class takes a [SupportOpenHelperFactory] which will be used by Room to open the encrypted database.
 *
 * @param T The type of the [RoomDatabase] that this encryptor is being used with.
 * @property supportOpenHelperFactory The factory used to create a database that supports encrypting / decrypting the database.
 */
class RoomDatabaseEncryptor<T : RoomDatabase> @Inject constructor(
    private val supportOpenHelperFactory: SupportOpenHelperFactory
) : Encryptor<RoomDatabase.Builder<T>>() {
    /**
     * Encrypt the database using a [SupportOpenHelperFactory].
     */
    override fun encrypt(unencryptedValue: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        unencryptedValue.openHelperFactory(supportOpenHelperFactory)
}

package nl.talririx.account.data.db.keys

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * This is a wrapper class of the [SupportOpenHelperFactory].
 *
 * This class extends the [SupportOpenHelperFactory] class and zeros out the key
 * once the open helper has been created.
 *
 * @param decryptedKey The decrypted key which can be used to open the database connection.
 * */
class DisposableKeySupportFactory(private val decryptedKey: ByteArray) : SupportOpenHelperFactory(decryptedKey) {
    /**
     * The key is zeroed only after super.create returns. If create throws, the key bytes are left
     * as they were.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        super.create(configuration).also { decryptedKey.fill(0) }
}

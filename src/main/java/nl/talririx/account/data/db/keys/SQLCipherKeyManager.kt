package nl.talririx.account.data.db.keys

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.account.keys.BaseKeyManager
import app.settings2.PreferencesStore
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A secure key manager for SQLCipher on Android.
 *
 * This class securely stores a generated cipherkey to be used by the SQLCipher library for database encryption.
 * The security is enhanced by using...
 * - Encryption algorithm: AES
 * - Mode of block ciphering: Galois/Counter Mode (GCM)
 *
 * The class is also responsible for generating a key in the Android Keystore if needed,
 * which is used for encrypting and decrypting the cipher key.
 *
 * @param preferencesRepository An instance of the preferences repository used to save and retrieve the key.
 * @param defaultDispatcher The default dispatcher used to create a new scope.
 * */
class SQLCipherKeyManager @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseKeyManager(defaultDispatcher) {
    /**
     * Initialize the KeyManager.
     * This method is responsible for calling the methods to fetch or generate the keystore and generating a key if it doesn't exist yet.
     */
    override suspend fun initialize() {
        try {
            // The mutex keeps key generation from running at the same time as the decryption in
            // supportFactory, so the stored key and IV are never read half written.
            mutex.withLock {
                generateKeyStoreIfNeeded()
                // A new cipher key is made only when none is stored. Replacing an existing one
                // would leave the current database unreadable.
                if (preferencesRepository.encryptedKey.get().isEmpty()) {
                    generateAndEncryptCipherKey()
                }
            }
            // This is completed only after the lock is released. supportFactory waits on it before
            // decrypting.
            deferredInitialization.complete(true)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
        } catch (e: Exception) {
            // Any waiter in supportFactory gets the same error, and the caller still sees it too.
            deferredInitialization.completeExceptionally(e)
            throw e
        }
    }

    /**
     * Get the SQLCipher support factory.
     * This function retrieves the existing cipher key and initialization vector (IV) in [Deferred] mode.
     * It constructs and returns a [DisposableKeySupportFactory] to be used with SQLCipher.
     *
     * @return [DisposableKeySupportFactory] An instance of [DisposableKeySupportFactory] initialized with the fetched key.
     */
    override fun supportFactory(): Deferred<SupportOpenHelperFactory> = scope.async {
        // Suspends until initialize has finished, and rethrows its error if it failed.
        deferredInitialization.await()
        mutex.withLock {
            // The IV is read from parkingOptionEnabled, where generateAndEncryptCipherKey saves
            // it.
            DisposableKeySupportFactory(
                decrypt(
                    alias = KEYSTORE_KEY,
                    encrypted = preferencesRepository.encryptedKey.get(),
                    initializationVector = preferencesRepository.parkingOptionEnabled.get()
                )
            )
        }
    }

    /**
     * This method generates the AES key in the Android Keystore if it doesn't already exist.
     */
    private fun generateKeyStoreIfNeeded() {
        getKeyStore().also {
            // An existing keystore key is kept, because the stored cipher key can only be
            // decrypted with it.
            if (it.containsAlias(KEYSTORE_KEY)) return
            KeyGenerator.getInstance(ALGORITHM, PROVIDER)
                .apply {
                    init(
                        KeyGenParameterSpec.Builder(
                            KEYSTORE_KEY,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(MODE)
                            .setEncryptionPaddings(PADDING)
                            .setKeySize(256)
                            .build()
                    )
                }
                .generateKey()
        }
    }

    /**
     * Loads the [java.security.KeyStore] of the Android Keystore system.
     */
    override fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(PROVIDER)
        // AndroidKeyStore must be loaded before use. It takes no stream or password, so null is
        // passed.
        keyStore.load(null)
        return keyStore
    }

    /**
     * This method generates a random 32-byte cipher key and encrypts it with the keystore key.
     * The encrypted key along with its IV is then stored Base64 encoded in the preferences.
     */
    private suspend fun generateAndEncryptCipherKey() {
        val secretKey = secretKey(getKeyStore(), KEYSTORE_KEY)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is given, so the cipher picks a fresh one. It is read back below through
        // cipher.iv.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKey
        )
        // 32 random bytes give a 256-bit SQLCipher key.
        val randomBytes = ByteArray(32)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(randomBytes)
        val encryptedKey = cipher.doFinal(randomBytes)
        val highlyConfidential = cipher.iv
        // NO_WRAP keeps each value on one line. decrypt decodes with the same flag.
        preferencesRepository.encryptedKey.save(
            Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
        )
        preferencesRepository.parkingOptionEnabled.save(
            Base64.encodeToString(highlyConfidential, Base64.NO_WRAP)
        )
        // The plain key is wiped here. supportFactory decrypts a new copy each time it is called.
        randomBytes.fill(0)
    }

    /**
     * This method is responsible for decrypting an encrypted [ByteArray], who has been encoded to a Base64 string
     * it takes an alias argument that is used to select which key from the keystore should be used for decryption
     * then uses javax.crypto.Cipher object to perform the decryption operation and returns the decoded data as a [ByteArray].
     *
     * @param alias the keystore alias selecting which key to be fetched from the keystore
     * @param encrypted the encrypted data that needs to be decrypted
     * @param initializationVector the iv that was fetched from the preferences
     */
    private fun decrypt(
        alias: String,
        encrypted: String,
        initializationVector: String
    ): ByteArray {
        val encryptedKey = Base64.decode(encrypted, Base64.NO_WRAP)
        val iv = Base64.decode(initializationVector, Base64.NO_WRAP)
        val secretKey = secretKey(
            getKeyStore(),
            alias
        )
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            GCMParameterSpec(128, iv)
        )
        return cipher.doFinal(encryptedKey)
    }

    /**
     * Extracts the secret key associated with a given alias from the provided KeyStore.
     */
    private fun secretKey(
        keyStore: KeyStore,
        alias: String
    ): SecretKey {
        // The cast throws if the alias is missing or does not hold a secret key.
        val entry = keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry
        return entry.secretKey
    }

    /**
     * Companion object for the SQLCipherKeyManager, which holds various constants used in the class.
     */
    companion object {
        const val MODE = KeyProperties.BLOCK_MODE_GCM
        const val PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
        const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        const val TRANSFORMATION = "$ALGORITHM/$MODE/$PADDING"
        const val KEYSTORE_KEY = "sqlcipher"
        const val PROVIDER = "AndroidKeyStore"
    }
}

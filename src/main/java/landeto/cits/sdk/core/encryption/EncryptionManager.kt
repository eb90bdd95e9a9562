package landeto.cits.sdk.core.encryption

import landeto.cits.sdk.core.extensions.fromBouncyCastleBase64
import landeto.cits.sdk.core.extensions.toBase64String

import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Security
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import okio.ByteString

import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.interfaces.ECPublicKey
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * ECDH key exchange to encrypt the message using AES-GCM with a 256-bit key.
 */
class EncryptionManager internal constructor() {
    private val bouncyCastleProvider: BouncyCastleProvider = BouncyCastleProvider()

    init {
        Security.addProvider(this.bouncyCastleProvider)
    }

    private var keyPair: KeyPair? = null
    private lateinit var userAgent: String
    private lateinit var environmentKey: String
    private var sharedKey: SecretKeySpec? = null
    private var keyExchangeDone: Boolean = false

    val isKeyExchangedDone get() = keyExchangeDone

    companion object {

        private const val TAG_SIZE_AES_GCM = 16
    }

    /**
     * Encrypt plain data to encrypted Data after key exchange happens, else throw exception
     *
     * @param plainText - String plain text
     * @return Base64 encoded cipher text
     **/

    fun encrypt(plainText: String): EncryptedMessageWrapper {
        return encrypt(plainText.toByteArray(charset = Charsets.UTF_8))
    }

    /**
     * Encrypt plain data to encrypted Data after key exchange happens, else throw exception
     *
     * @param plainText - ByteString plain text
     * @return Base64 encoded cipher text
     **/

    fun encrypt(plainText: ByteString): EncryptedMessageWrapper {
        return encrypt(plainText.toByteArray())
    }

    /**
     * Encrypt plain data to encrypted Data after key exchange happens, else throw exception
     *
     * @param plainText - ByteArray plain text
     * @return Base64 encoded cipher text
     **/

    fun encrypt(plainText: ByteArray): EncryptedMessageWrapper {
        // Key exchange must be completed to encrypt the message
        if (!keyExchangeDone) {
            throw IllegalStateException("Key exchange must be completed before encryption can take place")
        }
        // Get IV to use with AES-GCM
        val iv = generateIV()
        val gcmSpec = GCMParameterSpec(128, iv)
        // we could be safe the sharedKey is not null, as we know KeyExchange has been already done
        if (sharedKey == null) {
            throw IllegalStateException("Shared key shouldn't be null")
        }

        // Encrypt the data with AES, using GCM
        val cipher = aesGCMCipher(sharedKey!!, gcmSpec, true)
        // Note that for GCM the tag gets appended to the cipherText array.
        val ciphered = cipher.doFinal(plainText)
        val tagSize = TAG_SIZE_AES_GCM
        // GCM with a 128-bit tag appends 16 tag bytes to the output, so TAG_SIZE_AES_GCM must stay
        // in step with the 128 passed to GCMParameterSpec. Example: a 5-byte plaintext gives 21
        // bytes, where bytes 0..4 are data and 5..20 are the tag.
        val cipheredArray = ciphered.sliceArray(0 until ciphered.size - tagSize)
        val cipherString = cipheredArray.toBase64String()
        val tagString = ciphered.sliceArray(ciphered.size - tagSize until ciphered.size).toBase64String()
        val ivString = gcmSpec.iv.copyOf().toBase64String()

        return EncryptedMessageWrapper(
            data = cipherString,
            tag = tagString,
            iv = ivString
        )
    }

    /**
     * Get the cipher to operate in AES-GCM mode. That included setting up additional associated
     * data produced from the environmentKey and the userAgent.
     *
     * @param key - SecretKeySpec
     * @param gcmSpec - load IV into GCMParameterSpec
     * @param forEncryption - true to encrypt, false to decrypt
     * @return Cipher with SecretKeySpec & GCMParameterSpec
     **/

    private fun aesGCMCipher(key: SecretKeySpec, gcmSpec: GCMParameterSpec, forEncryption: Boolean): Cipher {
        // Initialise AES in GCM mode
        val cipher = Cipher.getInstance("AES/GCM/NoPadding", bouncyCastleProvider)
        // Both lateinit fields are set here because keyExchangeDone can only become true through
        // completeKeyExchange, which checks setup() first. Both sides must use the same
        // environmentKey and userAgent, or the tag check fails.
        val aad = (environmentKey + "-" + userAgent)
        // Hashing gives a fixed 32-byte AAD whatever the length of the joined string.
        val aadSHA256 = MessageDigest.getInstance("SHA-256").digest(aad.toByteArray(charset = StandardCharsets.UTF_8))
        // Initialise Cipher depending on mode
        val mode = if (forEncryption) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
        cipher.init(mode, key, gcmSpec)
        // The AAD must be supplied after init and before doFinal.
        cipher.updateAAD(aadSHA256)

        return cipher
    }

    /**
     * Decode Key from Bytes
     *
     * @param publicKey - X.509 encoded public key bytes
     * @return the decoded EC public key
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     *
     **/

    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class
    )
    private fun decodePublicKey(publicKey: ByteArray): ECPublicKey {
        val keyFactory = KeyFactory.getInstance("EC", bouncyCastleProvider)
        val keySpec = X509EncodedKeySpec(publicKey)
        // Bytes that are not a valid X.509 key make generatePublic throw InvalidKeySpecException.
        // A non-EC key fails the cast.
        return keyFactory.generatePublic(keySpec) as ECPublicKey
    }

    /**
     * Generate an Initialisation Vector (IV) to use with AES-GCM
     *
     * @return Random byte array of size 12
     **/

    private fun generateIV(): ByteArray {
        // A fresh random 12-byte nonce is made for every message, because reusing an IV with the
        // same GCM key breaks its security.
        val nonce = ByteArray(12)
        SecureRandom().nextBytes(nonce)

        return nonce
    }

    private fun generateKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance("EC", bouncyCastleProvider)
        // The remote public key must be on this same curve for ECDH to succeed.
        val spec = ECNamedCurveTable.getParameterSpec("P-256")
        generator.initialize(spec, SecureRandom())
        return generator.generateKeyPair()
    }

    private fun setKeyExchangedDone(isKeyExchangedDone: Boolean) {
        if (keyExchangeDone != isKeyExchangedDone) {
            keyExchangeDone = isKeyExchangedDone
        }
    }

    /**
     * Compute the final shared encryption key
     *
     * Should be called after startKeyExchange(); setup(), startKeyExchange() and
     * completeKeyExchange() must be called in that order
     *
     * @param remotePublicKey - The public key we've been sent. We use this and the local private key to complete the
     * key exchange to get the shared secret.
     **/

    fun completeKeyExchange(
        remotePublicKey: ByteString
    ) {
        // setup() must have been called first
        if (!::environmentKey.isInitialized || !::userAgent.isInitialized) {
            throw IllegalStateException("You need to run setup() first")
        }

        val keyPair = this.keyPair
        if (keyPair == null) {
            setKeyExchangedDone(false)
            throw IllegalStateException("You need to call setup() and startKeyExchange() first")
        }
        val remotePublicKeyAsByteArray = remotePublicKey.toByteArray()
        val decodePublicKey: ECPublicKey = decodePublicKey(remotePublicKeyAsByteArray)

        val keyAgreement = KeyAgreement.getInstance("ECDH", bouncyCastleProvider)
        // Generate the shared secret - that is, get the shared point corresponding to [their public key * our private key]
        keyAgreement.init(keyPair.private)
        keyAgreement.doPhase(decodePublicKey, true)
        // The encoded bytes of this secret are hashed again with SHA-256 below, giving a 32-byte
        // AES-256 key. The remote side must derive its key with the same steps.
        val sharedSecret = keyAgreement.generateSecret("SHA-256")
        // Set up the encryption key
        sharedKey =
            SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(sharedSecret.encoded), "AES")
        // This is set only after sharedKey is assigned, so an exception during decoding or
        // agreement leaves the previous state as it was.
        setKeyExchangedDone(true)
    }

    /**
     * Decrypt AES-GCM encrypted data
     *
     * @param encryptedMessageWrapper - Encrypted value need to be passed
     **/

    fun decrypt(encryptedMessageWrapper: EncryptedMessageWrapper): ByteArray {
        // Key exchange must be completed to decrypt the message
        if (!keyExchangeDone) {
            throw IllegalStateException("Key exchange must be completed before decryption can take place")
        }
        // Decrypt the data with AES, using GCM
        val gcmSpec = GCMParameterSpec(128, encryptedMessageWrapper.iv.fromBouncyCastleBase64())
        // we could be safe the sharedKey is not null, as we know KeyExchange has been already done
        if (sharedKey == null) {
            throw IllegalStateException("Shared key shouldn't be null")
        }
        val cipher = aesGCMCipher(sharedKey!!, gcmSpec, false)
        // The data and tag are joined back in the order encrypt split them. If the tag, IV, key or
        // AAD differ from the sender's, doFinal throws AEADBadTagException instead of returning
        // bytes.
        val ciphered = (encryptedMessageWrapper.data.fromBouncyCastleBase64() + encryptedMessageWrapper.tag.fromBouncyCastleBase64())
        val decipherBytes = cipher.doFinal(ciphered)

        return decipherBytes
    }

    internal fun reset() {
        keyPair = null
        sharedKey = null
        setKeyExchangedDone(false)
    }

    /**
     * Store the values used to build the additional associated data of the cipher
     *
     * @param userAgent - User agent of the requesting software.
     * @param environmentKey - Environment key of the app
     **/

    fun setup(userAgent: String, environmentKey: String) {
        // Calling this again changes the AAD, so messages encrypted before the change no longer
        // decrypt.
        this.environmentKey = environmentKey
        this.userAgent = userAgent
    }

    /**
     * Starts the ECDH-Elliptic Curve Diffie-hellman key exchange
     *
     * @return own publicKey, which needs to be sent to the remote side
     * @throws java.security.NoSuchAlgorithmException
     **/
    fun startKeyExchange(): ByteArray {
        //start over
        reset()
        // setup() must have been called first
        if (!::environmentKey.isInitialized || !::userAgent.isInitialized) {
            // reset() has already cleared any earlier key pair and shared key, so failing here
            // still ends the previous exchange.
            throw IllegalStateException("You need to run setup() first")
        }
        // Generate key pair
        val keyPair = generateKeyPair()
        this.keyPair = keyPair
        // The X.509 encoding returned here is the same format that decodePublicKey expects from
        // the remote side.
        val publicKey = keyPair.public as ECPublicKey
        // Return public key as an encoded ByteArray
        return publicKey.encoded
    }
}

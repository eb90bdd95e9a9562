/*
 * Supplies the early-warning library with this app's name, build number, version, language,
 * session id, current road and last known location, and handles its payload encryption. Outgoing
 * requests are gzip-compressed, then encrypted by EncryptUtil.runCipher with a fresh random
 * 16-byte IV, and the two arrays it returns are joined in order. Incoming responses take their
 * first 16 bytes as the IV, go through the same cipher in decrypt mode, and are then gunzipped.
 * Name, language and session id are read once at construction, while road and location are read on
 * every call.
 */
package nl.talririx.models.clients

import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import app.config2.LocationCache
import app.config2.RoadInfo
import app.core.coroutines.getLocalizedContext
import app.crypto.EncryptUtil
import app.log2.AppLog
import app.progress.ConnectivityUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import locale.LocaleResolver
import nl.talririx.earlywarning.manager.EarlyWarningClient
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import rge.tech.usuarios.R

class EarlyWarningClientImpl(context: Context) : EarlyWarningClient {

    /**
     * Application context with the resolved locale, used both for resource strings and as the
     * context passed to the cipher.
     */
    private val safeContext: ContextWrapper = context.applicationContext.getLocalizedContext()
    private val clientBuildNumber = 1224
    private val clientName: String = safeContext.getString(R.string.app_name)
    private val clientVersion = "14.0"
    private val languageCode: String = LocaleResolver.resolveLocale(context).languageCode()
    /**
     * Falls back to an empty string, so getSessionId never returns null.
     */
    private val sessionId: String = ConnectivityUtils.getSessionId(false) ?: ""

    /**
     * Keeps ten specific types, in the enum's declaration order because values() iterates that
     * way; any other type is dropped.
     */
    override fun getFullScreenExceptionTypes(): List<EarlyWarningTypeEnum> {
        val result = mutableListOf<EarlyWarningTypeEnum>()

        EarlyWarningTypeEnum.values().forEach {
            when(it) {
                EarlyWarningTypeEnum.BRIDGE_CLOSED,
                EarlyWarningTypeEnum.ADVICE,
                EarlyWarningTypeEnum.RAILWAY_CROSSING,
                EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING,
                EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
                EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING,
                EarlyWarningTypeEnum.ACTION_CAR,
                EarlyWarningTypeEnum.SERVICE_CAR,
                EarlyWarningTypeEnum.TEXT_CAR,
                EarlyWarningTypeEnum.TRAFFIC_CONTROLLER -> result.add(it)
                else -> {}
            }
        }

        return result
    }

    override fun getClientBuildNumber() = clientBuildNumber

    override fun getClientName() = clientName

    override fun getClientVersion() = clientVersion

    override fun encryptRequest(data: ByteArray, userAgent: String): ByteArray? {
        // The request is gzip-compressed before it is encrypted
        val dataGZip = ByteArrayOutputStream().also { buf -> GZIPOutputStream(buf).use { it.write(data) } }.toByteArray()

        // A new IV per request means identical payloads do not encrypt to identical bytes.
        val iv = ByteArray(16).also {
            SecureRandom().nextBytes(it)
        }

        // A null from the cipher makes the whole request null.
        val encryptResult = EncryptUtil.runCipher(safeContext, Cipher.ENCRYPT_MODE, iv, dataGZip, userAgent) ?: return null

        // The output is the pair's first array followed by its second.
        val newData = byteArrayOf(*encryptResult.first, *encryptResult.second)
        return newData
    }

    override fun decryptResponse(data: ByteArray, userAgent: String): ByteArray? {
        // Input shorter than 16 bytes yields no IV, so the result is null.
        val iv = if (data.size >= 16) data.sliceArray(0 until 16) else null
        val encryptedData = EncryptUtil.stripIv(data)
        return if (iv != null && encryptedData != null) {
            val decrypt = EncryptUtil.runCipher(safeContext, Cipher.DECRYPT_MODE, iv, encryptedData, userAgent)
            // The decrypted payload is gzip-compressed
            decrypt?.second?.let { decrypted ->
                var byteStream: ByteArrayInputStream? = null
                var gzipStream: GZIPInputStream? = null
                try {
                    byteStream = ByteArrayInputStream(decrypted)
                    gzipStream = GZIPInputStream(byteStream)
                    // Reads the whole decompressed stream; corrupt gzip data throws, is logged,
                    // and yields null.
                    gzipStream.readBytes()
                } catch (e: Exception) {
                    AppLog.log("Exception decompressing gzip: $e")
                    null
                } finally {
                    byteStream?.close()
                    gzipStream?.close()
                }
            }
        } else {
            null
        }
    }

    /**
     * Read live on each call, unlike the cached identity fields.
     */
    override fun getCurrentRoad(): String? {
        return RoadInfo.currentRoad
    }

    override fun getCurrentUserLocation(): Location? {
        return LocationCache.lastLocation
    }

    override fun getLanguageCode(): String {
        return languageCode
    }

    override fun getSessionId(): String {
        return sessionId
    }
}

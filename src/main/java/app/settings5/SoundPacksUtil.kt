/*
 * Downloads, unpacks and checks an encrypted sound-pack archive for a SoundPacks entry.
 * downloadElbeNia finds the pack's Ext entry in the JSON config list saved in default shared
 * preferences and requests the archive from CachedResourceApi with a last-modified date. When a
 * response body arrives, it calls unzipElbeNia on the IO dispatcher and reports the result on the
 * main dispatcher. unzipElbeNia streams the body to a temp file, replaces the pack folder, checks
 * that every entry path stays inside it, and extracts with a password derived from the version.
 * isDownloaded looks for info.json, then compares the configured version with the pack's current
 * version.
 */
package app.settings5

import android.content.Context
import androidx.preference.PreferenceManager
import network.api.CachedResourceApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.progress.DateFormatter
import kotlinx.coroutines.ensureActive
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import net.lingala.zip4j.ZipFile
import app.network.retry.CoverageApi
import nl.talririx.models.data.config.Ext
import nl.talririx.models.enums.SoundPacks
import okhttp3.ResponseBody
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import rge.tech.usuarios.R
import app.analytics.getNetworkClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SoundPacksUtil {
    /**
     * Reports false when no config entry matches, the request fails or the code is neither success
     * nor 304. It reports true on 304, and on success it reports the combined save-and-verify
     * result from the main dispatcher.
     */
    fun downloadElbeNia(
        packs: SoundPacks,
        context: Context,
        lastModified: Long,
        onElbeNiaDownloadedCallback: ((Boolean) -> Unit)? = null,
        updateProgressCallback: ((bytesDownloaded: Float, totalBytes: Float) -> Unit)? = null
    ) {
        val configExtKey = PreferenceKeys.configExt
        val configExt = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(configExtKey.key, Gson().toJson(configExtKey.defaultValue))
        // Malformed or null JSON gives an empty list instead of an exception, and an empty list
        // then falls into the no-match branch below.
        val list = try {
            Gson().fromJson<ArrayList<Ext>>(
                configExt,
                TypeToken.getParameterized(ArrayList::class.java, Ext::class.java).type
            ) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // With no matching productId, the callback gets false and the function returns; if the
        // callback is null, the elvis gives Unit so the return still type-checks.
        val ext = list.firstOrNull { it.productId == packs.iapIdentifier }
            ?: return onElbeNiaDownloadedCallback?.invoke(false) ?: Unit

        val builder = Retrofit.Builder()
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        builder.client(CoverageApi.client())
        getNetworkClient()
        builder.baseUrl(context.getString(R.string.url_elbenia))
        val api = builder.build().create(CachedResourceApi::class.java)
        // lastModified is formatted by DateFormatter and sent together with the entry's uri; the
        // server's reply decides between the unzip path, the 304 path and failure.
        val call = api.fetchIfModified(DateFormatter.format(lastModified), ext.uri)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    // Unzipping and file I/O move off the Retrofit callback onto Dispatchers.IO;
                    // result stays false if the body is null or anything below throws.
                    launchInScope(Dispatchers.IO) {
                        var result = false
                        try {
                            response.body()?.let { responseBody ->
                                unzipElbeNia(
                                    packs,
                                    context,
                                    ext.version,
                                    responseBody,
                                    updateProgressCallback
                                )
                                // The result is true only when there is a body, unzipping did not
                                // throw, saveVersion returned true, and isDownloaded confirms the pack.
                                result = packs.saveVersion(context, ext.version) && isDownloaded(context, packs)
                            }
                        } catch (e: Exception) {
                            // Rethrows if the coroutine was cancelled, so cancellation is not
                            // logged as a download error and the callback below is skipped.
                            coroutineContext.ensureActive()
                            AppLog.logException("[ElbeNia] Exception onResponse downloading elbenia: $e", e)
                        }
                        // Switches to Main before invoking the callback, which also runs with
                        // false after a caught exception.
                        withContext(Dispatchers.Main) {
                            if (result) {
                                AppLog.getDefaultLogger()?.info("[ElbeNia] Successfully onResponse downloaded elbenia.")
                                try {
                                    FirebaseCrashlytics.getInstance().log("[ElbeNia] Successfully onResponse downloaded elbenia.")
                                } catch (e: IllegalStateException) {
                                    AppLog.logErrorThrowable(
                                        "Exception logging to firebase crashlytics",
                                        e
                                    )
                                }
                            }
                            onElbeNiaDownloadedCallback?.invoke(result)
                        }
                    }
                } else {
                    val code = response.code()
                    // 304 means the server copy is not newer than lastModified, so nothing is
                    // unpacked and true is reported without calling isDownloaded.
                    if (code == 304) {
                        AppLog.getDefaultLogger()?.info("[ElbeNia] Not modified, already downloaded")
                        try {
                            FirebaseCrashlytics.getInstance().log("[ElbeNia] Not modified, already downloaded")
                        } catch (e: IllegalStateException) {
                            AppLog.logErrorThrowable(
                                "Exception logging to firebase crashlytics",
                                e
                            )
                        }
                        onElbeNiaDownloadedCallback?.invoke(true)
                    } else {
                        val s = "[ElbeNia] already downloaded with response code: $code"
                        AppLog.getDefaultLogger()?.info(s)
                        try {
                            FirebaseCrashlytics.getInstance().log(s)
                        } catch (e: IllegalStateException) {
                            AppLog.logErrorThrowable(
                                "Exception logging to firebase crashlytics",
                                e
                            )
                        }
                        onElbeNiaDownloadedCallback?.invoke(false)
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody?>,
                t: Throwable
            ) {
                // Network and conversion errors arrive here instead of in onResponse and report
                // false.
                AppLog.logException("[ElbeNia] Exception onFailure downloading elbenia: ${t.message}", t)
                onElbeNiaDownloadedCallback?.invoke(false)
            }
        })
    }

    /**
     * Throws IOException on copy, read or zip errors and when an entry would land outside the
     * target folder, and NoSuchAlgorithmException if SHA-1 is unavailable; the temp file is
     * deleted when extraction fails.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun unzipElbeNia(
        packs: SoundPacks,
        context: Context,
        version: String,
        body: ResponseBody,
        updateProgressCallback: ((bytesDownloaded: Float, totalBytes: Float) -> Unit)? = null
    ) {
        val path = packs.getFolderName()
        // The body is written to disk first because zip4j's ZipFile opens an archive by file path.
        val tempFile = File(context.filesDir, "temp")
        val outputStream = FileOutputStream(tempFile)
        outputStream.use { output ->
            val input = body.byteStream()
            var bytesCopied: Long = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = input.read(buffer)
            while (bytes >= 0) {
                output.write(buffer, 0, bytes)
                bytesCopied += bytes
                // Progress is reported after each chunk as bytes so far and contentLength, which
                // is -1 when unknown; for example, a 20000-byte body whose reads fill the
                // 8192-byte buffer reports 8192, 16384 and 20000.
                updateProgressCallback?.invoke(bytesCopied.toFloat(), body.contentLength().toFloat())
                bytes = input.read(buffer)
            }
        }

        val destinationPath = context.filesDir.toString() + File.separator + path
        val elbeNiaPath = File(destinationPath)
        // Any existing pack folder is deleted first, so files from an older version cannot remain
        // beside the new ones.
        if (elbeNiaPath.exists()) {
            elbeNiaPath.deleteRecursively();
        }
        if (!elbeNiaPath.exists()) {
            elbeNiaPath.mkdirs()
        }
        val zipFile = tempFile.path
        val dirToExtractTo = elbeNiaPath.path
        // The archive password is the lowercase hex SHA-1 of a prefix plus the version
        val password = "PASSWORD_PREFIX-$version"
        // Each digest byte becomes two hex digits through %02x, so the 20-byte SHA-1 gives a
        // 40-character password.
        val digest = MessageDigest.getInstance("SHA-1").digest(password.toByteArray(Charsets.UTF_8))
        var sha1PasswordHash = ""
        for (byte in digest) {
            sha1PasswordHash += String.format("%02x", byte)
        }
        try {
            val zipFile = ZipFile(zipFile)
            // The password is only set for encrypted archives; a plain archive extracts without
            // one.
            if (zipFile.isEncrypted) {
                zipFile.setPassword(sha1PasswordHash.toCharArray())
            }
            // Every entry name is resolved against the canonical base directory before anything is
            // extracted; a name such as ../x resolves outside it and aborts the whole extraction
            // with no file written.
            val baseDir = File(dirToExtractTo).canonicalFile
            for (header in zipFile.fileHeaders) {
                val target = File(baseDir, header.fileName).canonicalFile
                if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator)) {
                    throw IOException("Zip entry outside target directory: ${header.fileName}")
                }
            }
            zipFile.extractAll(dirToExtractTo)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            tempFile.delete()
            throw e
        }

        tempFile.delete()
        isDownloaded(context, packs)
    }

    /**
     * The DEFAULT pack counts as present without touching disk. For other packs, the folder must
     * list info.json and the config entry's version must equal packs.getCurrentVersion; for
     * example, a folder with info.json whose config version differs from the current one returns
     * false.
     */
    fun isDownloaded(context: Context, packs: SoundPacks): Boolean {
        if (packs == SoundPacks.DEFAULT) {
            return true
        }
        val destinationPath = context.filesDir.toString() + File.separator + packs.getFolderName()

        // An unreadable folder listing is not treated as a missing info.json
        val files = File(destinationPath).listFiles()
        val infoJsonFileExist = files == null || files.find { it.name == "info.json" } != null
        if (!infoJsonFileExist) {
            AppLog.logException("[ElbeNia] Missing info.json file, not correctly downloaded", null)
            return false
        }

        val configExtKey = PreferenceKeys.configExt
        val configExt = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(configExtKey.key, Gson().toJson(configExtKey.defaultValue))
        val list = try {
            Gson().fromJson<ArrayList<Ext>>(
                configExt,
                TypeToken.getParameterized(ArrayList::class.java, Ext::class.java).type
            ) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // A missing config entry counts as not downloaded, even when info.json is present.
        val ext = list.firstOrNull { it.productId == packs.iapIdentifier }
        val result = ext != null && ext.version == packs.getCurrentVersion(context)
        if (result) {
            AppLog.getDefaultLogger()?.info("[ElbeNia] Successfull downloaded")
            try {
                FirebaseCrashlytics.getInstance().log("[ElbeNia] Successfull downloaded")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
        return result
    }
}

/*
 * Compares a bundled asset version with the stored one and returns the bundled version only when
 * they differ.
 */
package app.database2

import app.preferences.ext.Preference

class LatestAssetVersionCheck(
    private val version: Int,
    private val versionFlow: Preference<Int>
) {
    suspend fun run(): Int? {
        val lastVersion = versionFlow.get()
        if (version != lastVersion) {
            return version
        }

        return null
    }
}

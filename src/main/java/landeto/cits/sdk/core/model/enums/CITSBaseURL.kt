/*
 * Lists the C-ITS back-end environments, each with its address resource and flags saying whether
 * its traffic is gzipped or encrypted; isProductionUrl sorts them by name.
 */
package landeto.cits.sdk.core.model.enums

import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * The C-ITS back ends the SDK can connect to. Every environment's address is the string resource
 * cits_url, which points at this machine.
 */
enum class CITSBaseURL(@StringRes val url: Int, val usesGzip: Boolean, val usesEncryption: Boolean) {
    /**
     * No entry sets usesGzip, and usesEncryption is true exactly for the entries whose names end
     * in _ENCRYPTED, so each such variant differs from its plain twin only in that flag.
     */
    PRODUCTION(R.string.cits_url, false, false),
    PRODUCTION_ENCRYPTED(R.string.cits_url, false, true),
    PRODUCTION_A(R.string.cits_url, false, false),
    PRODUCTION_A_ENCRYPTED(R.string.cits_url, false, true),
    PRODUCTION_B(R.string.cits_url, false, false),
    PRODUCTION_B_ENCRYPTED(R.string.cits_url, false, true),
    OBU_PROXY_PRODUCTION(R.string.cits_url, false, false),
    OBU_PROXY_PRODUCTION_V2(R.string.cits_url, false, false),
    STAGING(R.string.cits_url, false, false),
    STAGING_ENCRYPTED(R.string.cits_url, false, true),
    STAGING_DEBUG(R.string.cits_url, false, false),
    STAGING_DEBUG_ENCRYPTED(R.string.cits_url, false, true),
    OBU_PROXY_STAGING(R.string.cits_url, false, false),
    STAGING_API_ENCRYPTED(R.string.cits_url, false, true),
    TEST_STREET(R.string.cits_url, false, false),
    TEST(R.string.cits_url, false, false),
    TEST_ENCRYPTED(R.string.cits_url, false, true),
    TEST_DEBUG(R.string.cits_url, false, false),
    TEST_DEBUG_ENCRYPTED(R.string.cits_url, false, true),
    ACCEPTANCE(R.string.cits_url, false, false),
    ACCEPTANCE_ENCRYPTED(R.string.cits_url, false, true),
    ACCEPTANCE_A(R.string.cits_url, false, false),
    ACCEPTANCE_A_ENCRYPTED(R.string.cits_url, false, true),
    ACCEPTANCE_B(R.string.cits_url, false, false),
    ACCEPTANCE_B_ENCRYPTED(R.string.cits_url, false, true),
    OBU_PROXY_ACCEPTANCE(R.string.cits_url, false, false),
    OBU_PROXY_ACCEPTANCE_V2(R.string.cits_url, false, false);

    /**
     * Decided by name prefix alone: PRODUCTION_B_ENCRYPTED and OBU_PROXY_PRODUCTION_V2 count as
     * production, while STAGING and OBU_PROXY_ACCEPTANCE do not, so renaming an entry changes its
     * answer.
     */
    val isProductionUrl: Boolean
        get() = name.startsWith("PRODUCTION") || name.startsWith("OBU_PROXY_PRODUCTION")
}

package landeto.cits.sdk.core.model.data

/**
 * The address of a C-ITS back end (a CITSBaseURL entry or a plain URL) and how to talk to it.
 */
interface CITSUrl {
    val usesGzip: Boolean
    val usesEncryption: Boolean
}

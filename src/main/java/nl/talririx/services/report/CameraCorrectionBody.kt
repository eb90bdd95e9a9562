/*
 * JSON body for CameraCorrectionAPI.rate; the default Gson setup leaves out null subtype and
 * userid.
 */
package nl.talririx.services.report

data class CameraCorrectionBody(
    val type: String,
    val subtype: List<String>?,
    val uid: String,
    val userid: String?
)

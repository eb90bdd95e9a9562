/*
 * Reply to an LBA check holding one nullable id, which Gson leaves null when the field is absent.
 */
package nl.talririx.lba.api.response

data class LBACheckResponse(
    val id: Int?
)

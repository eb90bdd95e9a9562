package nl.talririx.models.data.rdw

/** Vehicle data the RDW service returns for a licence plate; any field may be missing. */
data class RDWResponse(
    val make: String? = null,
    val model: String? = null,
    val admissionDate: String? = null,
    val emissionClass: String? = null,
    val fuel: String? = null,
)

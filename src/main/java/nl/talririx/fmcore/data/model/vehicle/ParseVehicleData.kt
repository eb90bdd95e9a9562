package nl.talririx.fmcore.data.model.vehicle

/** The body of the saveVehicles / fetchVehicles cloud functions: the user's vehicle profiles. */
data class ParseVehicleData(
    val profiles: List<ParseVehicleProfile>,
)

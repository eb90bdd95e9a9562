package landeto.cits.sdk.core.model.response.parking.submodel.v2

/**
 * The spaces of a parking: how many there are and how many are free.
 */
class Space {
    val capacity: Int = 0
    val vacant: Int = 0
}

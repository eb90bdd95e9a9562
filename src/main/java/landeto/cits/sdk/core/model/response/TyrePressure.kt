/*
 * Holds a tyre pressure measurement with its anomalies for each axle; type defaults to TYPE, so
 * callers normally omit it.
 */
package landeto.cits.sdk.core.model.response

data class TyrePressure(val type: String = TYPE,
                        val freeText:String,
                        val status:String,
                        val axleCount:Int,
                        val axleAnomalies: List<AxleAnomaly>
) {
    companion object{
        const val TYPE = "TyrePressureMeasurement"
    }
}

package nl.talririx.metrics.model

/**
 * Sealed, so option values can only be String or Boolean.
 */
sealed class MetricOption<T : Any>(val name:String, val value:T)
{
    /** The option as the metric logs show it: name=value. */
    fun debugInformation(): String = "$name=$value"

    class StringType(name:String, value:String) : MetricOption<String>(name, value)
    class BooleanType(name:String, value:Boolean) : MetricOption<Boolean>(name, value)
}

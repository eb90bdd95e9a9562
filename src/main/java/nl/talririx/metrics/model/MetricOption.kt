package nl.talririx.metrics.model

/**
 * Sealed, so option values can only be String or Boolean.
 */
sealed class MetricOption<T>(val name:String, val value:T)
{
    class StringType(name:String, value:String) : MetricOption<String>(name, value)
    class BooleanType(name:String, value:Boolean) : MetricOption<Boolean>(name, value)
}

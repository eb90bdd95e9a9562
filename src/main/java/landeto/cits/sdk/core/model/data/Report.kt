/*
 * Report flags: seen is nullable, automatic defaults to false and type defaults to "unknown".
 */
package landeto.cits.sdk.core.model.data

class Report(val seen: Boolean?,
             val automatic: Boolean = false,
             val type: String = "unknown")

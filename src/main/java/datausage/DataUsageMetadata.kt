/*
 * Accumulates request bytes, response bytes and the call count for one URL; equals and hashCode
 * use only the URL, so records match whatever their counters hold.
 */
package datausage

data class DataUsageMetadata(val url: String) {
  var totalRequestSize: Long = 0
  var totalResponseSize: Long = 0
  var numberOfCalls: Long = 0

  override fun equals(other: Any?) = (other as? DataUsageMetadata)?.url == url

  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "DataUsageMetadata(url=$url, totalRequestSize=$totalRequestSize, totalResponseSize=$totalResponseSize, numberOfCalls=$numberOfCalls)"
  }
}

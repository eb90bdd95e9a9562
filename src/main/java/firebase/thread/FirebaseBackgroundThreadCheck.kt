/*
 * Returns true only when h_2.threadName starts with "Firebase Background Thread #".
 */
package firebase.thread

internal fun Any.`isFirebaseBackgroundThread`(): kotlin.Boolean {
  val threadName: String = h_2.threadName
  return threadName.startsWith("Firebase Background Thread #")
}

/*
 * Returns true only when h_2.threadName starts with "Firebase Blocking Thread #".
 */
package firebase.thread

internal fun Any.`isFirebaseBlockingThread`(): kotlin.Boolean {
  val threadName: String = h_2.threadName
  return threadName.startsWith("Firebase Blocking Thread #")
}

/*
 * Returns true when the calling thread is not the main looper's thread.
 */
package firebase.thread

import android.os.Looper

internal fun Any.`isNotOnTheMainThread`(): kotlin.Boolean {
  return !Looper.getMainLooper().isCurrentThread
}

/*
 * Kotlin suspend callback for a CITSPriorityManager.Priority, seen from Java as taking a
 * Continuation and returning Object.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.manager.CITSPriorityManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface PriorityResultListener {

	Object onPriorityResult(CITSPriorityManager.Priority priority, Continuation<? super Unit> continuation);
}

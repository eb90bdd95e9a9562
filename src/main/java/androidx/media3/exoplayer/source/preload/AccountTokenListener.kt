/*
 * Adapts one untyped delegate to two callbacks: ranking invalidation goes to a preload manager,
 * and a finished token fetch is saved for an account manager. Each method casts delegate to its
 * own type, so calling the wrong one throws ClassCastException.
 */
package androidx.media3.exoplayer.source.preload

import app.account2.AccountManager
import app.account2.DeviceTokenSaver
import app.core.coroutines.launchInScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog

/**
 * Passes invalidation along to [delegate]. Also handle [OnCompleteListener] invocation
 */
class AccountTokenListener(
    @JvmField val delegate: Any
) : RankingDataComparator.InvalidationListener, OnCompleteListener<String> {
    override fun onRankingDataComparatorInvalidated() { (delegate as BasePreloadManager<*, *>).invalidate() }
    override fun onComplete(task: Task<String>) {
        val accountManager = delegate as AccountManager
        AppLog.i(AppLog.logger(), "[AccountManagerFM] Fetching Firebase token")
        // A failed task is only logged and nothing is saved.
        if (!task.isSuccessful) {
            AppLog.e("[AccountManagerFM] Unable to fetch Firebase token.", task.exception)
            return
        }
        // A successful task with a null result also returns without saving.
        val token: String = task.result ?: return
        // Saving runs on the IO dispatcher, so onComplete returns before the token is stored.
        launchInScope(Dispatchers.IO) { DeviceTokenSaver(accountManager, token).save() }
    }
}

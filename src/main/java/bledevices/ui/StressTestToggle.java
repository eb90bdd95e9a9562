/*
 * Dispatches by kind: kind 0 calls the target callback with null, and every other kind toggles the
 * stress test job of the test view model. The job lives in the view model's activeJob field, so
 * this action both reads and replaces it.
 */
package bledevices.ui;

import androidx.lifecycle.ViewModelKt;

import app.reports.actions.StressTestCoroutine;
import app.reports.actions.TestMeisterViewModel;
import app.log2.AppLog;
import org.slf4j.Logger;

public final class StressTestToggle implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public StressTestToggle(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((kotlin.jvm.functions.Function1) t).invoke(null);
            return kotlin.Unit.INSTANCE;
        }
        // Starts the stress test, or stops it when a job is still running.
        TestMeisterViewModel vm = (TestMeisterViewModel) t;
        kotlinx.coroutines.Job job = vm.activeJob;
        boolean isActive = false;
        // A null job counts as inactive, so the first call starts a run.
        if (job != null) {
            isActive = job.isActive();
        }
        if (!isActive) {
            // The new job runs in the view model scope and is stored so that a later call can
            // cancel it.
            vm.activeJob = kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(vm), null, null, new StressTestCoroutine(vm, null), 3, null);
        } else {
            Logger log = AppLog.getDefaultLogger();
            if (log != null) {
                log.info("[StressTest] Stopping stress test");
            }
            // A failure from the crash reporter is caught and logged, so the cancellation below
            // still runs.
            try {
                FirebaseCrashlytics.getInstance().log("[StressTest] Stopping stress test");
            } catch (IllegalStateException e) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e);
            }
            // The field is read again before cancelling. cancel leaves activeJob set, and the
            // isActive check above treats the cancelled job as inactive on the next call.
            kotlinx.coroutines.Job current = vm.activeJob;
            if (current != null) {
                current.cancel(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

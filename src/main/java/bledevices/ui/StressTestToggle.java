package bledevices.ui;

import androidx.lifecycle.ViewModelKt;

import app.reports.actions.StressTestCoroutine;
import app.reports.actions.TestMeisterViewModel;
import app.log2.AppLog;
import org.slf4j.Logger;

public final class StressTestToggle implements nc.a_2 {
    public final Object target;
    public final int kind;

    public StressTestToggle(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 calls the target with null. Other kinds toggle the view model's stress test.
     */
    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((nc.l_2) t).invoke(null);
            return yb.b0_2.a;
        }
        // Starts the stress test, or stops it when a job is still running.
        TestMeisterViewModel vm = (TestMeisterViewModel) t;
        zc.r1_2 job = vm.activeJob;
        // A missing job counts as not running, so the first call always starts one.
        boolean isActive = false;
        if (job != null) {
            isActive = job.isActive();
        }
        if (!isActive) {
            // The new job replaces the stored reference, so a later call can find and cancel it.
            vm.activeJob = zc.h_2.c(ViewModelKt.getViewModelScope(vm), null, null, new StressTestCoroutine(vm, null), 3);
        } else {
            Logger log = AppLog.getDefaultLogger();
            if (log != null) {
                log.info("[StressTest] Stopping stress test");
            }
            // A failure in the second log sink is logged and swallowed, so the job below is still
            // cancelled.
            try {
                s4.e_2.a().b("[StressTest] Stopping stress test");
            } catch (IllegalStateException e) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e);
            }
            // The field is read again so that cancel works on the current job.
            zc.r1_2 current = vm.activeJob;
            if (current != null) {
                current.cancel(null);
            }
        }
        return yb.b0_2.a;
    }
}

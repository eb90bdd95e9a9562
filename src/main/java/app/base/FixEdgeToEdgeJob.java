/*
 * Suspend lambda that recolors a view-binding activity's navigation bar from a Boolean dark-theme
 * value. create copies the held activity and the Boolean into a fresh instance, invoke builds it
 * and runs invokeSuspend with Unit, and invokeSuspend sets a black or white navigation bar and the
 * matching light-bar appearance flag through the window's insets controller. There are no
 * suspension points, so each run finishes in one pass. Only the navigation bar is touched here;
 * the status bar is left as it is.
 */
package app.base;

import android.view.WindowInsetsController;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.controllers.activities.base.BaseViewBindingActivity$fixEdgeToEdge$2", f = "BaseViewBindingActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FixEdgeToEdgeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseViewBindingActivity<ViewBinding> activity;
    // Set only by create from the lambda argument; it stays false on an instance made by the
    // constructor alone.
    public boolean isDark;

    public FixEdgeToEdgeJob(BaseViewBindingActivity<ViewBinding> baseViewBindingActivity, kotlin.coroutines.Continuation<? super FixEdgeToEdgeJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = baseViewBindingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        FixEdgeToEdgeJob fixEdgeToEdgeJob = new FixEdgeToEdgeJob(this.activity, (kotlin.coroutines.Continuation) continuation);
        // Unboxing throws if the value is null or not a Boolean.
        fixEdgeToEdgeJob.isDark = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fixEdgeToEdgeJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((FixEdgeToEdgeJob) (Object) create(bool, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the window is changed.
        kotlin.ResultKt.throwOnFailure(result);
        boolean dark = this.isDark;
        BaseViewBindingActivity<ViewBinding> baseViewBindingActivity = this.activity;
        // 16 is the light navigation bar appearance flag.
        if (dark) {
            // Dark theme: black navigation bar, -16777216 as an ARGB int.
            baseViewBindingActivity.getWindow().setNavigationBarColor(-16777216);
            WindowInsetsController insetsController = baseViewBindingActivity.getWindow().getInsetsController();
            if (insetsController != null) {
                // Mask 16 limits the change to that one flag and value 0 clears it, so other
                // appearance bits stay as they are; a null controller skips only this step while
                // the color is still set.
                insetsController.setSystemBarsAppearance(0, 16);
            }
        } else {
            // Light theme: white navigation bar, -1 as an ARGB int.
            baseViewBindingActivity.getWindow().setNavigationBarColor(-1);
            WindowInsetsController lightInsetsController = baseViewBindingActivity.getWindow().getInsetsController();
            if (lightInsetsController != null) {
                // Value equal to the mask sets the flag, giving dark navigation icons on the white
                // bar.
                lightInsetsController.setSystemBarsAppearance(16, 16);
            }
        }
        return Unit.INSTANCE;
    }
}

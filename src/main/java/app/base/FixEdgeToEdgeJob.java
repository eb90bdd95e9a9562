package app.base;

import android.view.WindowInsetsController;

import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import yb.b0_2;

@ec.e_2(c = "nl.talririx.controllers.activities.base.BaseViewBindingActivity$fixEdgeToEdge$2", f = "BaseViewBindingActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FixEdgeToEdgeJob extends ec.i_2 implements nc.p {
    public final BaseViewBindingActivity<ViewBinding> activity;
    public boolean isDark;

    public FixEdgeToEdgeJob(BaseViewBindingActivity<ViewBinding> baseViewBindingActivity, cc.e_2<? super FixEdgeToEdgeJob> continuation) {
        super(2, (cc.e_2) continuation);
        this.activity = baseViewBindingActivity;
    }

    @Override
    public final cc.e_2<b0_2> create(Object value, cc.e_2<?> continuation) {
        FixEdgeToEdgeJob fixEdgeToEdgeJob = new FixEdgeToEdgeJob(this.activity, (cc.e_2) continuation);
        // A new instance per emission carries its own isDark value.
        fixEdgeToEdgeJob.isDark = ((Boolean) value).booleanValue();
        return (cc.e_2<b0_2>) (cc.e_2) fixEdgeToEdgeJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((FixEdgeToEdgeJob) (Object) create(bool, (cc.e_2) continuation)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        boolean dark = this.isDark;
        BaseViewBindingActivity<ViewBinding> baseViewBindingActivity = this.activity;
        // 16 is the light navigation bar appearance flag.
        if (dark) {
            // -16777216 is 0xFF000000, opaque black.
            baseViewBindingActivity.getWindow().setNavigationBarColor(-16777216);
            // getInsetsController can return null; the appearance update is then skipped while the
            // colour is still set.
            WindowInsetsController insetsController = baseViewBindingActivity.getWindow().getInsetsController();
            if (insetsController != null) {
                // Mask 16 limits the change to that flag. Clearing it gives light icons on black
                // and leaves the other appearance bits alone.
                insetsController.setSystemBarsAppearance(0, 16);
            }
        } else {
            // -1 is 0xFFFFFFFF, opaque white.
            baseViewBindingActivity.getWindow().setNavigationBarColor(-1);
            WindowInsetsController lightInsetsController = baseViewBindingActivity.getWindow().getInsetsController();
            if (lightInsetsController != null) {
                // Setting flag 16 gives dark icons so they stay visible on white.
                lightInsetsController.setSystemBarsAppearance(16, 16);
            }
        }
        return b0_2.a;
    }
}

package app.base;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import yb.b0_2;

@ec.e_2(c = "nl.talririx.controllers.activities.base.BaseComponentActivity$enableEdgeToEdgeWithFMDarkTheme$1", f = "BaseComponentActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class EdgeToEdgeDarkThemeJob extends ec.i_2 implements nc.p {
    public final BaseComponentActivity activity;
    public boolean isDark;

    public EdgeToEdgeDarkThemeJob(BaseComponentActivity baseComponentActivity, cc.e_2<? super EdgeToEdgeDarkThemeJob> continuation) {
        super(2, (cc.e_2) continuation);
        this.activity = baseComponentActivity;
    }

    @Override
    public final cc.e_2<b0_2> create(Object value, cc.e_2<?> continuation) {
        EdgeToEdgeDarkThemeJob edgeToEdgeDarkThemeJob = new EdgeToEdgeDarkThemeJob(this.activity, (cc.e_2) continuation);
        // A new instance per emission carries its own isDark, so concurrent or later emissions do
        // not share state.
        edgeToEdgeDarkThemeJob.isDark = ((Boolean) value).booleanValue();
        return (cc.e_2<b0_2>) (cc.e_2) edgeToEdgeDarkThemeJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((EdgeToEdgeDarkThemeJob) (Object) create(bool, (cc.e_2) continuation)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        boolean dark = this.isDark;
        BaseComponentActivity baseComponentActivity = this.activity;
        // The same style is used for the status bar and the navigation bar.
        if (dark) {
            SystemBarStyle.Companion companion = SystemBarStyle.Companion;
            // -16777216 is 0xFF000000, opaque black, used as the scrim for dark bars.
            SystemBarStyle style = companion.dark(-16777216);
            EdgeToEdge.enable(baseComponentActivity, style, style);
        } else {
            SystemBarStyle.Companion companion = SystemBarStyle.Companion;
            // -1 is 0xFFFFFFFF, opaque white, used as the light scrim. Opaque black is used as the
            // dark scrim.
            SystemBarStyle style = companion.light(-1, -16777216);
            EdgeToEdge.enable(baseComponentActivity, style, style);
        }
        return b0_2.a;
    }
}

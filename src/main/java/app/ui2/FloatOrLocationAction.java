/*
 * Two constructors fill the shared target field with either a MutableFloatState or an Activity and
 * set kind to match; invoke switches on kind and casts target back. The float mode does nothing
 * when the callback is null, and the permission mode does nothing when the activity is null.
 */
package app.ui2;

import android.app.Activity;

import androidx.compose.runtime.MutableFloatState;

import app.onboarding2.BooleanCallbackAdapter;
import app.permissions.PermissionChecker;

// kind 0 reports the float state's value, kind 1 requests the fine location permission
public final class FloatOrLocationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its runtime type must agree with kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final kotlin.jvm.functions.Function1 callback;

    public FloatOrLocationAction(kotlin.jvm.functions.Function1 callback, MutableFloatState floatState) {
        this.kind = 0;
        this.callback = callback;
        this.target = floatState;
    }

    public FloatOrLocationAction(Activity activity, kotlin.jvm.functions.Function1 callback) {
        this.kind = 1;
        this.target = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 onValue = this.callback;
                if (onValue != null) {
                    onValue.invoke(Float.valueOf(((MutableFloatState) this.target).getFloatValue()));
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default:
                Activity activity = (Activity) this.target;
                if (activity != null) {
                    PermissionChecker.INSTANCE.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new BooleanCallbackAdapter(this.callback));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Callback that takes a Result and passes its raw value, together with the error state, the
 * context and both permission callbacks, to handleResendResult. It changes no state of its own.
 */
package onboarding3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Result;
import kotlin.Unit;

public final class ResultHandler implements Function1 {
    public final MutableState errorState;
    public final Context context;
    public final Function0 onPermissionGranted;
    public final Function0 onPermissionMissing;

    public ResultHandler(MutableState errorState, Context context, Function0 onPermissionGranted, Function0 onPermissionMissing) {
        this.errorState = errorState;
        this.context = context;
        this.onPermissionGranted = onPermissionGranted;
        this.onPermissionMissing = onPermissionMissing;
    }

    @Override
    public final Object invoke(Object obj) {
        // The field is read without unboxing, so a failure reaches handleResendResult as its
        // Result.Failure wrapper, not as a thrown exception.
        Object value = ((Result) obj).value;
        SmsVerificationScreenKt.handleResendResult(errorState, context, onPermissionGranted, onPermissionMissing, value);
        return Unit.INSTANCE;
    }
}

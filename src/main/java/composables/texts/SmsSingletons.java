/*
 * Creates the SMS code slot lambda and the SMS preview lambda once, at class load. Both are
 * created untracked with fixed keys and shared through public constants.
 */
package composables.texts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SmsSingletons{
     public static final ComposableLambda smsCodeTextField;



     public static final ComposableLambda smsPreview;



    static {
        smsCodeTextField = ComposableLambdaKt.composableLambdaInstance(2139109125, false, new SmsCodeTextFieldLambda());
        smsPreview = ComposableLambdaKt.composableLambdaInstance(892055623, false, new SmsPreviewLambda());
    }
}

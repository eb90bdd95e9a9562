/*
 * Continuation frame for the repository's suspending setDeviceToken. When the suspended call
 * resumes, invokeSuspend stores the resumed value in result and calls setDeviceToken again with
 * this frame, so the call continues from its saved state.
 */
package app.push2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.repositories.push.PushRepository", f = "PushRepository.kt", l = {17}, m = "setDeviceToken-gIAlu-s", v = 2)
public final class SetDeviceTokenContinuation extends ContinuationImpl {
    public int label;
    public final PushRepository repository;
    public Object result;

    public SetDeviceTokenContinuation(PushRepository pushRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = pushRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        Object deviceToken = this.repository.setDeviceToken(null, this);
        if (deviceToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deviceToken;
        }
        // A finished call is boxed in Result, but the suspended marker is passed up unwrapped so
        // the caller also suspends.
        return new Result<>(deviceToken);
    }
}

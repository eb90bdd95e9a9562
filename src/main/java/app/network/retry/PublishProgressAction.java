/*
 * Runs the progress callback from a coroutine, once per instance. The callback and the downloaded
 * and total counts are captured at construction. invoke builds a fresh copy through create and
 * runs it at once, so each launch reports the same pair of numbers.
 */
package app.network.retry;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt$publishProgress$2", f = "NetworkUtil.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PublishProgressAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long downloaded;
    public final kotlin.jvm.functions.Function2<Long, Long, kotlin.Unit> onProgress;
    public final long total;

    public PublishProgressAction(kotlin.jvm.functions.Function2<? super Long, ? super Long, kotlin.Unit> onProgress, long downloaded, long total, kotlin.coroutines.Continuation<? super PublishProgressAction> continuation) {
        // The arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.onProgress = (kotlin.jvm.functions.Function2<Long, Long, kotlin.Unit>) onProgress;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the three captured values into a new instance bound to the given continuation;
        // the value argument is not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PublishProgressAction(this.onProgress, this.downloaded, this.total, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance and runs it straight away with Unit as the resumed result, with
        // no suspension point in between.
        return ((PublishProgressAction) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before the
        // callback runs.
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.jvm.functions.Function2<Long, Long, kotlin.Unit> onProgress = this.onProgress;
        // A null callback makes the body return null rather than Unit, and nothing is reported.
        if (onProgress != null) {
            // The counts are boxed to Long; for example, downloaded 512 and total 2048 call
            // onProgress(512L, 2048L).
            onProgress.invoke(new Long(this.downloaded), new Long(this.total));
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}

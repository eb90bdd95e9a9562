/*
 * Stores the state of NetworkUtilKt.downloadFile while it is suspended, including the open
 * InputStream. Resuming re-enters the function with this continuation.
 */
package app.network.retry;

import java.io.InputStream;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = 188, m = "downloadFile", v = 2)
public final class DownloadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Kept in a field so the same stream can be used again once the download resumes.
     */
    public InputStream inputStream;
    public int label;
    public Object result;

    public DownloadFileContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilKt.downloadFile(null, null, null, this);
    }
}

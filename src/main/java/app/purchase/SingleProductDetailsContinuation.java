/*
 * Suspension frame for InAppPurchaseManager.querySingleProductDetails: it stores the resumed value
 * and label, re-enters that function with itself on resume, and wraps any finished value in a
 * Result.
 */
package app.purchase;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.models.data.purchase.Product;

@DebugMetadata(c = "nl.talririx.managers.purchase.InAppPurchaseManager", f = "InAppPurchaseManager.kt", l = {237, 266, 267, 278, 279}, m = "querySingleProductDetails-BWLJW6A", v = 2)
public final class SingleProductDetailsContinuation extends ContinuationImpl {

    // Kept across suspensions for the resumed function; not read or written in this class.
    public Product product;
    public int state;

    public Object result;
    public int label;
    public final InAppPurchaseManager manager;

    public SingleProductDetailsContinuation(InAppPurchaseManager inAppPurchaseManager, ContinuationImpl completion) {
        super(completion);
        this.manager = inAppPurchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object details = this.manager.querySingleProductDetails(null, 0, null, this);
        // COROUTINE_SUSPENDED is passed back untouched so the caller keeps waiting; any other
        // value means the call finished and is boxed as a Result.
        return details == CoroutineSingletons.COROUTINE_SUSPENDED ? details : new Result<>(details);
    }
}

/*
 * Suspension frame for InAppPurchaseManager.queryProductDetailsList: it keeps the resumed value
 * and the state-machine label between suspensions and, when resumed, re-enters that function with
 * itself so execution continues where it stopped.
 */
package app.purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.purchase.InAppPurchaseManager", f = "InAppPurchaseManager.kt", l = {317}, m = "queryProductDetailsList", v = 2)
public final class ProductDetailsListContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final InAppPurchaseManager manager;

    public ProductDetailsListContinuation(InAppPurchaseManager inAppPurchaseManager, ContinuationImpl completion) {
        super(completion);
        this.manager = inAppPurchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Setting the sign bit of label follows the Kotlin coroutine convention by which a suspend
        // function recognises a continuation of its own type and reuses it instead of starting
        // over.
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return InAppPurchaseManager.queryProductDetailsList(this.manager, null, this);
    }
}

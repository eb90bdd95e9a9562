/*
 * Suspension frame for InAppPurchaseManager.querySubscriptionOfferDetails: on resume it records
 * the value, flags the label, re-enters the function with itself and boxes a finished answer into
 * a Result.
 */
package app.purchase;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.purchase.InAppPurchaseManager", f = "InAppPurchaseManager.kt", l = {202}, m = "querySubscriptionOfferDetails-gIAlu-s", v = 2)
public final class SubscriptionOfferDetailsContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final InAppPurchaseManager manager;

    public SubscriptionOfferDetailsContinuation(InAppPurchaseManager inAppPurchaseManager, ContinuationImpl completion) {
        super(completion);
        this.manager = inAppPurchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Serializable offerDetails = this.manager.querySubscriptionOfferDetails(null, this);
        // Only a real answer is wrapped; the COROUTINE_SUSPENDED marker must go back unchanged or
        // the caller would treat a pending call as done.
        return offerDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? offerDetails : new Result<>(offerDetails);
    }
}

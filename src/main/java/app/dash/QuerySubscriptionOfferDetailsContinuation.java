/*
 * Holds the state of a suspended coroutine that queries subscription offer details, so mutex,
 * productType and label survive each suspension. invokeSuspend stores the resumed result and
 * re-enters owner.querySubscriptionOfferDetailsForProType with this frame. A COROUTINE_SUSPENDED
 * return passes straight through; any other value is boxed as a Result.
 */
package app.dash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Result;

@DebugMetadata(c = "nl.talririx.utils.purchase.InAppPurchaseUtil",
		f = "InAppPurchaseUtil.kt",
		l = 58,
		m = "querySubscriptionOfferDetailsForProType-0E7RQCE",
		v = 2)
public final class QuerySubscriptionOfferDetailsContinuation extends ContinuationImpl {

	public rz.a_2 mutex;

	public String productType;

	public Object result;

	public int label;

	public final InAppPurchaseUtil owner;

	public QuerySubscriptionOfferDetailsContinuation(InAppPurchaseUtil inAppPurchaseUtil, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = inAppPurchaseUtil;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit follows the Kotlin coroutine convention that marks the call as
		// resuming this frame.
		this.label |= Integer.MIN_VALUE;
		Object value = owner.querySubscriptionOfferDetailsForProType(null, null, this);
		if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
			return value;
		}
		return kotlin.Result.box_impl(value);
	}
}

/*
 * Keeps activity, callback, isPro and the InAppPurchaseManager across suspensions of the pro
 * purchase flow coroutine. On resume, invokeSuspend saves the result, sets the sign bit of label
 * and re-enters owner.startProPurchaseFlow with this frame. It returns that value unboxed, whether
 * or not it is COROUTINE_SUSPENDED.
 */
package app.dash;

import android.app.Activity;

import app.purchase.InAppPurchaseManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "nl.talririx.utils.purchase.InAppPurchaseUtil",
		f = "InAppPurchaseUtil.kt",
		l = 116,
		m = "startProPurchaseFlow",
		v = 2)
public final class StartProPurchaseFlowContinuation extends ContinuationImpl {

	public Activity activity;

	public Function1 callback;

	public boolean isPro;

	public InAppPurchaseManager flow;

	public Object result;

	public int label;

	public final InAppPurchaseUtil owner;

	public StartProPurchaseFlowContinuation(InAppPurchaseUtil inAppPurchaseUtil, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = inAppPurchaseUtil;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.startProPurchaseFlow(null, null, false, null, this);
	}
}

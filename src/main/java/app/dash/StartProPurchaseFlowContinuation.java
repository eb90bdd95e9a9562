package app.dash;

import android.app.Activity;

import app.purchase.InAppPurchaseManager;

import ec.c_2;
import ec.e_2;

import functions2.l_2;

@e_2(c = "nl.talririx.utils.purchase.InAppPurchaseUtil",
		f = "InAppPurchaseUtil.kt",
		l = 116,
		m = "startProPurchaseFlow",
		v = 2)
public final class StartProPurchaseFlowContinuation extends c_2 {

	public Activity activity;

	public l_2 callback;

	public boolean isPro;

	public InAppPurchaseManager flow;

	public Object result;

	public int label;

	public final InAppPurchaseUtil owner;

	public StartProPurchaseFlowContinuation(InAppPurchaseUtil inAppPurchaseUtil, c_2 continuationImpl) {
		super(continuationImpl);
		this.owner = inAppPurchaseUtil;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks a resumed call before startProPurchaseFlow is re-entered with
		// this continuation.
		this.label |= Integer.MIN_VALUE;
		// The result is returned unwrapped, including the suspended marker.
		return owner.startProPurchaseFlow(null, null, false, null, this);
	}
}

/*
 * Runs one of four actions on the captured object, chosen by the selector. Each case casts the
 * object to the type it needs, so an object that does not match its selector throws
 * ClassCastException.
 */
package androidx.window.embedding;

import android.content.Context;

import j30.m;

import java.io.IOException;

import app.permissions.PermissionChecker;

import yb.b0_2;

public final class ActionDispatchLambda implements nc.a_2 {
    public final int selector;
    public final Object captured;

    public ActionDispatchLambda(Object obj, int i) {
        this.selector = i;
        captured = obj;
    }

	@Override
	public final Object invoke() {
		int i = this.selector;
		Object obj = captured;
		switch (i) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.b((SafeActivityEmbeddingComponentProvider) obj);
			case 1:
				m connection = (m) obj;
				try {
					connection.x.j(2, 0, false);
				} catch (IOException e) {
					j30.a_2 errorCode = j30.a_2.PROTOCOL_ERROR;
					connection.c(errorCode, errorCode, e);
				}
				return b0_2.a;
			case 2:
				Context context = (Context) obj;
				PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
				// Because of short-circuiting, coarse location is checked only when fine location
				// is not held.
				return Boolean.valueOf(permissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") || permissionChecker.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION"));
			default:
				((nc.a_2) obj).invoke();
				return b0_2.a;
		}
	}
}

/*
 * Selector 0 returns the provider's t result and 1 returns b0_2.a. Any other value builds a new
 * od.r1_2 naming the DoNotDisturb route, with its singleton and an empty annotation array.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.DoNotDisturbRoute;

import yb.b0_2;

public final class DoNotDisturbRouteLambda implements nc.a_2 {
    public final int selector;

    public DoNotDisturbRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.t();
			case 1:
				return b0_2.a;
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.DoNotDisturb", DoNotDisturbRoute.INSTANCE, new Annotation[0]);
		}
	}
}

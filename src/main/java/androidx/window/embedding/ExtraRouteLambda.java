/*
 * Selector 0 returns the provider's R result and 1 returns b0_2.a. Any other value builds a new
 * od.r1_2 for the Extra route, with no annotations.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.ExtraRoute;

import yb.b0_2;

public final class ExtraRouteLambda implements nc.a_2 {
    public final int selector;

    public ExtraRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.R();
			case 1:
				return b0_2.a;
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Extra", ExtraRoute.INSTANCE, new Annotation[0]);
		}
	}
}

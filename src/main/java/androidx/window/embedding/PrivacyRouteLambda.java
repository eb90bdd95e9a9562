/*
 * Selector 0 returns the provider's d0 result. Any other value builds a new od.r1_2 for the
 * Privacy route from its name, its singleton and an empty annotation array.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.PrivacyRoute;

public final class PrivacyRouteLambda implements nc.a_2 {
    public final int selector;

    public PrivacyRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.d0();
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Privacy", PrivacyRoute.INSTANCE, new Annotation[0]);
		}
	}
}

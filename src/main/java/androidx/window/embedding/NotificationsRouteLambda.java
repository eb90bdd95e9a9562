/*
 * Selector 0 returns the provider's x result and 1 returns b0_2.a. Selector 2 builds an od.r1_2
 * for the Onboarding screen, and any other value builds one for the Notifications route; each is a
 * new object with no annotations.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.NotificationsRoute;

import norsavex.navigation.OnboardingScreen;

import yb.b0_2;

public final class NotificationsRouteLambda implements nc.a_2 {
    public final int selector;

    public NotificationsRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.x();
			case 1:
				return b0_2.a;
			case 2:
				return new od.r1_2<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.Onboarding", OnboardingScreen.INSTANCE, new Annotation[0]);
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Notifications", NotificationsRoute.INSTANCE, new Annotation[0]);
		}
	}
}

package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.NotificationsRoute;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

import kotlin.Unit;

/**
 * Selector 0 delegates to the provider, 1 returns b0_2.a, 2 builds an od.r1_2 for the onboarding
 * screen, any other value for the notifications route.
 */
public final class NotificationsRouteLambda implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public NotificationsRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				throw new UnsupportedOperationException("androidx.window's component-provider lambda: the library runs its own");
			case 1:
				return Unit.INSTANCE;
			case 2:
				return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.Onboarding", NorsavexNavigationScreens.Onboarding.INSTANCE, new Annotation[0]);
			default:
				return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Notifications", NotificationsRoute.INSTANCE, new Annotation[0]);
		}
	}
}

package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.ExtraRoute;

import kotlin.Unit;

/**
 * Selector 0 delegates to the provider, 1 returns b0_2.a, any other value builds an od.r1_2 for
 * the Extra route.
 */
public final class ExtraRouteLambda implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public ExtraRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				throw new UnsupportedOperationException("androidx.window's component-provider lambda: the library runs its own");
			case 1:
				return Unit.INSTANCE;
			default:
				return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Extra", ExtraRoute.INSTANCE, new Annotation[0]);
		}
	}
}

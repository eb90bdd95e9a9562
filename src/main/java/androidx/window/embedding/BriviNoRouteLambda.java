package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.BriviNoRoute;

/**
 * Selector 0 delegates to the provider; any other value builds a new od.r1_2 from the
 * BriviNoRoute name and instance, without annotations.
 */
public final class BriviNoRouteLambda implements nc.a_2 {
    public final int selector;

    public BriviNoRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.q();
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.BriviNo", BriviNoRoute.INSTANCE, new Annotation[0]);
		}
	}
}

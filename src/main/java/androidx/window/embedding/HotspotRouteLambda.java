/*
 * Selector 0 returns the provider's J result. Every other value, negatives included, builds a new
 * od.r1_2 pairing the Hotspot route name with Hotspot.INSTANCE and no annotations.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.Hotspot;

public final class HotspotRouteLambda implements nc.a_2 {
    public final int selector;

    public HotspotRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.J();
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.Hotspot", Hotspot.INSTANCE, new Annotation[0]);
		}
	}
}

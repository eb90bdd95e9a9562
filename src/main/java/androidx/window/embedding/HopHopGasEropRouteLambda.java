/*
 * Selector 0 returns the provider's h0 result and 1 returns b0_2.a. Any other value builds a new
 * od.r1_2 for the HopHopGasErop route, with its singleton and an empty annotation array.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.HopHopGasEropRoute;

import yb.b0_2;

public final class HopHopGasEropRouteLambda implements nc.a_2 {
    public final int selector;

    public HopHopGasEropRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.h0();
			case 1:
				return b0_2.a;
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.HopHopGasErop", HopHopGasEropRoute.INSTANCE, new Annotation[0]);
		}
	}
}

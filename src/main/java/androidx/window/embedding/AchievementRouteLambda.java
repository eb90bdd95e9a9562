/*
 * A no-argument callback whose result depends on the selector fixed at construction: 0 returns the
 * provider's e0 result, 1 returns b0_2.a, and 2 or any other value builds a new od.r1_2 pairing a
 * route name with its singleton and an empty annotation array.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.AchievementRoute;

import norsavex.navigation.SelectLicensePlateScreen;

import yb.b0_2;

public final class AchievementRouteLambda implements nc.a_2 {
    public final int selector;

    public AchievementRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.e0();
			case 1:
				return b0_2.a;
			case 2:
				return new od.r1_2<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectLicensePlate", SelectLicensePlateScreen.INSTANCE, new Annotation[0]);
			// Negative and out-of-range selectors also land here and yield the Achievement route.
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Achievement", AchievementRoute.INSTANCE, new Annotation[0]);
		}
	}
}

/*
 * Returns by selector: the provider's B result for 0, a new SpeedLimitInfo for 1, a new od.r1_2
 * for the BumpyRoad route for 2, and b0_2.a for any other value.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import nl.talririx.views.StaticMaxSpeedWidgetView;

import app.navigation.routes.BumpyRoadRoute;

import app.speed.SpeedLimitInfo;

import yb.b0_2;

public final class BumpyRoadRouteLambda implements nc.a_2 {
    public final int selector;

    public BumpyRoadRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.B();
			case 1:
				int i = StaticMaxSpeedWidgetView.stability;
				// Each call creates a fresh instance rather than reusing one.
				return new SpeedLimitInfo();
			case 2:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.BumpyRoad", BumpyRoadRoute.INSTANCE, new Annotation[0]);
			default:
				return b0_2.a;
		}
	}
}

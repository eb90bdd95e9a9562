/*
 * Selector 0 returns the provider's f result. Every other value, negatives included, builds a new
 * od.r1_2 pairing the ServiceVehicleFlanders route name with its singleton, with no annotations.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import app.navigation.routes.ServiceVehicleFlanders;

public final class ServiceVehicleFlandersRouteLambda implements nc.a_2 {
    public final int selector;

    public ServiceVehicleFlandersRouteLambda(int i) {
        this.selector = i;
    }

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.f();
			default:
				return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.ServiceVehicleFlanders", ServiceVehicleFlanders.INSTANCE, new Annotation[0]);
		}
	}
}

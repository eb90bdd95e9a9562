/*
 * Returns one of three values chosen by the id fixed at construction: Unit for 0, a route for the
 * ActivateAcceptTerms screen for 1, and an a1_2 for any other id. NorsavexComposableLambda uses id
 * 0 as a confirm callback that does nothing.
 */
package app.checkout;

import java.lang.annotation.Annotation;

import app.serialization.unsigned.ComposableRoute;

import kotlin.jvm.functions.Function0;

import app.serialization.unsigned.a1_2;
import app.serialization.unsigned.o2_2;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

import kotlin.Unit;

public final class NavigationDestinationProvider implements Function0 {

    public final int id;

    public NavigationDestinationProvider(int i){
        this.id = i;
    }

    @Override
    public final Object invoke() {

        switch (id){
            case 0:{

                return Unit.INSTANCE;
            }

            case 1:{

                // A new ComposableRoute is built on each call. It pairs the screen's qualified
                // name with its singleton and an empty annotation array.
                return new ComposableRoute<>(
                        "nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateAcceptTerms",
                        NorsavexNavigationScreens.ActivateAcceptTerms.INSTANCE,
                        new Annotation[0]
                );
            }

            default: {
                o2_2 serializer;
                return new a1_2<>(serializer = o2_2.a, serializer);
            }
        }


    }


}

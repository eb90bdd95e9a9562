/*
 * Creates a component through TransportRegistrar.c from the given instance. It also offers a
 * static cast to DeleteGesture, which throws ClassCastException for any other non-null object.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComposableMiscLambda;
import components.GetIncidentsByIdsBody;

public final class m0_2 implements GetIncidentsByIdsBody {
    public static DeleteGesture b(Object obj) {
        return (DeleteGesture) obj;
    }

    @Override
    public Object create(ComposableMiscLambda instance) {
        return TransportRegistrar.c(instance);
    }
}

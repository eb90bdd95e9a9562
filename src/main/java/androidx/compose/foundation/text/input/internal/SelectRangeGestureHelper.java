/*
 * Combines a cast to SelectRangeGesture, a component factory that hands creation to
 * TransportRegistrar, and a three-string concatenation.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class SelectRangeGestureHelper implements ComponentFactory {
    public static SelectRangeGesture asSelectRangeGesture(Object obj) {
        // An object of another type throws ClassCastException, while null passes through as null.
        return (SelectRangeGesture) obj;
    }

    @Override // q4.e_2
    public Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }
}

/*
 * Function0 with three deferred jobs chosen by kind. Kind 0 invokes target as a nullable callback.
 * Kind 1 forwards to SafeWindowLayoutComponentProvider.e. Any other kind wraps the
 * TalveRaViewModel warning status in a MutableLiveData.
 */
package app.ui.compose;

import androidx.lifecycle.MutableLiveData;
import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.features.talvera.main.TalveRaViewModel;

public final class LiveDataFactory implements Function0 {
    public final int kind;
    public final Object target;

    public LiveDataFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // A null callback is allowed and simply does nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                return SafeWindowLayoutComponentProvider.e((SafeWindowLayoutComponentProvider) obj);
            default:
                // A new MutableLiveData is created on each call, seeded with the status value
                // current at that moment.
                return new MutableLiveData(((TalveRaViewModel) obj).getWarningStatus());
        }
    }
}

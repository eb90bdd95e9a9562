/*
 * A one-argument function whose captured object and branch are set together at construction. With
 * classId 0, captured is a State and is passed with the Float argument to DraggableKt.a. With any
 * other value, captured is an AboutActivity, and the CITSBaseURL argument goes to its view model's
 * setBaseUrl, returning Unit.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import app.about.AboutViewModel;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.menu.presentation.about.AboutActivity;

public final class CarMapController implements Function1 {
    public final int classId;
    public final Object captured;

    public CarMapController(Object object, int n) {
        this.classId = n;
        this.captured = object;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            default: {
                // The view model is read through viewModel.getValue() each time this branch runs,
                // not when the object is built.
                AboutActivity aboutActivity = (AboutActivity)this.captured;
                CITSBaseURL url = (CITSBaseURL)p1;
                ((AboutViewModel)aboutActivity.viewModel.getValue()).setBaseUrl(aboutActivity, url);
                return Unit.INSTANCE;
            }
            case 0: {
                return DraggableKt.a((State)this.captured, (Float)p1);
            }
        }
    }
}

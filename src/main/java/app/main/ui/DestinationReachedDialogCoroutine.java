/*
 * Coroutine body run once for each Boolean it receives. When the value is true, it inflates the
 * destination-reached layout, shows it in a button sheet over the activity, and sets the main view
 * model's destinationReachedFlow back to false. A false value does nothing. create copies the
 * Boolean into a fresh instance, and invoke runs that instance straight to completion because the
 * body never suspends.
 */
package app.main.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.databinding.DestinationReachedBinding;
import app.dialog2.ButtonSheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmx.activities.main.MainActivity;

import rge.tech.usuarios.R;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setUpDestinationReachedDialog$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DestinationReachedDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Copied from the argument in create, so each invocation works on its own value.
    public boolean destinationReached;

    public final MainActivity activity;

    public DestinationReachedDialogCoroutine(MainActivity mainActivity, Continuation<? super DestinationReachedDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DestinationReachedDialogCoroutine coroutine = new DestinationReachedDialogCoroutine(this.activity, (Continuation) continuation);
        coroutine.destinationReached = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // Unit is passed as the resume result because there is no earlier suspension to resume
        // from.
        return ((DestinationReachedDialogCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z1 = this.destinationReached;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the result is a failure. On a fresh start the result is Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        if (z1) {
            MainActivity mainActivity = this.activity;
            // Inflated with no parent and not attached, so the sheet shown below becomes the
            // view's owner.
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_destination_reached, null, false);
            MultiButton cancelButton = (MultiButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
            // The binding needs cancelButton. If it is absent, the error names the missing
            // resource.
            if (cancelButton == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cancelButton));
                throw new NullPointerException(message);
            }
            MultiButton checkWalkRouteButton = (MultiButton) ViewBindings.findChildViewById(view, R.id.checkWalkRouteBtn);
            NightmodeTextView checkWalkRouteDescription = (NightmodeTextView) ViewBindings.findChildViewById(view, R.id.checkWalkRouteDescription);
            DestinationReachedBinding binding = new DestinationReachedBinding(view, cancelButton);
            // The activity serves as the sheet's context, and the sheet is shown at once on the
            // current thread.
            new ButtonSheet(mainActivity, binding).show();
            int i = MainActivity.TAG_NONE;
            kotlinx.coroutines.flow.MutableStateFlow destinationReachedFlow = mainActivity.getMainViewModel().destinationReachedFlow;
            Boolean bool = Boolean.FALSE;
            // Resets the flag so the dialog is shown only once
            destinationReachedFlow.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}

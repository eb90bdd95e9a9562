package app.licenseplate;

import androidx.compose.runtime.MutableState;

import app.ui.views.ActionCallback;

import fuel.enums.FuelType;

import kotlin.Unit;

public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final int actionType;
    public final kotlin.Function target;
    public final Object payload;

    public ClickAction(int type, Object data, kotlin.Function target) {
        this.actionType = type;
        this.target = target;
        this.payload = data;
    }

    @Override
    public final Object invoke() {
        // Type 0 needs a Function0 target and a MutableState<Boolean> payload. Any other
        // type needs a Function1 target and a FuelType payload, or the casts fail.
        switch (this.actionType) {
            case 0:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                MutableState<Boolean> show = (MutableState<Boolean>) this.payload;
                // The flag is cleared before the callback runs, so the callback already sees it
                // false.
                show.setValue(false);

                callback.invoke();
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 consumer = (kotlin.jvm.functions.Function1) this.target;
                consumer.invoke((FuelType) this.payload);
                return Unit.INSTANCE;
        }

    }
}

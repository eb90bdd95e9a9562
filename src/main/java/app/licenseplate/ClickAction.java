package app.licenseplate;

import androidx.compose.runtime.MutableState;

import app.ui.views.ActionCallback;

import app.fuel.FuelType;

import yb.b0_2;

public final class ClickAction implements nc.a_2 {
    public final int actionType;
    public final yb.g_2 target;
    public final Object payload;

    public ClickAction(int type, Object data, yb.g_2 target) {
        this.actionType = type;
        this.target = target;
        this.payload = data;
    }

    @Override
    public final Object invoke() {
        // Type 0 needs an ActionCallback target and a MutableState<Boolean> payload. Any other
        // type needs an nc.l_2 target and a FuelType payload, or the casts fail.
        switch (this.actionType) {
            case 0:
                ActionCallback callback = (ActionCallback) this.target;
                MutableState<Boolean> show = (MutableState<Boolean>) this.payload;
                // The flag is cleared before the callback runs, so the callback already sees it
                // false.
                show.setValue(false);

                callback.invoke();
                return b0_2.a;
            default:
                nc.l_2 consumer = (nc.l_2) this.target;
                consumer.invoke((FuelType) this.payload);
                return b0_2.a;
        }

    }
}

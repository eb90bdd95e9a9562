package app.composables2;

import app.melsavik.MelsaVikRouteManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.data.databases.DestinationRepository;

/**
 * The payload type depends on $switch: a Function0 for 0, otherwise a MelsaVikRouteManager.
 * A mismatched pair throws ClassCastException.
 */
public final class PayloadLambda implements Function0 {
    public final int $switch;
    public final Object payload;

    public PayloadLambda(Object payload, int $switch) {
        this.$switch = $switch;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            default:
                // Creates a new repository on every call; nothing is cached.
                return new DestinationRepository(((MelsaVikRouteManager) this.payload).getContext());
        }
    }
}

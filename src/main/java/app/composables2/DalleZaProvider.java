package app.composables2;

import nl.talririx.route_guidance.DalleZa;

public final class DalleZaProvider implements kotlin.jvm.functions.Function0 {
    public final int type;

    public DalleZaProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Only type 1 creates a Gson; every other type returns yb.b0_2.a.
        switch (type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return DalleZa.createGson();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}

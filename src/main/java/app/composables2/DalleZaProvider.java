package app.composables2;


public final class DalleZaProvider implements kotlin.jvm.functions.Function0 {
    public final int type;

    public DalleZaProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Only type 1 creates a Gson (the lazy value of DalleZa.gson); every other type returns Unit.
        switch (type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return new com.google.gson.Gson();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}

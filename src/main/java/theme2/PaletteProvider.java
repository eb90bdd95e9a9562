package theme2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 is the default factory for LocalFmxColors and throws, so a missing theme fails at once.
 * Kind 1 returns false (the default of Material 3's expressive-theme local), and any other kind
 * returns Unit.
 */
public final class PaletteProvider implements Function0 {
    public final int kind;

    public PaletteProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No palette provided");
            case 1:
                return Boolean.FALSE;
            default:
                return Unit.INSTANCE;
        }
    }
}

package theme2;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 is the default factory for LocalFmxColors and throws, so a missing theme fails at once.
 * Kind 1 returns the value from MaterialThemeKt.c(), and any other kind returns Unit.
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
                return MaterialThemeKt.c();
            default:
                return Unit.INSTANCE;
        }
    }
}

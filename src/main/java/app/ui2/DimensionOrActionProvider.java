package app.ui2;

import android.content.res.Resources;

import rge.tech.usuarios.R;

public final class DimensionOrActionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    /**
     * source must match kind: a Function0 for 0, otherwise a Resources, or the cast throws.
     */
    public DimensionOrActionProvider(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // kind 0 runs the wrapped action; any other kind reads the footer height from the resources
        switch (kind) {
            case 0 -> { ((kotlin.jvm.functions.Function0) source).invoke(); return kotlin.Unit.INSTANCE; }
            // Returns a Float here, not the unit value.
            default -> { return ((Resources) source).getDimension(R.dimen.footer_height); }
        }
    }
}

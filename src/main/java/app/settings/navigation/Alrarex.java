package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/** Alrarex warning (report_alrarex_singleline). */
@StabilityInferred(parameters = 1)
public final class Alrarex extends NavItem {
    public static final Alrarex INSTANCE = new Alrarex();
    /**
     * Singleton destination. Its route key "alrarex" must stay distinct from every other NavItem
     * key.
     */
    @Override public final String getKey() { return "alrarex"; }
    @Override public final int getTitleRes() { return R.string.report_alrarex_singleline; }
}

/*
 * Singleton navigation item for the animal settings entry, pairing the key "animal" with the
 * string resource shown as its title.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class AnimalType extends NavItem {
    public static final AnimalType INSTANCE = new AnimalType();

    @Override // app.settings.navigation.NavItem
    public final String getKey() {
        return "animal";
    }

    @Override // app.settings.navigation.NavItem
    public final int getTitleRes() {
        return R.string.animals;
    }
}

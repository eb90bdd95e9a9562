package app.settings.navigation;

/**
 * A warning category of the settings (slippery road, stationary vehicle, service vehicle): a destination like every
 * other NavItem, with its route key and title.
 */
public abstract class CategoryBase extends NavItem {
}

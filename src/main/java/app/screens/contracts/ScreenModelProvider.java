package app.screens.contracts;

import calendar.range.ItemSelector;

/**
 * Single-method supplier of an ItemSelector; it can be implemented with a lambda.
 */
public interface ScreenModelProvider {
    ItemSelector invoke();
}

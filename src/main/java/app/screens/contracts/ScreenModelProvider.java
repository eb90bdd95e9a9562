package app.screens.contracts;

import calendar.range.ItemSelector;

/**
 * Single-method supplier of an ItemSelector.
 */
public interface ScreenModelProvider {
    ItemSelector getScreenModel();
}

/*
 * List row for one country code and its selected state; the constructor computes the id, content
 * hash and display name up front, so the getters only return stored values.
 */
package nl.talririx.models.listitems.country;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;

import ui.list.ListItem;

import nl.talririx.fmcore.data.enums.UserCountries;

/**
 * Represents a country picker list item.
 */
@StabilityInferred(parameters = 1)
public final class CountryPickerListItem implements ListItem {
  public static final int $stable = 0;

  private final int itemViewType = 79;
  private final int itemId;
  private final int contentHash;

  private final int country;
  public final int getCountry() {
    return country;
  }

  private final boolean isSelected;
  public final boolean isSelected() {
    return isSelected;
  }

  private final String countryDisplayName;
  public final String getCountryDisplayName() {
    return countryDisplayName;
  }


  public CountryPickerListItem(int country, boolean isSelected) {
      this.country = country;
      this.isSelected = isSelected;
      // itemId depends on country alone, so a country keeps its id when isSelected flips, while
      // contentHash adds 1 when selected, so toggling changes it by exactly one, even after the
      // int multiplication wraps.
      itemId = NumericUtils.mixHashInt(0, country);
      contentHash = NumericUtils.mixHashInt(0, country)*31 + (isSelected ? 1 : 0);

      countryDisplayName = UserCountries.getCountryDisplayName(country);
  }


  /**
   * Equality ignores isSelected and compares country only, matching hashCode, which returns itemId
   * and so also depends on country alone; two items for one country with different selection are
   * equal.
   */
  @Override public boolean equals(Object other) {
    CountryPickerListItem other2 = (other instanceof CountryPickerListItem ? (CountryPickerListItem) other : null);

    return other2 != null
        && other2.country == country;
  }


  @Override public int getItemId() {
    return itemId;
  }

  @Override public int getItemViewType() {
    return itemViewType;
  }

  @Override public int getContentHash() {
    return contentHash;
  }

  @Override public int hashCode() {
    return getItemId();
  }
}

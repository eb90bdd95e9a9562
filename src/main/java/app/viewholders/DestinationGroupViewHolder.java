/*
 * Fills a title-and-image row for a destination group. The group picks a drawable and an address
 * label, and that label is formatted into two string templates for the two text views.
 */
package app.viewholders;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.data.enums.DestinationGroup;

import rge.tech.usuarios.R;

import app.databinding.TitleImageBinding;
import app.lazy.keys.DestinationGroupItem;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class DestinationGroupViewHolder
  extends ViewBindingHolder
{
  @Override
  public final void bind(ListItem listItem)
  {
    DestinationGroupItem item = (DestinationGroupItem)listItem;
    TitleImageBinding titleBinding = (TitleImageBinding)binding;
    DestinationGroup group = item.destinationGroup;
    // Switching on a null group throws NullPointerException.
    switch (group)
    {
    case HOME:
      titleBinding.imageView.setImageResource(R.drawable.ic_home_with_bg);
      // The localized home-address label is inserted into each template, for example the title
      // template gets the home label as its argument.
      titleBinding.subtitleText.setText(getFormattedString(R.string.set_up_special_address_title, getString(R.string.home_address)));
      titleBinding.titleText.setText(getFormattedString(R.string.set_up_special_address_description, getString(R.string.home_address)));
      return;
    case WORK:
      titleBinding.imageView.setImageResource(R.drawable.ic_work_with_bg);
      // Same two templates as HOME, formatted with the work-address label instead.
      titleBinding.subtitleText.setText(getFormattedString(R.string.set_up_special_address_title, getString(R.string.work_address)));
      titleBinding.titleText.setText(getFormattedString(R.string.set_up_special_address_description, getString(R.string.work_address)));
      return;
    // Any other group returns without touching the views, so they keep whatever an earlier bind
    // set.
    default:
      return;
    }
  }
  
  public DestinationGroupViewHolder(ViewBinding binding)
  {
    super(binding);
  }
}

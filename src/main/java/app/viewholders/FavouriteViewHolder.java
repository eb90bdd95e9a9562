/*
 * Binds a favourite row by wiring its label to report the bound PlainItemKey. Nothing else in the
 * row is changed on bind.
 */
package app.viewholders;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.LabelBinding;
import app.lazy.keys.PlainItemKey;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class FavouriteViewHolder
  extends ViewBindingHolder
{
  public FavouriteViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    // A non-PlainItemKey item fails this cast; each bind installs a new listener, so a recycled
    // holder reports the item it now shows.
    PlainItemKey plainItemKey = (PlainItemKey)listItem;
    ((LabelBinding)binding).label.setOnClickListener(new FavouriteClickListener(this, plainItemKey));
  }
}

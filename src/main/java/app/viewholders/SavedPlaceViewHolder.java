/*
 * Binds a saved-place row by making its root view report the bound SimpleItemKey when clicked. The
 * row's content is left unchanged.
 */
package app.viewholders;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.LinkContactsBinding;
import app.lazy.keys.SimpleItemKey;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class SavedPlaceViewHolder
  extends ViewBindingHolder
{
  public SavedPlaceViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    // A non-SimpleItemKey item fails this cast; rebinding replaces the listener, so a recycled row
    // reports its current item.
    SimpleItemKey simpleItemKey = (SimpleItemKey)listItem;
    ((LinkContactsBinding)binding).rootView.setOnClickListener(new SavedPlaceClickListener(this, simpleItemKey));
  }
}

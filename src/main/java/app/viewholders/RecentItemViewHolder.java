/*
 * Binds a recent-destination row. It sets the icon and title from the item and installs two
 * listeners, one for taps and one for long presses, that report the same item object to the
 * holder's consumer.
 */
package app.viewholders;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.RouteSearchWidgetDestinationBinding;
import app.lazy.keys.IndexedGroupItem;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class RecentItemViewHolder
  extends ViewBindingHolder
{
  public RecentItemViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    IndexedGroupItem indexedGroupItem = (IndexedGroupItem)listItem;
    RouteSearchWidgetDestinationBinding destinationBinding = (RouteSearchWidgetDestinationBinding)binding;
    // firstId is used as a drawable resource id.
    destinationBinding.iconView.setImageResource(indexedGroupItem.firstId);
    destinationBinding.titleView.setText(indexedGroupItem.secondId);
    View root = destinationBinding.rootView;
    // Both listeners share the same item instance: a long press sets its selected flag and a tap
    // clears it before the item is handed on.
    root.setOnLongClickListener(new LongPressListener(this, indexedGroupItem));
    root.setOnClickListener(new TapListener(this, indexedGroupItem));
  }
}

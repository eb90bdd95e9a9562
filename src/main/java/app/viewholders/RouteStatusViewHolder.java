package app.viewholders;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.RouteSearchEmptyBinding;
import app.lazy.keys.RouteStatusItemKey;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class RouteStatusViewHolder
  extends ViewBindingHolder
{
  public RouteStatusViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    RouteStatusItemKey routeStatusItemKey = (RouteStatusItemKey)listItem;
    RouteSearchEmptyBinding statusBinding = (RouteSearchEmptyBinding)binding;
    RouteStatusItemKey.Status status = routeStatusItemKey.status;
    // 0 is View.VISIBLE and 8 is View.GONE. The indicator is made visible only if it is not
    // already showing. Every other status hides it.
    if ((status == RouteStatusItemKey.Status.LOADING) && (statusBinding.loadingIndicator.getVisibility() != 0)) {
      statusBinding.loadingIndicator.setVisibility(0);
    } else if (status != RouteStatusItemKey.Status.LOADING) {
      statusBinding.loadingIndicator.setVisibility(8);
    }
    // The no-results container is visible only for NO_RESULTS, so it is hidden while loading.
    statusBinding.noResultsContainer.setVisibility(status == RouteStatusItemKey.Status.NO_RESULTS ? 0 : 8);
  }
}

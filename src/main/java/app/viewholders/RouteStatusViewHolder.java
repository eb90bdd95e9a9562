/*
 * Status row for route search. It shows a loading indicator while the status is LOADING and a
 * no-results box only for NO_RESULTS. The row is built either from a parent view group, which
 * inflates the layout, or from an existing binding.
 */
package app.viewholders;

import androidx.compose.runtime.internal.StabilityInferred;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import app.databinding.RouteSearchEmptyBinding;
import app.lazy.keys.RouteStatusItemKey;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;
import rge.tech.usuarios.R;

@StabilityInferred(parameters=0)
public final class RouteStatusViewHolder
  extends ViewBindingHolder
{
  /** The status row inflated into the list (route_search_empty: the spinner and the no-results box). */
  public RouteStatusViewHolder(ViewGroup parent)
  {
    this(inflateBinding(parent));
  }

  /**
   * Inflates without attaching to the parent, then wraps the root and its two looked-up views in a
   * binding.
   */
  private static RouteSearchEmptyBinding inflateBinding(ViewGroup parent)
  {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_search_empty, parent, false);
    return new RouteSearchEmptyBinding(root, root.findViewById(R.id.loadingIndicator), root.findViewById(R.id.noResultsContainer));
  }

  public RouteStatusViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    // Any other item type fails this cast.
    RouteStatusItemKey routeStatusItemKey = (RouteStatusItemKey)listItem;
    RouteSearchEmptyBinding statusBinding = (RouteSearchEmptyBinding)binding;
    RouteStatusItemKey.Status status = routeStatusItemKey.status;
    // The indicator is made visible only if it is not
    // already showing. Every other status hides it.
    if ((status == RouteStatusItemKey.Status.LOADING) && (statusBinding.loadingIndicator.getVisibility() != View.VISIBLE)) {
      statusBinding.loadingIndicator.setVisibility(View.VISIBLE);
    } else if (status != RouteStatusItemKey.Status.LOADING) {
      statusBinding.loadingIndicator.setVisibility(View.GONE);
    }
    // 0 is View.VISIBLE and 8 is View.GONE, so the box shows only for NO_RESULTS; for LOADING,
    // both the box and the indicator are set on the same bind.
    statusBinding.noResultsContainer.setVisibility(status == RouteStatusItemKey.Status.NO_RESULTS ? 0 : 8);
  }
}

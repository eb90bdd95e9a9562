/*
 * Row holding the active-route buttons. The constructor inflates the layout and checks each
 * required child view, throwing with the first missing id. On bind, it reads whether the user is
 * pro and wires three buttons to the callbacks of the bound PagerItemKey. Non-pro users see the
 * pro badge and get a toast from the share button. The share text and its color follow the key's
 * enabled flag.
 */
package app.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import rge.tech.usuarios.R;

import app.core.coroutines.ViewUtils;
import app.databinding.NestedLayoutBinding;
import app.lazy.keys.PagerItemKey;
import ui.list.ListItem;
import di.components.DataComponentProvider;
import app.guard.ContextGuard;
import ui.holder.ViewBindingHolder;
import dagger.hilt.android.EntryPointAccessors;

@StabilityInferred(parameters=0)
public final class RouteButtonViewHolder
  extends ViewBindingHolder
{
  /**
   * Looked up once per holder through the application's Hilt entry point; it runs after the super
   * call, so requireContext already has a bound view to work with.
   */
  public final ContextGuard proBadgeChecker = EntryPointAccessors.fromApplication(requireContext(), DataComponentProvider.class).provideDataComponent();
  
  public RouteButtonViewHolder(ViewGroup group)
  {
    super(inflate(group));
  }
  
  // Inflates the layout and fails with the name of the first missing child view
  private static NestedLayoutBinding inflate(ViewGroup group)
  {
    // attachToRoot is false, so the row is not added to the parent here.
    View view = android.view.LayoutInflater.from(group.getContext()).inflate(R.layout.list_item_route_button, group, false);
    // id is advanced before each lookup so the error names the first view that is missing.
    int id = R.id.altRouteButton;
    ConstraintLayout altRouteButton = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.altRouteButton);
    if (altRouteButton != null)
    {
      id = R.id.altRouteIcon;
      // The alt-route icon is only checked for presence; it is not stored in the binding.
      if ((ImageView)ViewBindings.findChildViewById(view, R.id.altRouteIcon) != null)
      {
        id = R.id.proLabel;
        ImageView proLabel = (ImageView)ViewBindings.findChildViewById(view, R.id.proLabel);
        if (proLabel != null)
        {
          id = R.id.shareRouteButton;
          ConstraintLayout shareRouteButton = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.shareRouteButton);
          if (shareRouteButton != null)
          {
            id = R.id.shareRouteIcon;
            // The share icon, like the alt-route icon, is checked but not kept.
            if ((ImageView)ViewBindings.findChildViewById(view, R.id.shareRouteIcon) != null)
            {
              id = R.id.shareRouteText;
              TextView shareRouteText = (TextView)ViewBindings.findChildViewById(view, R.id.shareRouteText);
              if (shareRouteText != null)
              {
                id = R.id.stopRouteButton;
                TextView stopRouteButton = (TextView)ViewBindings.findChildViewById(view, R.id.stopRouteButton);
                if (stopRouteButton != null) {
                  // Only reached when all seven lookups succeed.
                  return new NestedLayoutBinding((ConstraintLayout)view, altRouteButton, proLabel, shareRouteButton, shareRouteText, stopRouteButton);
                }
              }
            }
          }
        }
      }
    }
    // Reached on any failed lookup; the resource name of the stored id goes into the
    // NullPointerException message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    PagerItemKey pagerItemKey = (PagerItemKey)listItem;
    // Pro status is read again on every bind, so a rebind picks up a change.
    boolean isPro = proBadgeChecker.allows(requireContext());
    NestedLayoutBinding layoutBinding = (NestedLayoutBinding)binding;
    View routeButton = layoutBinding.routeButton;
    TextView shareRouteText = layoutBinding.shareRouteText;
    routeButton.setOnClickListener(new RouteClickListener(pagerItemKey));
    // The share button's listener captures this pro value; clicking it either runs the key's shape
    // callback or shows the pro toast.
    layoutBinding.shareRouteButton.setOnClickListener(new ProGateClickListener(isPro, pagerItemKey, this));
    // The pro badge is visible only for users who are not pro.
    ViewUtils.setVisible(layoutBinding.proLabel, !isPro, false);
    // The stop button runs the key's items callback through ShareClickListener.
    layoutBinding.stopRouteButton.setOnClickListener(new ShareClickListener(pagerItemKey));
    // An enabled key shows the stop-sharing text in the red color; otherwise the share text uses
    // the gray color resource.
    if (pagerItemKey.enabled)
    {
      shareRouteText.setText(getString(R.string.stop_sharing_trip));
      shareRouteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.fmx_red));
      return;
    }
    shareRouteText.setText(getString(R.string.share_trip));
    shareRouteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.fmx_gray_900_to_fmx_gray_100));
  }
}

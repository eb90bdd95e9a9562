/*
 * Row shown when there are no recent items. The constructor inflates the row and checks that its
 * image and text children exist, failing at once if either is missing. On bind, the text view gets
 * a localized message that embeds the app name. The bound item itself is never read.
 */
package app.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import rge.tech.usuarios.R;

import app.core.coroutines.ContextKt;
import app.databinding.TextPairBinding;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class EmptyRecentsViewHolder
  extends ViewBindingHolder
{
  /**
   * Field initializers run after the super call, so binding is already set when labelText is read.
   */
  public final TextView emptyText = ((TextPairBinding)binding).labelText;
  
  public EmptyRecentsViewHolder(ViewGroup group)
  {
    super(inflate(group));
  }
  
  // Inflates the layout and fails with the name of the first missing child view
  private static TextPairBinding inflate(ViewGroup group)
  {
    View view = android.view.LayoutInflater.from(group.getContext()).inflate(R.layout.list_item_empty_recents, group, false);
    // id always names the view being checked next, so the exception reports the first missing one.
    int id = R.id.emptyRecentsImage;
    // The image is only checked for presence; it is not passed into the binding.
    if ((ImageView)ViewBindings.findChildViewById(view, R.id.emptyRecentsImage) != null)
    {
      id = R.id.emptyRecentsText;
      TextView emptyRecentsText = (TextView)ViewBindings.findChildViewById(view, R.id.emptyRecentsText);
      if (emptyRecentsText != null) {
        return new TextPairBinding((ConstraintLayout)view, emptyRecentsText);
      }
    }
    // Reached when either lookup fails; getResourceName turns the stored id into a readable name
    // for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    // Both the template and the app name are read from the localized context, resolved again on
    // every bind, so a change of language shows up on the next bind.
    String text = ContextKt.getLocalizedContext(requireContext()).getString(R.string.recents_empty_state_text, ContextKt.getLocalizedContext(requireContext()).getString(R.string.app_name));
    emptyText.setText(text);
  }
}

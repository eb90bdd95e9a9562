package app.viewholders;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.SearchBarBinding;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class HiddenViewHolder
  extends ViewBindingHolder
{
  public HiddenViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  /**
   * The bar keeps its layout space but is not drawn. The item is unused.
   */
  @Override
  public final void bind(ListItem listItem)
  {
    ((SearchBarBinding)binding).rootView.setVisibility(View.INVISIBLE);
  }
}

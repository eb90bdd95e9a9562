/*
 * Binds a ComposeView-backed widget row. On each bind it sets how the composition is disposed,
 * sets the composable content for the bound ToggleItemKey, and wires a click listener on the row's
 * root.
 */
package app.viewholders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.viewbinding.ViewBinding;

import app.databinding.MelsaVikWidgetBinding;
import app.lazy.keys.ToggleItemKey;
import app.main.ui.SwitchingClickListener;
import ui.list.ListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters=0)
public final class MelsaVikViewHolder
  extends ViewBindingHolder
{
  public MelsaVikViewHolder(ViewBinding binding)
  {
    super(binding);
  }
  
  @Override
  public final void bind(ListItem listItem)
  {
    // Items of any other type fail this cast.
    ToggleItemKey toggleItemKey = (ToggleItemKey)listItem;
    MelsaVikWidgetBinding widgetBinding = (MelsaVikWidgetBinding)binding;
    ComposeView composeView = widgetBinding.composeView;
    // The composition is disposed when the view leaves the window or is released from a pooling
    // container, which keeps it from outliving a recycled row.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.INSTANCE);
    // Key 219472482 is the same one MelsaVikContent uses for its trace events.
    composeView.setContent((kotlin.jvm.functions.Function2)ComposableLambdaKt.composableLambdaInstance(219472482, true, new MelsaVikContent(toggleItemKey)));
    widgetBinding.rootView.setOnClickListener(new SwitchingClickListener(3, this, toggleItemKey));
  }
}

/*
 * Click listener for the share-trip button. Pro users run the key's shape callback. Everyone else
 * sees a toast, shown through the shared ToastManager, saying the feature needs pro.
 */
package app.viewholders;

import android.view.View;

import rge.tech.usuarios.R;

import app.core.coroutines.ContextKt;
import app.lazy.SingletonHolder;
import app.lazy.keys.PagerItemKey;
import app.launcher.factory.ToastManager;
import ui.holder.ItemViewHolder;

public final class ProGateClickListener
  implements View.OnClickListener
{
  public final RouteButtonViewHolder context;
  public final PagerItemKey onProAction;
  /**
   * Captured when the row was bound, so a change in pro status is only seen after the next bind.
   */
  public final boolean isPro;
  
  public ProGateClickListener(boolean isPro, PagerItemKey onProAction, RouteButtonViewHolder context)
  {
    this.isPro = isPro;
    this.onProAction = onProAction;
    this.context = context;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (isPro)
    {
      // The pro path does nothing besides running the callback.
      onProAction.shape.invoke();
      return;
    }
    // The ToastManager is fetched from its holder with the row's context on each non-pro click.
    SingletonHolder toastHolder = ToastManager.holder;
    ItemViewHolder viewHolder = context;
    ((ToastManager)toastHolder.getInstance(viewHolder.requireContext())).show(new ToastManager.AlertState(ContextKt.getLocalizedString(R.string.you_need_to_be_pro_eta, ContextKt.getLocalizedContext(viewHolder.requireContext()))));
  }
}

/*
 * Click listener that runs the captured PagerItemKey's items callback on every click, whatever
 * view was clicked.
 */
package app.viewholders;

import android.view.View;

import app.lazy.keys.PagerItemKey;

public final class ShareClickListener
  implements View.OnClickListener
{
  public final PagerItemKey first;
  
  public ShareClickListener(PagerItemKey pagerItemKey)
  {
    first = pagerItemKey;
  }
  
  @Override
  public final void onClick(View view)
  {
    first.items.invoke();
  }
}

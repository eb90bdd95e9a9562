/*
 * Click listener that runs the captured PagerItemKey's pagerState callback on every click,
 * ignoring the clicked view.
 */
package app.viewholders;

import android.view.View;

import app.lazy.keys.PagerItemKey;

public final class RouteClickListener
  implements View.OnClickListener
{
  public final PagerItemKey first;
  
  public RouteClickListener(PagerItemKey pagerItemKey)
  {
    first = pagerItemKey;
  }
  
  @Override
  public final void onClick(View view)
  {
    first.pagerState.invoke();
  }
}

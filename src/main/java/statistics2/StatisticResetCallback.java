/*
 * Parse cloud-function callback that finishes resetting one user statistic. On success it zeroes
 * the stored preference for TOP_SPRINT or TOP_SPEED and posts zero on the matching statistics bus,
 * so listeners refresh. On failure it logs the ParseException under the resetStatistic label and
 * stores nothing.
 */
package statistics2;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.NoWhenBranchMatchedException;

import nl.talririx.fmcore.models.enums.UserStatistic;
import nl.talririx.fmcore.models.eventbuses.StatisticsBus;

import app.progress.PrefKeys;
import tripstats.TripStatisticsManager;

public final class StatisticResetCallback
  implements FunctionCallback
{
  public final FragmentContextWrapper owner;
  public final UserStatistic statistic;
  
  public StatisticResetCallback(FragmentContextWrapper owner, UserStatistic statistic)
  {
    this.owner = owner;
    this.statistic = statistic;
  }
  
  @Override
  public final void done(Object result, ParseException e)
  {
    FragmentContextWrapper context = owner;
    // Local values are changed only after the remote call reports no error.
    if (e == null)
    {
      TripStatisticsManager instance = TripStatisticsManager.getInstance();
      // A null statistic throws NullPointerException here.
      switch (statistic)
      {
      case TOP_SPRINT:
        // The sprint value is stored as a float but posted on its bus as a long 0.
        PrefKeys.fmProZerotohundred.putFloat(context, 0.0F);
        StatisticsBus.getBusSprintChanged().post(0L);
        return;
      case TOP_SPEED:
        // The speed value is stored and posted as an int 0.
        PrefKeys.fmProHighestSpeed.putInt(0, context);
        StatisticsBus.getBusHighestSpeedChanged().post(0);
        return;
      default:
        // Any other statistic throws even though the remote reset already succeeded.
        throw new NoWhenBranchMatchedException();
      }
    }
    ParseErrorHandler.logParseError(context, e, "resetStatistic");
  }
}

/*
 * Listener run once a context is available to an activity, used to trigger dependency injection.
 * kind selects the activity type: 0 casts to the onboarding activity and calls its inject, and any
 * other value treats it as the test activity.
 */
package app.talvera.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import hilttest.HiltTestActivityInjector;

import nl.talririx.features.talvera.onboarding.Hilt_TalveRaOnBoardingActivity;
import nl.talririx.fmx.activities.testing.HiltTestActivity;
import nl.talririx.fmx.activities.testing.Hilt_HiltTestActivity;

public final class ContextAvailableListener
  implements OnContextAvailableListener
{
  public final int kind;
  public final AppCompatActivity activity;

  public ContextAvailableListener(AppCompatActivity activity, int kind)
  {
    this.kind = kind;
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    switch (kind)
    {
    // Passing kind 0 with an activity of another type throws ClassCastException.
    case 0: 
      ((Hilt_TalveRaOnBoardingActivity)activity).inject();
      return;
    default:
      Hilt_HiltTestActivity testActivity = (Hilt_HiltTestActivity)activity;
      // The injected flag makes this branch run at most once per test activity, even if the
      // listener fires again.
      if (!testActivity.injected)
      {
        testActivity.injected = true;
        // The test activity's injector has nothing to inject.
        HiltTestActivityInjector injector = (HiltTestActivityInjector)testActivity.generatedComponent();
        HiltTestActivity hiltTestActivity = (HiltTestActivity)testActivity;
      }
      return;
    }
  }
}

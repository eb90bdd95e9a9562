/*
 * Wraps a case index and two bound objects as a no-argument function. Case 0 builds an animated
 * shape, and case 1 cancels work by id. Any other index handles a calendar-link request by
 * checking permission state and then updating the shared calendarState flow or asking for
 * READ_CALENDAR.
 */
package androidx.compose.material3.internal;

import android.Manifest;
import android.app.Activity;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import app.permissions.PermissionChecker;

import settings.CalendarSettingsViewModel;
import settings.ComposeLambdaHolder;

import kotlin.Unit;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class u implements Function0 {
  /**
   * 0 picks the shape case, 1 the cancel case, and any other value picks the calendar case.
   */
  public final int a;
  public final Object b_4;
  /**
   * Second bound object, such as a RoundedCornerShape, a UUID or an Activity, depending on a.
   */
  public final Object c;

  public u(final int kind, final Object first, final Object second) {
    this.a = kind;
    this.b_4 = first;
    this.c = second;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return AnimatedShapeKt.a((bd.h_2)b_4, (RoundedCornerShape)this.c);
      }

      case 1: {
        // b_4 is the work manager and c is the id of the work to cancel. The result of
        // CancelWorkRunnable.c is returned as is.
        return CancelWorkRunnable.c((WorkManagerImpl)b_4, (UUID)this.c);
      }

      default: {
        final CalendarSettingsViewModel self = (CalendarSettingsViewModel) b_4;
        final Activity activity = (Activity) c;
        final MutableStateFlow flow = self.calendarState;

        // Checked against the stored application, not the passed activity. When this returns true,
        // no request is made.
        if (self.hasCalendarPermission(self.application)) {
          final CalendarSettingsViewModel.CalendarUIState current = (CalendarSettingsViewModel.CalendarUIState) flow.getValue();
          final Object state = CalendarSettingsViewModel.CalendarLinkState.Denied.instance;
          // Dereferences the current value, so a null state throws before the flow is updated.
          current.getClass();
          final CalendarSettingsViewModel.CalendarUIState view = CalendarSettingsViewModel.CalendarUIState.of((CalendarSettingsViewModel.CalendarLinkState) state);
          flow.setValue(view);
        } else {
          final PermissionChecker checker = self.permissionChecker;
          // Dereferences the checker, so a null checker fails before any permission call.
          checker.getClass();
          // Applies only when permission is not held. If the system wants a rationale shown, the
          // link state becomes Unlinked and no request is sent.
          if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            final CalendarSettingsViewModel.CalendarUIState current = (CalendarSettingsViewModel.CalendarUIState) flow.getValue();
            final Object state = CalendarSettingsViewModel.CalendarLinkState.Unlinked.instance;
            current.getClass();
            final CalendarSettingsViewModel.CalendarUIState view = CalendarSettingsViewModel.CalendarUIState.of((CalendarSettingsViewModel.CalendarLinkState) state);
            flow.setValue(view);
          } else {
            // Callback object built from the view model with case 0 and handed to the checker
            // along with the request.
            final ComposeLambdaHolder holder = new ComposeLambdaHolder(self, 0);
            final String[] permissions = {Manifest.permission.READ_CALENDAR};
            // Reached only when permission is missing and no rationale is due. For example, on a
            // first-time request the result is a permission prompt instead of a state change.
            checker.requestPermissions(activity, permissions, holder);
          }
        }

        // Every calendar path ends here, whether the state changed or a request was sent.
        return Unit.INSTANCE;
      }
    }
  }
}

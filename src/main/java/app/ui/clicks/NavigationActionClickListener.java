package app.ui.clicks;

import android.view.View;

import androidx.navigation.serialization.a_2;

/**
 * Runs the navigation action, then closes the holder dialog.
 */
public final class NavigationActionClickListener implements View.OnClickListener {
    public final a_2 primaryAction;
    public final ChoiceDraggableDialog secondaryHolder;

    public NavigationActionClickListener(
        a_2 primaryAction, ChoiceDraggableDialog secondaryHolder) {
        this.primaryAction = primaryAction;
        this.secondaryHolder = secondaryHolder;
    }

    @Override
    public final void onClick(View view) {
        // closeAction runs only if primaryAction returns normally. If it throws, the dialog stays
        // open.
        primaryAction.invoke();
        secondaryHolder.closeAction.invoke();
    }
}

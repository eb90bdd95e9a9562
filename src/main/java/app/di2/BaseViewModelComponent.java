/*
 * Joins Hilt's activity-retained component interfaces into one abstract base with no members;
 * ViewModelComponent extends it and supplies the activity builder and the retained lifecycle.
 */
package app.di2;

public abstract class BaseViewModelComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

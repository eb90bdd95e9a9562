package app.di2;

/**
 * Only groups interfaces; ViewModelComponent supplies their methods.
 */
public abstract class BaseViewModelComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, b9.c_2.c_3, dagger.hilt.internal.GeneratedComponent {
}

package app.di2;

/**
 * Declares nothing itself; it only joins the interfaces for a subclass.
 */
public abstract class BaseSubcomponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

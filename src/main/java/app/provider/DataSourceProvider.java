package app.provider;

import app.navigate.auto.StartNavigationAutomaticallyUseCase;

/**
 * Implementations decide whether getStartNavigationAutomaticallyUseCase returns a shared or a new use case.
 */
public interface DataSourceProvider {
    StartNavigationAutomaticallyUseCase getStartNavigationAutomaticallyUseCase();
}

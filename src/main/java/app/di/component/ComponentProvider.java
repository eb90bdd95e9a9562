package app.di.component;

import app.listeners.ListProvider;

import javax.inject.Singleton;

public interface ComponentProvider {

    @Singleton
    ListProvider provideComponent2();
}

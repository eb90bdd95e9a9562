/*
 * Hilt base fragment for the export screen. A FragmentComponentManager is created lazily and at
 * most once, and a Hilt context wrapper replaces the plain fragment context for getContext and for
 * layout inflation. Both onAttach overloads build the wrapper before resolving the component, and
 * the injectedOnAttach flag stops that work from repeating on a later attach. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.syderel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;

public abstract class ExportHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public android.content.ContextWrapper componentContext;
    /**
     * The lock and the volatile manager field together support double-checked creation in
     * generatedComponent, so concurrent callers share one manager.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean injectedOnAttach = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Guarded by injectedOnAttach, so a second attach skips the component lookup.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            // Resolve the component once on first attach
            ExportCallback component = (ExportCallback) generatedComponent();
            ExportTripsFragment fragment = (ExportTripsFragment) this;
            component.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // A first attach, with no wrapper yet, always passes. A later attach passes only when the
        // wrapper's activity is the same one, otherwise checkState throws with the message shown.
        boolean sameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ExportCallback component = (ExportCallback) generatedComponent();
            ExportTripsFragment fragment = (ExportTripsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. The method then returns null unless the
        // injected flag was set when the wrapper was built, in which case it creates and returns
        // the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's own default factory, so ViewModels obtained by
        // default go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is built only once, from the context seen on that first call. The
            // injected flag is read from the same context at that moment.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt context wrapper, so views inflated for this fragment
        // see the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

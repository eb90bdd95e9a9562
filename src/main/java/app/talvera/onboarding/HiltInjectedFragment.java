/*
 * Base binding fragment that takes part in Hilt injection by routing its context, layout inflater
 * and view model factory through Hilt's fragment component manager. The first attach creates a
 * wrapped context and fetches the generated component once. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code inside the fragment sees the component.
 * The component manager is created lazily on first use and shared across threads through a
 * volatile field and a lock.
 */
package app.talvera.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOverviewFragment;

/**
 * Wraps the fragment's context in a component context and builds the component lazily. onAttach
 * casts this to TalveRaOnboardingOverviewFragment, so that must be the only subclass.
 */
public abstract class HiltInjectedFragment<VB extends ViewBinding>
        extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {

    /**
     * Read outside the lock in generatedComponent, so volatile makes a manager built by one thread
     * visible to the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injectedOnContext;
    public boolean injectedOnAttach;
    /**
     * Created once, on the first attach or first getContext call, and reused afterwards.
     */
    public ContextWrapper contextWrapper;

    public HiltInjectedFragment() {
        super();
        this.componentLock = new Object();
        this.injectedOnContext = false;
        this.injectedOnAttach = false;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled; getContext uses this flag to decide
            // what to return after detach.
            injectedOnContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context wrapper = contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity;
        // reattaching to a different activity fails the check.
        boolean idk = (wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity);
        Preconditions.checkState(idk, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag keeps the component lookup to one run, even when both onAttach overloads are
        // called for the same attach.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            // The component has nothing to inject into this fragment.
            TalveRaOnboardingComponent component = (TalveRaOnboardingComponent) generatedComponent();
            TalveRaOnboardingOverviewFragment fragment = (TalveRaOnboardingOverviewFragment) this;
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            TalveRaOnboardingComponent component = (TalveRaOnboardingComponent) generatedComponent();
            TalveRaOnboardingOverviewFragment fragment = (TalveRaOnboardingOverviewFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock after the first call, and the
        // second test inside stops two threads from each creating a manager.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, this returns null unless the fix is disabled; in that case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !injectedOnContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models created for this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a component wrapper, so views inflated from it can reach the
        // fragment's component.
        return defaultInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}

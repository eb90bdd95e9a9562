/*
 * Base for view-binding fragments that connects them to Hilt's fragment component. Both onAttach
 * overloads wrap the host context once through initContext, then fetch the generated component on
 * the first attach only. componentManager creates the FragmentComponentManager lazily under a
 * lock. getContext and onGetLayoutInflater hand out the wrapped context so that views and lookups
 * see the component, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.drararex.ui;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Set once by initContext and reused afterward; the check in onAttach(Activity) compares its
     * activity with the new host.
     */
    public android.content.ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Makes the component lookup run only on the first attach, even though both onAttach overloads
     * can be called.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            DraraRexEntryPoint component =
                    (DraraRexEntryPoint) generatedComponent();
            TripOverviewFragment fragment = (TripOverviewFragment) this;
            // only a null check on the component is left of the injection
            component.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would still hold a wrapper around the old
        // one, so that case fails here with an IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            DraraRexEntryPoint component =
                    (DraraRexEntryPoint) generatedComponent();
            TripOverviewFragment fragment = (TripOverviewFragment) this;
            // only a null check on the component is left of the injection
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the flag set in initContext
        // is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        // Runs only while componentContext is null, so the wrapper and contextInjected are fixed
        // by the first call.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapped context makes views inflated by this fragment
        // resolve the fragment's component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Abstract bottom-sheet dialog base that wires a view-binding dialog into Hilt by hand. The first
 * attach builds one Hilt-wrapped ContextWrapper, then resolves the generated component and casts
 * it to Hilt's FragmentEntryPoint. getContext, the cloned layout inflater and the default
 * ViewModel factory all go through that wrapper or component. The FragmentComponentManager is
 * created lazily with double-checked locking. initComponentContext reads the host context, so it
 * must follow super.onAttach.
 */
package app.galvivio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBottomSheetDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseBottomSheetDialog<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stores isFragmentGetContextFixDisabled; when true, getContext still returns the wrapper
     * after the base context has gone null.
     */
    public boolean contextCreated = false;
    /**
     * Volatile so the unlocked read in componentManager sees a manager that another thread
     * assigned under componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Guards both onAttach overloads, so the component is resolved once per instance, whichever
     * overload runs first.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolves the component; nothing else is injected.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // getClass() acts as a null check: a null component throws NullPointerException at
            // this point.
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper component = this.componentContext;
        // If a wrapper already exists, its activity must equal the incoming one; attaching to a
        // different activity makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(component == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolves the component; nothing else is injected.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The recheck inside the synchronized block keeps two racing threads from each building a
        // manager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, and after detach unless contextCreated is true,
        // rather than building a wrapper with no context.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater oldLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the Hilt wrapper for this fragment, not the plain
        // host context.
        return oldLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(oldLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; nothing here clears it, so it lives as long as
        // the fragment instance.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}

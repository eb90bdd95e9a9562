/*
 * Hilt plumbing for the odometer settings fragment. It lazily creates one
 * FragmentComponentManager, wraps the host context once, and on the first attach casts the
 * generated component to OdometerSettingInjector and this to TalveRaOdometerSettingFragment. The
 * context wrapper, the cloned layout inflater and the view model factory all go through Hilt, so
 * the subclass sees the component-aware versions. Each onAttach builds the wrapper before touching
 * the component.
 */
package app.talvera.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nl.talririx.features.talvera.main.settings.TalveRaOdometerSettingFragment;

/**
 * Hilt base for the odometer settings fragment. The cast in onAttach means only
 * TalveRaOdometerSettingFragment may extend it.
 */
public abstract class HiltOdometerSettingFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext becomes null.
     * It is set only once, from the FragmentGetContextFix flag.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attachment, and this flag limits the component check
     * to the first of them.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            OdometerSettingInjector injector = (OdometerSettingInjector) generatedComponent();
            // The casts throw ClassCastException if the component is not an
            // OdometerSettingInjector or a different class extends this base. getClass then throws
            // NullPointerException on a null component.
            TalveRaOdometerSettingFragment fragment = (TalveRaOdometerSettingFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity context) {
        super.onAttach(context);
        // Fails when a wrapper from an earlier attach belongs to a different activity, meaning the
        // same fragment instance was attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            OdometerSettingInjector injector = (OdometerSettingInjector) generatedComponent();
            TalveRaOdometerSettingFragment fragment = (TalveRaOdometerSettingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, and after detach unless contextReady is set, this returns null instead of
        // a wrapper.
        if (super.getContext() != null || this.contextReady) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper. Later calls keep it even if the host context
            // changes, which the check in onAttach(Activity) guards against.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}

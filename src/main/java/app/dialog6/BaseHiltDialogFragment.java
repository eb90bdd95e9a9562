/*
 * Base dialog fragment that wires Hilt injection into its lifecycle. Either onAttach overload
 * creates the context wrapper once, then injects the fragment through the generated component, at
 * most once per instance; the component manager behind it is created lazily under a lock.
 * getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, and view models come from
 * Hilt's fragment factory. Injection casts this to ReportOnTwoWhatsNewDialog, so only that
 * subclass can be attached.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Created lazily in #generatedComponent().
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    // Context wrapper around the host context, created lazily.
    public android.content.ContextWrapper componentManager;
    /**
     * Set by initComponentManager from the get-context fix flag; while true, getContext keeps
     * returning the wrapper even when the host context is gone.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Guards injection so a second onAttach, through either overload, does not inject again.
     */
    public boolean injectedFlag = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltFragmentInjector) generatedComponent()).inject((ReportOnTwoWhatsNewDialog) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentManager;
        // The first attach passes because no wrapper exists yet; after that, the existing wrapper
        // must resolve to the same activity, or this check throws.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((HiltFragmentInjector) generatedComponent()).inject((ReportOnTwoWhatsNewDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentCache;
    }

    @Override
    public final Context getContext() {
        // Before initComponentManager has run, or when the fix flag is false, a detached fragment
        // reports no context instead of a wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates {@link #componentManager} if it has not been done yet.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            // Built once from the first host context and reused on later attaches.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

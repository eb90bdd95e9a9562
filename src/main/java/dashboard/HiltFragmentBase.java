package dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;

// <editor-fold defaultstate="collapsed" desc="Generics">
public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="fields">
    public android.content.ContextWrapper hiltContext;
    /**
     * Volatile, so a manager written inside the lock is fully visible to the unlocked first check.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set once in initHiltContext from the base context. getContext consults it before attach.
     */
    public boolean contextAttached = false;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection block runs at most once per instance.
     */
    public boolean injected = false;
    // </editor-fold>



    // <editor-fold defaultstate="collapsed" desc="onAttach Fragment">
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because initHiltContext reads super.getContext().
        initHiltContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the casts of the component and the fragment remain.
            DashboardEntryPoint injector = (DashboardEntryPoint) generatedComponent();
            // These casts require this fragment to be a DashboardFragment and the component to be
            // a DashboardEntryPoint. Otherwise they throw ClassCastException.
            DashboardFragment fragment = (DashboardFragment) this;
            injector.getClass();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onAttach Activity">
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds only when no context is set yet or the existing one belongs to this same activity,
        // as the message describes.
        dagger.hilt.internal.Preconditions.checkState(
        this.hiltContext==null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.hiltContext)==activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initHiltContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the casts of the component and the fragment remain.
            DashboardEntryPoint injector = (DashboardEntryPoint) generatedComponent();
            DashboardFragment fragment = (DashboardFragment) this;
            injector.getClass();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GeneratedComponent interface">
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager==null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getContext Fragment">
    @Override
    public final Context getContext() {
        // Before attach, this returns null instead of building a context from a null base.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getDefaultViewModelProviderFactory">
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onGetLayoutInflater">
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater this fragment hands out is cloned with a FragmentContextWrapper built from the superclass
        // inflater.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Helpers">
    public final void initHiltContext() {
        // Built only once, so later calls keep the first base context even if super.getContext()
        // changes.
        if (this.hiltContext == null) {
            Context base = super.getContext();
            this.hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    // </editor-fold>

}

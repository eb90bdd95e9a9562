/*
 * Adds Hilt dependency wiring to a binding fragment. It wraps the host context in a
 * component-aware ContextWrapper and builds one FragmentComponentManager lazily under a lock. It
 * runs the injection step once when the fragment attaches. getContext, the layout inflater and the
 * default ViewModel factory all go through this wrapper and component, so they give wired results
 * only after onAttach has run. The wrapper is kept for the fragment's life and is checked against
 * the activity on every attach.
 */
package app.achievements.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;
import nl.talririx.controllers.fragments.achievements.AchievementFragment;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once by ensureComponentManager and then reused; onAttach(Activity) refuses a later
     * attach to a different activity.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * volatile so the null test outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock;
    /**
     * Set from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even while the host context is null.
     */
    public boolean contextCreated;

    /**
     * Guards the one-time injection step. Both onAttach overloads can run for one attach, because
     * the Context overload's super call reaches the Activity overload when the host is an
     * activity.
     */
    public boolean injected;

    public HiltFragmentBase()  {
        this.componentLock = new Object();
        this.injected = false;
        this.contextCreated = false;
    }
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null before attach, and after detach unless contextCreated was set.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt-annotated ViewModels and hands every other ViewModel to the
        // default factory passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // checkState throws IllegalStateException with this message when a wrapper already exists
        // for another activity, for example when a fragment is kept across an activity recreation.
        dagger.hilt.internal.Preconditions.checkState(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            AchievementDialogsEntryPoint scope = (AchievementDialogsEntryPoint) generatedComponent();
            AchievementFragment fragment = (AchievementFragment) this;
            scope.getClass();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            AchievementDialogsEntryPoint scope = (AchievementDialogsEntryPoint) generatedComponent();
            AchievementFragment fragment = (AchievementFragment) this;
            scope.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The same holder generatedComponent creates, made at most once under the lock.
        if (componentHolder == null) {
            synchronized (this.componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Base for a view-binding fragment that joins Hilt's fragment component. On attach it wraps the
 * host context once in a Hilt context wrapper, creates the component manager on first use and
 * casts the component to DevicePairingEntryPoint a single time. getContext, inflated views and the
 * default view-model factory all go through that wrapper or through Hilt. injectIfNeeded must come
 * before any read of the wrapper, which is why both onAttach overloads and getContext call it
 * first.
 */
package pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment;

public abstract class ProDeviceHiltBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set once by injectIfNeeded and not cleared in this class; onAttach(Activity) checks its
   * activity against a new one so the fragment cannot be carried to another host.
   */
  public android.content.ContextWrapper hiltContext;
  
  /**
   * Volatile so the double-checked read in componentManager() always sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = null;
  
  /**
   * Taken from the host context when the wrapper is built; when true, getContext still returns the
   * wrapper after the fragment's own context is gone.
   */
  public boolean disableGetContextFix = false;
  
  public final Object componentLock = new Object();
  
  /**
   * Makes the entry-point block run once, even though both onAttach overloads reach it.
   */
  public boolean injected = false;
  
  @Override
  @CallSuper
  public final void onAttach(Context paramContext) {
    // The framework's onAttach(Context) calls onAttach(Activity) when there is a host activity, so
    // that overload usually injects first and the block below is skipped.
    super.onAttach(paramContext);
    injectIfNeeded();
    if (!this.injected) {
      this.injected = true;
      // Throws ClassCastException unless the component implements DevicePairingEntryPoint; the
      // next cast needs this instance to be the concrete fragment type named there.
      DevicePairingEntryPoint baseMapOverlay = (DevicePairingEntryPoint)generatedComponent();
      TalririxDevicePairingProDeviceFragment talririxDevicePairingProDeviceFragment = (TalririxDevicePairingProDeviceFragment)this;
      // Nothing to inject; only the component is checked
      baseMapOverlay.getClass();
    } 
  }
  
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool = true;
    android.content.ContextWrapper componentContextWrapper = this.hiltContext;
    // The check fails only when a wrapper already exists and FragmentComponentManager.findActivity of it is not the new
    // activity. A first attach always passes.
    if (componentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) != paramActivity)
      bool = false; 
    // If the check fails, IllegalStateException is thrown before any wrapper or injection work.
    dagger.hilt.internal.Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!this.injected) {
      this.injected = true;
      DevicePairingEntryPoint baseMapOverlay = (DevicePairingEntryPoint)generatedComponent();
      TalririxDevicePairingProDeviceFragment talririxDevicePairingProDeviceFragment = (TalririxDevicePairingProDeviceFragment)this;
      baseMapOverlay.getClass();
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The outer test avoids locking once the manager exists; the inner test, under the lock, stops
    // two threads from each building one.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this); 
      }  
    return this.componentManager;
  }
  
  @Override
  public final Context getContext() {
    // A fragment with no context returns null while the flag is false; otherwise the wrapper is
    // created on demand and returned.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    injectIfNeeded();
    return this.hiltContext;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the normal one, so view models created without an explicit
    // factory can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final void injectIfNeeded() {
    // Guarded by the null test, so the wrapper and the flag are worked out once per instance; a
    // later host context leaves them as they are.
    if (this.hiltContext == null) {
      Context context = super.getContext();
      this.hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated by this fragment get a FragmentContextWrapper built over the inflater as their context.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

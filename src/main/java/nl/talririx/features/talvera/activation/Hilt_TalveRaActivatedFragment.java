/*
 * Base fragment that connects TalveRaActivatedFragment to Hilt. On attach it wraps the host
 * context in a component context and fetches the generated component once. That component is
 * served by a lazily created FragmentComponentManager. getContext and onGetLayoutInflater both
 * hand out Hilt context wrappers, and view models come from Hilt's fragment factory. The attach
 * order matters: initComponentContext reads super.getContext(), so it runs only after
 * super.onAttach.
 */
package nl.talririx.features.talvera.activation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseBindingFragment;

public abstract class Hilt_TalveRaActivatedFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Built once by initComponentContext and then reused. It stays null until the fragment first
    * attaches, or until getContext runs while a host context exists.
    */
   public android.content.ContextWrapper componentContext;
   /**
    * Taken from the FragmentGetContextFix flag. When true, getContext keeps returning the wrapper
    * even after super.getContext() has become null on detach.
    */
   public boolean contextInjected;
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   /**
    * Guards only the first creation of componentManager.
    */
   public final Object lock;
   /**
    * Shared by both onAttach overloads, so the component is fetched once even when both are
    * called.
    */
   public boolean injected;

   public Hilt_TalveRaActivatedFragment() {
      this.contextInjected = false;
      this.lock = new Object();
      this.injected = false;
   }

   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         // the component has no members to inject into this fragment
         TalveRaActivatedFragmentComponent component = (TalveRaActivatedFragmentComponent)this.generatedComponent();
         TalveRaActivatedFragment fragment = (TalveRaActivatedFragment)this;
      }

   }

   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // sameContext is false only when a component context already exists and FragmentComponentManager.findActivity of it is
      // not this activity.
      if (this.componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Dagger's Preconditions.checkState throws IllegalStateException with this message when
      // sameContext is false.
      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         // the component has no members to inject into this fragment
         TalveRaActivatedFragmentComponent component = (TalveRaActivatedFragmentComponent)this.generatedComponent();
         TalveRaActivatedFragment fragment = (TalveRaActivatedFragment)this;
      }

   }

   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile read skips the lock once the manager exists, and the
      // inner check stops two racing first calls from each creating one.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   public final Context getContext() {
      // Returns null only while there is no host context and the flag was false when the wrapper
      // was made. Otherwise it ensures the wrapper exists and returns it.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so view models Hilt does not provide still fall back to it.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // Only the first call builds the wrapper. Later calls keep it even if the host context
      // changes, which is why onAttach(Activity) checks that the activity is the same.
      if (this.componentContext == null) {
         // Must run after attach: before that, super.getContext() is null and there is nothing to
         // wrap.
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get a FragmentContextWrapper context built from the inflater and this
      // fragment.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}

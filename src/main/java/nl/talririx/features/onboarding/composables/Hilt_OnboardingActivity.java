/*
 * Base activity that connects the onboarding activity to Hilt. It lazily creates one
 * ActivityComponentManager, and both generatedComponent and componentManager go through it. View
 * models are built with Hilt's activity factory. The SavedStateHandleHolder is fetched in
 * onCreate, handed the creation extras when it reports itself invalid, and cleared in onDestroy.
 */
package nl.talririx.features.onboarding.composables;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import app.onboarding.OnboardingContextListener;

public abstract class Hilt_OnboardingActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
   public SavedStateHandleHolder viewModelHelper;
   public volatile ActivityComponentManager componentManager;
   /**
    * Guards only the first creation of componentManager in getComponentManager.
    */
   public final Object lock = new Object();
   public boolean injected = false;

   public Hilt_OnboardingActivity() {
      this.addOnContextAvailableListener(new OnboardingContextListener(this));
   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so view models Hilt does not provide still fall back to it.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // This runs after super.onCreate. Creation extras are passed only when viewModelHelper.isInvalid()
      // returns true.
      this.viewModelHelper = this.getComponentManager().getSavedStateHandleHolder();
      if (this.viewModelHelper.isInvalid()) {
         this.viewModelHelper.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public final void onDestroy() {
      super.onDestroy();
      // Read into a local because viewModelHelper stays null if onCreate never reached the
      // assignment, and clear() must then be skipped.
      SavedStateHandleHolder helper = this.viewModelHelper;
      if (helper != null) {
         helper.clear();
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
     // Delegates, so both accessors return the same manager instance.
     return getComponentManager();
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking: the volatile read avoids the lock once the manager exists, and the
      // second check inside the lock stops two threads that race on the first call from each
      // creating a manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }
}

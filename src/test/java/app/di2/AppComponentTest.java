package app.di2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.dialogs.UnlockExtraDialogViewModel;
import config.ConfigModule;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dispatchers.DispatchersModule;
import lifecycle.LifecycleModule;
import markers.NorsavexStabilityMarker;
import stability.StabilityMarker;
import storage.StorageModule;
import suggestion.SuggestModule;

/**
 * TalririxApplication and the app's Hilt activities do not compile yet: ComponentApplication
 * reproduces Hilt_TalririxApplication's component supplier, and a plain activity gets its component
 * through Hilt's own managers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppComponentTest.ComponentApplication.class)
public class AppComponentTest {
    public static class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
        final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponent(
                new ApplicationContextModule(this), new ConfigModule(), new StorageModule(), new StabilityMarker(),
                new app.stability2.StabilityMarker(), new NorsavexStabilityMarker(), new DispatchersModule(),
                new SuggestModule(), new app.stability3.ComposeStabilityMarker(), new domain.model.StabilityMarker(),
                new app.stability4.StabilityMarker(), new LifecycleModule()));

        @Override
        public ApplicationComponentManager componentManager() {
            return componentManager;
        }

        @Override
        public Object generatedComponent() {
            return componentManager.generatedComponent();
        }
    }

    @Test
    public void applicationHoldsOneComponentForItsEntryPoints() {
        ComponentApplication application = (ComponentApplication) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) application.generatedComponent();

        assertSame(component, EntryPointAccessors.fromApplication(application,
                ServiceComponentManager.ServiceComponentBuilderEntryPoint.class));
        assertSame(application, component.application());
    }

    @Test
    public void activityComponentComesThroughTheRetainedComponent() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityComponentManager manager = new ActivityComponentManager(activity);

        ActivityInjector injector = (ActivityInjector) manager.generatedComponent();
        FeatureComponent fragmentComponent = injector.fragmentComponentBuilder().fragment(new Fragment()).build();

        assertSame(injector, manager.generatedComponent());
        assertSame(activity.getApplication(), injector.appComponent.application());
        assertSame(injector, fragmentComponent.activityInjector);
    }

    @Test
    public void hiltViewModelIsBuiltWithItsConstructorArguments() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityInjector injector = (ActivityInjector) new ActivityComponentManager(activity).generatedComponent();
        ViewModelProvider.Factory factory = new HiltViewModelFactory(injector.getViewModelKeys(),
                activity.getDefaultViewModelProviderFactory(), injector.getViewModelComponentBuilder());

        // The activity's plain factory can't call this constructor; only the component can.
        UnlockExtraDialogViewModel viewModel = new ViewModelProvider(activity.getViewModelStore(), factory,
                activity.getDefaultViewModelCreationExtras()).get(UnlockExtraDialogViewModel.class);

        assertNotNull(viewModel.getUiState().getValue());
    }
}

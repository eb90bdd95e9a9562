/*
 * Checks the dependency container against Hilt's own managers and entry points. It covers the
 * application's generated component and the activity component that ActivityComponentManager
 * returns, along with a fragment component built from that activity component. It also covers a
 * view model made through HiltViewModelFactory and the fields MainActivity receives when created.
 * Each test gets the components the way Hilt's code does, by casting what a manager returns to
 * AppComponent or ActivityInjector.
 */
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

import app.ui.dialogs.UnlockExtraDialogViewModel;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import nl.talririx.fmx.activities.main.MainActivity;

/** The app's DI container as TalririxApplication (the manifest's application) builds it, reached through Hilt's own managers. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Test
    public void applicationHoldsOneComponentForItsEntryPoints() {
        Application application = RuntimeEnvironment.getApplication();
        // The cast holds only if the running application implements
        // GeneratedComponentManagerHolder and its component is an AppComponent; otherwise the test
        // fails with a ClassCastException.
        AppComponent component = (AppComponent) ((GeneratedComponentManagerHolder) application).generatedComponent();

        // Hilt's entry-point accessor must hand back this very instance, not a second component.
        assertSame(component, EntryPointAccessors.fromApplication(application,
                ServiceComponentManager.ServiceComponentBuilderEntryPoint.class));
        assertSame(application, component.application());
    }

    @Test
    public void activityComponentComesThroughTheRetainedComponent() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityComponentManager manager = new ActivityComponentManager(activity);

        // The manager's component is the ActivityInjector; its fragment builder takes a Fragment
        // before build().
        ActivityInjector injector = (ActivityInjector) manager.generatedComponent();
        FeatureComponent fragmentComponent = injector.fragmentComponentBuilder().fragment(new Fragment()).build();

        // A second call must return the same injector, so the activity's component is kept rather
        // than built again.
        assertSame(injector, manager.generatedComponent());
        assertSame(activity.getApplication(), injector.appComponent.application());
        // The fragment component holds the activity injector whose builder made it.
        assertSame(injector, fragmentComponent.activityInjector);
    }

    @Test
    public void hiltViewModelIsBuiltWithItsConstructorArguments() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityInjector injector = (ActivityInjector) new ActivityComponentManager(activity).generatedComponent();
        // The factory takes the component's view-model keys, the activity's default factory for
        // classes without a key, and the builder of the view-model component.
        ViewModelProvider.Factory factory = new HiltViewModelFactory(injector.getViewModelKeys(),
                activity.getDefaultViewModelProviderFactory(), injector.getViewModelComponentBuilder());

        // The activity's plain factory can't call this constructor; only the component can.
        UnlockExtraDialogViewModel viewModel = new ViewModelProvider(activity.getViewModelStore(), factory,
                activity.getDefaultViewModelCreationExtras()).get(UnlockExtraDialogViewModel.class);

        // A non-null first UI state shows the view model was built and its state set.
        assertNotNull(viewModel.getUiState().getValue());
    }

    @Test
    public void activityGetsItsInjectedFieldsWhenCreated() {
        // setup() takes the activity through creation, which is where its fields are injected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.featureProvider);
        assertNotNull(activity.logger);
    }
}

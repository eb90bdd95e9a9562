/*
 * Closed set of menu navigation targets: an abstract route getter with three singleton subclasses,
 * each returning a fixed route string.
 */
package app.menu4;

import androidx.compose.runtime.internal.StabilityInferred;

@kotlinx.serialization.Serializable
@StabilityInferred(parameters = 1)
public abstract class MenuDestination {
    /**
     * Routes are plain literals, and ProfileScreenTransition navigates with the string "profile"
     * directly, so renaming Profile's route means changing that call too.
     */
    public abstract String getRoute();

    @StabilityInferred(parameters = 1)
    public static final class Dash extends MenuDestination {
        public static final MenuDestination.Dash INSTANCE = new MenuDestination.Dash();

        @Override
        public final String getRoute() {
            return "dash";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Home extends MenuDestination {
        public static final MenuDestination.Home INSTANCE = new MenuDestination.Home();

        @Override
        public final String getRoute() {
            return "home";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Profile extends MenuDestination {
        public static final MenuDestination.Profile INSTANCE = new MenuDestination.Profile();

        @Override
        public final String getRoute() {
            return "profile";
        }
    }
}

/*
 * Extends LaunchTaskManager and exposes a static CREATOR, a SingletonHolder subclass whose creator
 * function is a new LaunchTasksFactory.
 */
package app.model.schema;

import androidx.compose.runtime.internal.StabilityInferred;

import app.lazy.SingletonHolder;
import kotlin.jvm.functions.Function1;
import launch.LaunchTaskManager;

@StabilityInferred(parameters = 0)
public final class SchemaDescriptor extends LaunchTaskManager {

    /**
     * CREATOR gives LaunchTasksFactory.INSTANCE to SingletonHolder as the function that builds the
     * LaunchTaskManager.
     */
    public static final Creator CREATOR = new Creator(new LaunchTasksFactory());

    public static final class Creator extends SingletonHolder<LaunchTaskManager> {

        /**
         * Only forwards the function to SingletonHolder's constructor; whatever building or
         * caching happens is done there.
         */
        public Creator(Function1 creator) {
            super(creator);
        }
    }
}

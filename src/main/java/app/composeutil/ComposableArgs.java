package app.composeutil;

import kotlin.jvm.internal.Intrinsics;

/**
 * The argument checks a navigation-compose route content makes on entry (app.menu4's route contents): its
 * receiver scope and back stack entry must not be null; the change flags are handed back unboxed.
 */
public final class ComposableArgs {
    private ComposableArgs() {
    }

    public static int unboxChecked(Integer changed, Object receiver, String receiverName, Object argument, String argumentName) {
        Intrinsics.checkNotNullParameter(receiver, receiverName);
        Intrinsics.checkNotNullParameter(argument, argumentName);
        return changed.intValue();
    }
}

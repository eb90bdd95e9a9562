/*
 * Holds ten composable lambdas as static fields. Each is built once, when the class is first
 * loaded, through composableLambdaInstance with a fixed key and tracking off, so every caller
 * shares the same instance.
 */
package ui.listitem;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import settings.compose.NotificationsItemLambda;
import settings.compose.SettingsEntryLambda;

import notification.NotificationHandler;

public final class ComposableSingletons {
    public static final ComposableLambda notificationsItem = ComposableLambdaKt.composableLambdaInstance(1377187011, false, new NotificationsItemLambda(1));
    public static final ComposableLambda settingsEntry = ComposableLambdaKt.composableLambdaInstance(1491628268, false, new SettingsEntryLambda(1));
    public static final ComposableLambda permissionDenied = ComposableLambdaKt.composableLambdaInstance(2102919453, false, new PermissionDeniedAction());
    public static final ComposableLambda mapOverlay = ComposableLambdaKt.composableLambdaInstance(-1028466658, false, new MapOverlay());
    public static final ComposableLambda reportListLayout = ComposableLambdaKt.composableLambdaInstance(135114527, false, new ReportListLayout());
    /**
     * searchIcon, headerSearchIcon and iconLambda all draw the same search icon; their keys equal
     * the trace keys used inside SearchIconComposable, HeaderSearchIconComposable and
     * ComposableLambdaFactory case 0.
     */
    public static final ComposableLambda searchIcon = ComposableLambdaKt.composableLambdaInstance(1298695712, false, new SearchIconComposable());
    public static final ComposableLambda headerSearchIcon = ComposableLambdaKt.composableLambdaInstance(-1832690399, false, new HeaderSearchIconComposable());
    public static final ComposableLambda notificationHandler = ComposableLambdaKt.composableLambdaInstance(-669109214, false, new NotificationHandler(2));
    /**
     * Id 0 selects the search-icon body of ComposableLambdaFactory; the factory's other ids are
     * not used in this holder.
     */
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(494471971, false, new ComposableLambdaFactory(0));
    public static final ComposableLambda lazyGrid = ComposableLambdaKt.composableLambdaInstance(1358045374, false, new androidx.compose.foundation.lazy.grid.c0_2(2));
}

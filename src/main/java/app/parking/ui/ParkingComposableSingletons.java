/*
 * Keeps one shared ComposableLambda per piece of UI content, so each is created once when the
 * class loads and reused across compositions instead of being reallocated on every recomposition.
 * Each field pairs a fixed integer key with its content object, and false turns tracking off for
 * that lambda.
 */
package app.parking.ui;

import androidx.compose.foundation.lazy.grid.g0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.j0_2;

public final class ParkingComposableSingletons {
    /**
     * Keys must stay unique and unchanged, because Compose uses them to identify the group;
     * changing a key would drop remembered state tied to it.
     */
    public static final ComposableLambda lambda1854876437 = ComposableLambdaKt.composableLambdaInstance(1854876437, false, new ZoneCodeTextField());
    public static final ComposableLambda lambda42172184 = ComposableLambdaKt.composableLambdaInstance(42172184, false, new j0_2(1));
    /**
     * For a negative key, the field name drops the minus sign; for example, key -444300981 backs
     * lambda444300981.
     */
    public static final ComposableLambda lambda444300981 = ComposableLambdaKt.composableLambdaInstance(-444300981, false, new ParkingSheetLambdas(0));
    public static final ComposableLambda lambda1782985025 = ComposableLambdaKt.composableLambdaInstance(1782985025, false, new ComposableTextLambda(0));
    public static final ComposableLambda lambda1120976034 = ComposableLambdaKt.composableLambdaInstance(-1120976034, false, new g0_2(1));
    public static final ComposableLambda lambda355645109 = ComposableLambdaKt.composableLambdaInstance(-355645109, false, new AnimatedCloseIcon());
    public static final ComposableLambda lambda436470046 = ComposableLambdaKt.composableLambdaInstance(-436470046, false, new CalendarIconItem());
    public static final ComposableLambda lambda1102728305 = ComposableLambdaKt.composableLambdaInstance(-1102728305, false, new AddButtonItem());
    public static final ComposableLambda lambda367682101 = ComposableLambdaKt.composableLambdaInstance(-367682101, false, new CarItemContent());
    public static final ComposableLambda lambda239410559 = ComposableLambdaKt.composableLambdaInstance(-239410559, false, new CreditCardItemContent());
    public static final ComposableLambda lambda1298191594 = ComposableLambdaKt.composableLambdaInstance(1298191594, false, new ItemContent(0));
    public static final ComposableLambda lambda34607607 = ComposableLambdaKt.composableLambdaInstance(-34607607, false, new ParkingContentItemLambda());
    public static final ComposableLambda lambda1367406808 = ComposableLambdaKt.composableLambdaInstance(-1367406808, false, new ItemContentLambda(0));
    public static final ComposableLambda lambda1617954251 = ComposableLambdaKt.composableLambdaInstance(1617954251, false, new QuestionIconItem());
    public static final ComposableLambda lambda1047644151 = ComposableLambdaKt.composableLambdaInstance(-1047644151, false, new OpenInNewIconItem());
    public static final ComposableLambda lambda1492149434 = ComposableLambdaKt.composableLambdaInstance(-1492149434, false, new CrossIconRowContent());
    public static final ComposableLambda lambda171975606 = ComposableLambdaKt.composableLambdaInstance(171975606, false, new ParkingSheetPreview());
    /**
     * All eighteen instances are built together, in declaration order, the first time any field of
     * this class is read.
     */
    public static final ComposableLambda lambda1572933506 = ComposableLambdaKt.composableLambdaInstance(-1572933506, false, new ParkingBottomSheetContentPreview());
}

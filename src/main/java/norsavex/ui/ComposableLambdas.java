/*
 * Holds one ComposableLambda per composable body. Each is created once during static
 * initialisation by composableLambdaInstance, with a fixed integer key and a tracking flag of
 * false. Callers share these instances instead of allocating a new lambda per composition. Each
 * entry's key is fixed, and the last one must stay equal to the trace key used inside
 * NorsavexPreview.
 */
package norsavex.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.defaults.ClipOrIconLambda;
import app.compose.defaults.NorsavexRowLambda;
import app.composables4.ComposableLambdaFactory;
import app.ui.composables2.TitleLambda;

/** Static registry of the module's @Composable lambdas. */
public final class ComposableLambdas {
    /**
     * Several bodies come from other packages and take an int selector, here 1; what that value
     * selects is decided inside those classes.
     */
    public static final ComposableLambda norsavexRowLambda = ComposableLambdaKt.composableLambdaInstance(-1637177017, false, new NorsavexRowLambda(1));
    public static final ComposableLambda nextIconLambda = ComposableLambdaKt.composableLambdaInstance(1628618441, false, new NextIconLambda());
    public static final ComposableLambda carIconLambda = ComposableLambdaKt.composableLambdaInstance(-1074907714, false, new CarIconLambda());
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(2036673864, false, new TitleLambda(1));
    public static final ComposableLambda invoiceIconLambda = ComposableLambdaKt.composableLambdaInstance(-1378765249, false, new InvoiceIconLambda());
    public static final ComposableLambda emptyRowItemLambda = ComposableLambdaKt.composableLambdaInstance(172889280, false, new EmptyRowItemLambda());
    public static final ComposableLambda openInNewIconLambda = ComposableLambdaKt.composableLambdaInstance(1724543809, false, new OpenInNewIconLambda());
    public static final ComposableLambda questionIconLambda = ComposableLambdaKt.composableLambdaInstance(-1893901414, false, new QuestionIconLambda());
    /**
     * nextIconContent and nextIconLambda are separate entries, with different keys and different
     * body classes.
     */
    public static final ComposableLambda nextIconContent = ComposableLambdaKt.composableLambdaInstance(-437582180, false, new NextIconContent());
    public static final ComposableLambda clipOrIconLambda = ComposableLambdaKt.composableLambdaInstance(733856556, false, new ClipOrIconLambda(1));
    public static final ComposableLambda factoryLambda = ComposableLambdaKt.composableLambdaInstance(-1229225306, false, new ComposableLambdaFactory(1));
    /**
     * The key matches the traceEventStart key inside NorsavexPreview.
     */
    public static final ComposableLambda norsavexPreview = ComposableLambdaKt.composableLambdaInstance(-719525316, false, new NorsavexPreview());
}

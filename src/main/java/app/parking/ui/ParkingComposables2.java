/*
 * Holds fifteen shared composable lambdas. Each is created once, when the class is initialised, by
 * wrapping a body object in composableLambdaInstance with a fixed key and tracking turned off.
 * Because they are static finals, every user shares the same instance and can pass it as a content
 * slot without a new allocation per composition.
 */
package app.parking.ui;

import androidx.compose.material.le;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.PaddingSwitchLambda;
import app.ui.compose.PreviewLambda;

final public class ParkingComposables2 {
    /**
     * The first argument is the lambda's key, the false argument disables tracking, and the body
     * object supplies what is drawn. Changing a key changes the group identity that Compose
     * records for that lambda.
     */
    public static final ComposableLambda placeholderContent = ComposableLambdaKt.composableLambdaInstance(-1278407891, false, new PaddingSwitchLambda(1));
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(594852973, false, new SwitchableComposableLambda(0));
    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(-1683223940, false, new CarIconItemLambda());
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(434452887, false, new CreditCardIconItemLambda());
    public static final ComposableLambda rowContent = ComposableLambdaKt.composableLambdaInstance(-476426856, false, new TextItemContent());
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(-1136040481, false, new ParkingLogoItem());
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-922423395, false, new EditActionLabel());
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-151903647, false, new ParkingDetailsBottomSheetLambda());
    public static final ComposableLambda chipContent = ComposableLambdaKt.composableLambdaInstance(312286509, false, new PreviewLambda(1));
    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(546594551, false, new androidx.compose.ui.text.p0_2(1));
    /**
     * Its key equals the trace key inside ParkingDetailsSheetPreview, so if one is changed the
     * other should stay in step.
     */
    public static final ComposableLambda detailsPreviewContent = ComposableLambdaKt.composableLambdaInstance(2055739292, false, new ParkingDetailsSheetPreview());
    public static final ComposableLambda dividerContent = ComposableLambdaKt.composableLambdaInstance(-853974650, false, new le(1));
    public static final ComposableLambda listItemContent = ComposableLambdaKt.composableLambdaInstance(2032195834, false, new ParkingDetailsPreviewContent());
    public static final ComposableLambda emptyStateContent = ComposableLambdaKt.composableLambdaInstance(733578614, false, new ParkingDetailsPreviewLambda());
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-464804454, false, new PreviewSingletonLambda(0));
}

package app.guard;

import android.content.Context;
import android.content.ContextWrapper;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

/**
 * Every query takes the caller's Context. The is methods give a boolean at call time, the observe
 * methods return a g_2 of Boolean, and two getters return an AlertSignalTypes.
 */
public interface DriveFeatures {
    boolean isFeature1(Context context);
    AlertSignalTypes getFeatureType2(Context context);
    boolean isFeature3(Context context);
    boolean isFeature4(Context context);
    boolean isFeature5(Context context);
    Flow<Boolean> observeFeature6(Context context);
    boolean isFeature7(Context context);
    boolean isFeature8(Context context);
    boolean isFeature9(Context context);
    boolean isFeature10(Context context);
    boolean isFeature11(Context context);
    AlertSignalTypes getFeatureType12(Context context);
    boolean isFeature13(Context context);
    boolean isFeature14(Context context);
    /**
     * This query alone takes a ContextWrapper, so a plain Context cannot be passed here.
     */
    boolean isFeature15(ContextWrapper contextWrapper);
    boolean isFeature16(Context context);
    boolean isFeature17(Context context);
    boolean isFeature18(Context context);
    boolean isFeature19(Context context);
    boolean isFeature20(Context context);
    boolean isFeature21(Context context);
    boolean isFeature22(Context context);
    boolean isFeature23(Context context);
    boolean isFeature24(Context context);
    boolean isFeature25(Context context);
    boolean isFeature26(Context context);
    boolean isFeature27(Context context);
    Flow<Boolean> observeFeature28(Context context);
    boolean isFeature29(Context context);
    boolean isFeature30(Context context);
    Flow<Boolean> observeFeature31(Context context);
    boolean isFeature32(Context context);
    boolean isFeature33(Context context);
    boolean isFeature34(Context context);
    boolean isFeature35(Context context);
    boolean isFeature36(Context context);
    boolean isFeature37(Context context);
    boolean isFeature38(Context context);
    boolean isFeature39(Context context);
    boolean isFeature40(Context context);
    boolean isFeature41(Context context);
    boolean isFeature42(Context context);
    boolean isFeature43(Context context);
    boolean isFeature44(Context context);
    Flow<Boolean> observeFeature45(Context context);
    boolean isFeature46(Context context);
}

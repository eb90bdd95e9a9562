/*
 * Holds the generated styleable arrays under fixed names, so the custom views can pass them to
 * obtainStyledAttributes and read values by literal index. Each field refers to the same array
 * object as its R.styleable field, because assigning an array copies only the reference. The
 * indices stay valid only while each declare-styleable keeps its attrs in the order their names
 * give.
 */
package app.resources;

import rge.tech.usuarios.R;

/**
 * Attribute arrays the custom views read by literal index. Each is the generated array of the view's
 * declare-styleable in res/values/attrs.xml, whose attrs are named <view>_<index>_<role> so that the array
 * keeps that index order.
 */
public final class StyleableAttrs {
    /**
     * The class holds only static fields, so nothing creates an instance.
     */
    private StyleableAttrs() {
    }

    public static final int[] RoadView = R.styleable.RoadView;
    public static final int[] MultiSizeTextView = R.styleable.MultiSizeTextView;
    /**
     * The field name differs from the styleable's name, so callers must use SPEED_ADVICE_SIGN.
     */
    public static final int[] SPEED_ADVICE_SIGN = R.styleable.SpeedAdviceSign;
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int[] GradientTextView = R.styleable.GradientTextView;
    public static final int[] ColoredLabel = R.styleable.ColoredLabel;
    public static final int[] CustomTitleSnackBar = R.styleable.CustomTitleSnackBar;
    public static final int[] CustomActionSnackBar = R.styleable.CustomActionSnackBar;
    public static final int[] NightmodeMultiSizeTextView = R.styleable.NightmodeMultiSizeTextView;
    public static final int[] NightmodeConstraintLayout = R.styleable.NightmodeConstraintLayout;
    /**
     * Here too, callers must use the field name, not NightmodeLinearLayout.
     */
    public static final int[] NIGHTMODE_LINEAR_LAYOUT_ATTRS = R.styleable.NightmodeLinearLayout;
    public static final int[] NightmodeView = R.styleable.NightmodeView;
    public static final int[] NightmodeRelativeLayout = R.styleable.NightmodeRelativeLayout;
    public static final int[] NightmodeTextView = R.styleable.NightmodeTextView;
    public static final int[] NightmodeNestedScrollView = R.styleable.NightmodeNestedScrollView;
    public static final int[] NIGHTMODE_IMAGE_VIEW_ATTRS = R.styleable.NightmodeImageView;
    /**
     * The field named attrs holds the ActiveAlertView array.
     */
    public static final int[] attrs = R.styleable.ActiveAlertView;
    public static final int[] hudToastView = R.styleable.HUDToastView;
}

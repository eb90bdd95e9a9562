/*
 * Supplies int arrays of attribute ids for reading styled attributes: fifty-one groups built from
 * raw numeric ids or named R.attr entries, then fields that point at arrays R.styleable already
 * generates. A reader passes one array to an attribute lookup and then reads each value by its
 * position, so the order of each array is its contract with the view that reads it. Nothing is
 * computed; every field is set once during class initialization and shared by all callers.
 */
package app.di2;

import rge.tech.usuarios.R;

// Attribute id arrays used for styled attribute lookups.
public final class StyleableIds {
	/**
	 * Every all-numeric group in this class lists its ids in ascending order; entry i is read back
	 * at index i, so here index 0 is 2130968782 and index 4 is 2130970546.
	 */
	public static final int attrGroup1[] = {
			2130968782,
			2130969409,
			2130970333,
			2130970469,
			2130970546,
	};

	/**
	 * public static final fixes only the reference: all callers share this one array, and a write
	 * to any element is seen by every reader.
	 */
	public static final int attrGroup2[] = {
			2130968871,
	};

	public static final int attrGroup3[] = {
			2130968929,
	};

	/**
	 * Named groups use R.attr constants, so their values follow the generated R class; positions
	 * are still fixed by the listing, with collapsedTitleColor at 0 and scrimColor at 1.
	 */
	public static final int attrGroup4[] = {
			R.attr.collapsedTitleColor,
			R.attr.scrimColor,
	};

	/**
	 * 2130969409 is also in attrGroup1, at index 1; here it sits at index 0, so the same attribute
	 * is read at different positions depending on the array used.
	 */
	public static final int attrGroup5[] = {
			2130969409,
			2130970403,
			2130970588,
	};

	public static final int attrGroup6[] = {
			2130969133,
			2130969617,
			2130970469,
	};

	public static final int attrGroup7[] = {
			2130969345,
			2130969347,
			2130970549,
	};

	public static final int attrGroup8[] = {
			2130968789,
			2130968791,
			2130969615,
			2130970548,
	};

	public static final int attrGroup9[] = {
			2130969079,
			2130969346,
			2130969348,
			2130969937,
			2130970550,
	};

	/**
	 * Day entries come before night entries, so indices 0 and 2 hold the drawables and 1 and 3
	 * hold the foreground colors.
	 */
	public static final int attrGroup10[] = {
			R.attr.dayDrawable,
			R.attr.dayForegroundColor,
			R.attr.nightDrawable,
			R.attr.nightForegroundColor,
	};

	public static final int attrGroup11[] = {
			R.attr.dayCardColor,
			R.attr.nightCardColor,
	};

	/**
	 * Ten entries: the five day attributes at indices 0 to 4, then the five night ones at 5 to 9
	 * in the same role order, so a night index is its day index plus 5, e.g. dayIconTint at 2 and
	 * nightIconTint at 7.
	 */
	public static final int attrGroup12[] = {
			R.attr.dayTint,
			R.attr.dayBackgroundColor,
			R.attr.dayIconTint,
			R.attr.dayNavigationIcon,
			R.attr.dayForegroundColor,
			R.attr.nightTint,
			R.attr.nightBackgroundColor,
			R.attr.nightIconTint,
			R.attr.nightNavigationIcon,
			R.attr.nightForegroundColor,
	};

	public static final int attrGroup13[] = {
			R.attr.dayButtonTint,
			R.attr.dayColor,
			R.attr.nightButtonTint,
			R.attr.nightColor,
	};

	public static final int attrGroup14[] = {
			R.attr.dayForegroundColor,
			R.attr.nightForegroundColor,
	};

	/**
	 * Same four entries in the same order as attrGroup17, 20, 21, 27 and 31, but each is a
	 * distinct array object, so editing one leaves the others unchanged.
	 */
	public static final int attrGroup15[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	/**
	 * Twelve entries not grouped by day and night: the day colors at 0 and 1, the eight npi
	 * attributes at 2 to 9, and the night colors at 10 and 11.
	 */
	public static final int attrGroup16[] = {
			R.attr.daySecondaryColor,
			R.attr.dayPrimaryColor,
			R.attr.npiAnimationColorDuration,
			R.attr.npiAnimationType,
			R.attr.npiAutoVisibility,
			R.attr.npiAnimationDuration,
			R.attr.npiInteractiveAnimation,
			R.attr.npiOrientation,
			R.attr.npiRadius,
			R.attr.npiRtlMode,
			R.attr.nightSecondaryColor,
			R.attr.nightPrimaryColor,
	};

	public static final int attrGroup17[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	/**
	 * Differs from attrGroup36 only at indices 0 and 3 (2130969075 and 2130969932 against
	 * 2130969074 and 2130969931), so reading with one in place of the other gives different
	 * attributes at those two positions.
	 */
	public static final int attrGroup18[] = {
			2130969075,
			2130969079,
			2130969087,
			2130969932,
			2130969937,
			2130969945,
	};

	public static final int attrGroup19[] = {
			2130968747,
			2130969098,
			2130969122,
			2130969194,
			2130969227,
			2130969230,
			2130969394,
			2130969450,
			2130969939,
			2130969956,
			2130970014,
			2130970469,
	};

	public static final int attrGroup20[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	public static final int attrGroup21[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	public static final int attrGroup22[] = {
			2130968626,
			2130969074,
			2130969080,
			2130969099,
			2130969931,
			2130969938,
			2130969957,
			2130970291,
	};

	public static final int attrGroup23[] = {
			2130969074,
			2130969079,
			2130969081,
			2130969082,
			2130969084,
			2130969085,
			2130969086,
			2130969931,
			2130969937,
			2130969939,
			2130969940,
			2130969942,
			2130969943,
			2130969944,
	};

	public static final int attrGroup24[] = {
			2130969079,
			2130969107,
			2130969933,
			2130969937,
	};

	/**
	 * Identical in content and order to attrGroup13.
	 */
	public static final int attrGroup25[] = {
			R.attr.dayButtonTint,
			R.attr.dayColor,
			R.attr.nightButtonTint,
			R.attr.nightColor,
	};

	public static final int attrGroup26[] = {
			R.attr.dayBackgroundColor,
			R.attr.dayForegroundColor,
			R.attr.nightBackgroundColor,
			R.attr.nightForegroundColor,
	};

	public static final int attrGroup27[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	public static final int attrGroup28[] = {
			2130969092,
			2130969093,
			2130969950,
			2130969951,
			2130970176,
			2130970177,
	};

	public static final int attrGroup29[] = {
			2130969063,
			2130969090,
			2130969107,
			2130969933,
			2130969948,
	};

	public static final int attrGroup30[] = {
			2130968749,
			2130968751,
			2130969037,
			2130969076,
			2130969079,
			2130969081,
			2130969934,
			2130969937,
			2130969939,
			2130970620,
			2130970621,
	};

	public static final int attrGroup31[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.nightColor,
			R.attr.nightDrawable,
	};

	public static final int attrGroup32[] = {
			R.attr.dayColor,
			R.attr.nightColor,
	};

	public static final int attrGroup33[] = {
			2130969091,
			2130969100,
			2130969453,
			2130969949,
			2130969958,
	};

	public static final int attrGroup34[] = {
			2130969089,
			2130969947,
	};

	/**
	 * Six entries, with each day attribute three positions before its night counterpart, e.g.
	 * dayDrawable at 1 and nightDrawable at 4.
	 */
	public static final int attrGroup35[] = {
			R.attr.dayColor,
			R.attr.dayDrawable,
			R.attr.dayForegroundColor,
			R.attr.nightColor,
			R.attr.nightDrawable,
			R.attr.nightForegroundColor,
	};

	public static final int attrGroup36[] = {
			2130969074,
			2130969079,
			2130969087,
			2130969931,
			2130969937,
			2130969945,
	};

	public static final int attrGroup37[] = {
			R.attr.dayBackgroundColor,
			R.attr.dayColor,
			R.attr.nightBackgroundColor,
			R.attr.nightColor,
	};

	public static final int attrGroup38[] = {
			2130969074,
			2130969083,
			2130969088,
			2130969099,
			2130969102,
			2130969931,
			2130969941,
			2130969946,
			2130969957,
			2130969960,
	};

	public static final int attrGroup39[] = {
			2130969149,
			2130970111,
			2130970114,
	};

	public static final int attrGroup40[] = {
			2130968917,
	};

	public static final int attrGroup41[] = {
			2130969380,
			2130970171,
	};

	public static final int attrGroup42[] = {
			2130970175,
			2130970176,
			2130970177,
			2130970178,
	};

	public static final int attrGroup43[] = {
			2130968689,
			2130969063,
			2130970114,
	};

	/**
	 * Holds the ids found at indices 0, 1, 2, 9 and 10 of attrGroup30, so the shared attributes
	 * sit at different positions in the two arrays.
	 */
	public static final int attrGroup44[] = {
			2130968749,
			2130968751,
			2130969037,
			2130970620,
			2130970621,
	};

	public static final int attrGroup45[] = {
			2130969074,
			2130969094,
			2130969095,
			2130969096,
			2130969931,
			2130969952,
			2130969953,
			2130969954,
	};

	public static final int attrGroup46[] = {
			2130968638,
			2130969407,
			2130970227,
			2130970228,
			2130970229,
			2130970236,
			2130970304,
	};

	/**
	 * The longest group, twenty-one ids, read at indices 0 to 20.
	 */
	public static final int attrGroup47[] = {
			2130969074,
			2130969122,
			2130969269,
			2130969417,
			2130969598,
			2130969618,
			2130969885,
			2130969886,
			2130969931,
			2130970106,
			2130970107,
			2130970108,
			2130970109,
			2130970110,
			2130970126,
			2130970127,
			2130970223,
			2130970294,
			2130970298,
			2130970461,
			2130970661,
	};

	public static final int attrGroup48[] = {
			2130969181,
			2130969184,
			2130969185,
			2130969623,
			2130970012,
			2130970618,
	};

	public static final int attrGroup49[] = {
			2130970376,
			2130970622,
	};

	public static final int attrGroup50[] = {
			2130970115,
			2130970116,
			2130970117,
			2130970118,
			2130970119,
	};

	public static final int attrGroup51[] = {
			2130969200,
	};

	/**
	 * Arrays of the views whose attrs are declared in res/values/attrs.xml (named <view>_<index>_<role>, so the
	 * generated array keeps the index order the views read).
	 */
	public static final int[] RoundedButtonView = R.styleable.RoundedButtonView;
	/**
	 * These fields hold the same array objects as R.styleable, not copies, so R.styleable's
	 * generated index constants for each view apply to them unchanged.
	 */
	public static final int[] roundedViewAttrs = R.styleable.RoundedView;
	public static final int[] simpleProgressBarAttrs = R.styleable.SimpleProgressBar;
	public static final int[] attrs = R.styleable.BlueGradientButton;
	public static final int[] ProgressCircleView = R.styleable.ProgressCircleView;
	public static final int[] ParkingNativeProgressBar = R.styleable.ParkingNativeProgressBar;
	public static final int[] DEFAULT_PLACEHOLDER_VIEW = R.styleable.DefaultPlaceholderView;
	public static final int[] LoaderButton = R.styleable.LoaderButton;
	public static final int[] FORMAT_TEXT_VIEW = R.styleable.FormatTextView;
	public static final int[] sepaFormatAttrs = R.styleable.SepaFormatTextView;
	public static final int[] selectCountryAttrs = R.styleable.SelectCountryWithEditTextView;
	public static final int[] roundedProgressbarAttrs = R.styleable.RoundedProgressbar;
	public static final int[] RoadInfoView = R.styleable.RoadInfoView;
	public static final int[] SettingsEditTextWithoutButtonLayout = R.styleable.SettingsEditTextWithoutButtonLayout;
	public static final int[] settingsNegativeButtonLayout = R.styleable.SettingsNegativeButtonLayout;
	public static final int[] vehicleProfileMultiCheckLayout = R.styleable.VehicleProfileMultiCheckLayout;
	public static final int[] SettingsHeaderLayout = R.styleable.SettingsHeaderLayout;
	public static final int[] nightmodeEditText = R.styleable.NightmodeEditText;
	public static final int[] nightmodeFmTextInput = R.styleable.NightmodeFMTextInput;
	public static final int[] NGL = R.styleable.NightmodeGridLayout;
	public static final int[] NTPTV = R.styleable.NightmodePaymentTextView;
	public static final int[] NRPV = R.styleable.NightmodeRoundedButtonView;
	public static final int[] NPB = R.styleable.NightmodeProgressbar;
	public static final int[] NRG = R.styleable.NightmodeRadioGroup;
	public static final int[] nightmodeFrameLayout = R.styleable.NightmodeFrameLayout;
	public static final int[] NNP = R.styleable.NightmodeNumberPicker;
	public static final int[] NRV = R.styleable.NightmodeRecyclerView;
	public static final int[] nightmodeToolbar = R.styleable.NightmodeToolbar;
	public static final int[] NRP = R.styleable.NightmodeRoundedProgressbar;
	public static final int[] nightmodeFormatTextView = R.styleable.NightmodeFormatTextView;
	public static final int[] NRBTN = R.styleable.NightmodeRadioButton;
	public static final int[] floatingTooltipLayout = R.styleable.FloatingTooltipLayout;
}

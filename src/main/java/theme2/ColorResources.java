/*
 * Collects the palette's Android colour resource IDs as int constants and builds gradient lists of
 * those IDs. It also defines the composition local through which themed code reads the palette
 * object. The ints are R.color identifiers, not ARGB values, so they must be resolved through
 * resources before drawing. LocalFmxColors's default factory is PaletteProvider(0), which throws,
 * so reading it with no provider above fails instead of falling back to a palette.
 */
package theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

import kotlin.collections.CollectionsKt;
import rge.tech.usuarios.R;

public final class ColorResources {
    /**
     * Because the local is static, providing a new palette recomposes everything under the
     * provider instead of only the readers.
     */
    public static final ProvidableCompositionLocal<FmxColors> LocalFmxColors = CompositionLocalKt.staticCompositionLocalOf(new PaletteProvider(0));
    /**
     * These three names refer to the same object as LocalFmxColors, so providing any one of them
     * provides all four, and they can never hold different palettes.
     */
    public static final ProvidableCompositionLocal<FmxColors> LocalAppColors = LocalFmxColors;
    public static final ProvidableCompositionLocal<FmxColors> LocalThemeColors = LocalFmxColors;
    public static final ProvidableCompositionLocal<FmxColors> LocalColors = LocalFmxColors;
    public static final int white;
    public static final int gray100;
    public static final int gray200;
    public static final int gray300;
    public static final int gray400;
    public static final int gray500;
    public static final int gray600;
    public static final int gray700;
    public static final int gray800;
    public static final int gray900;
    public static final int black;
    public static final int parkingBlue;
    public static final int licencePlateBackgroundNl;
    public static final int licencePlateBackgroundOther;
    public static final int licencePlateBorderNl;
    public static final int licencePlateBorderBe;
    public static final int licencePlateBorderAtdk;
    public static final int licencePlateBorderOther;
    public static final int licencePlateTextNl;
    public static final int licencePlateTextBe;
    public static final int licencePlateTextOther;
    public static final int whatsNewBlueLight;
    public static final int whatsNewBlue;
    public static final int whatsNewOrangeLight;
    public static final int whatsNewOrange;
    public static final int greenSignal;
    public static final int proPurplePrimary;
    public static final int proPurpleSecondary;
    public static final int proPurpleTertiary;
    public static final int proErrorDialogBackground;
    /**
     * Each gradient list holds resource IDs in stop order, and a repeated ID makes that colour
     * cover more than one stop.
     */
    public static final List<Integer> startGradient;
    public static final List<Integer> proNeutralGradient;
    /**
     * Holds the same three IDs in the same order as proNeutralGradient, but as a separate list
     * object.
     */
    public static final List<Integer> proNeutralGradientCopy;
    /**
     * Holds the first two stops of proStandardGradient, without its end colour.
     */
    public static final List<Integer> proStandardGradientStartMid;
    public static final List<Integer> proStandardGradient;
    public static final List<Integer> proPlusGradient;
    public static final List<Integer> proTitleGradient;
    public static final List<Integer> blueGradient;
    public static final int proLabelColor;

    static {
        white = R.color.fmx_white;
        gray100 = R.color.fmx_gray_100;
        gray200 = R.color.fmx_gray_200;
        gray300 = R.color.fmx_gray_300;
        gray400 = R.color.fmx_gray_400;
        gray500 = R.color.fmx_gray_500;
        gray600 = R.color.fmx_gray_600;
        gray700 = R.color.fmx_gray_700;
        gray800 = R.color.fmx_gray_800;
        gray900 = R.color.fmx_gray_900;
        black = R.color.fmx_black;
        parkingBlue = R.color.fmx_parking_blue;
        licencePlateBackgroundNl = R.color.fmx_parking_licence_plate_background_nl;
        licencePlateBackgroundOther = R.color.fmx_parking_licence_plate_background_other;
        licencePlateBorderNl = R.color.fmx_parking_licence_plate_border_nl;
        licencePlateBorderBe = R.color.fmx_parking_licence_plate_border_be;
        licencePlateBorderAtdk = R.color.fmx_parking_licence_plate_border_atdk;
        licencePlateBorderOther = R.color.fmx_parking_licence_plate_border_other;
        licencePlateTextNl = R.color.fmx_parking_licence_plate_text_nl;
        licencePlateTextBe = R.color.fmx_parking_licence_plate_text_be;
        licencePlateTextOther = R.color.fmx_parking_licence_plate_text_other;
        whatsNewBlueLight = R.color.fmx_whatsnew_blue_light;
        whatsNewBlue = R.color.fmx_whatsnew_blue;
        whatsNewOrangeLight = R.color.fmx_whatsnew_orange_light;
        whatsNewOrange = R.color.fmx_whatsnew_orange;
        greenSignal = R.color.fmx_green_signal;
        proPurplePrimary = R.color.pro_purple_primary;
        proPurpleSecondary = R.color.pro_purple_secondary;
        proPurpleTertiary = R.color.pro_purple_tertiary;
        proErrorDialogBackground = R.color.pro_error_dialog_background;
        // The start colour is repeated so the gradient holds it for the first two stops.
        Integer[] startColors = new Integer[3];
        startColors[1] = startColors[0] = R.color.start_gradient_start;
        startColors[2] = R.color.start_gradient_end;
        startGradient = CollectionsKt.listOf(startColors);
        Integer[] neutralCopy = new Integer[3];
        Integer[] neutralColors = new Integer[3];
        // Each chained assignment stores an ID both in the array and in a local, and the locals
        // then fill the copy array, so both neutral lists get identical values.
        Integer neutralStart = neutralColors[0] = R.color.pro_neutral_gradient_start;
        Integer neutralMid = neutralColors[1] = R.color.pro_neutral_gradient_mid;
        Integer neutralEnd = neutralColors[2] = R.color.pro_neutral_gradient_end;
        neutralCopy[0] = neutralStart;
        neutralCopy[1] = neutralMid;
        neutralCopy[2] = neutralEnd;
        proNeutralGradient = CollectionsKt.listOf(neutralColors);
        proNeutralGradientCopy = CollectionsKt.listOf(neutralCopy);
        Integer[] standardColors = new Integer[3];
        Integer[] standardStartMid = new Integer[2];
        // The start and mid IDs are stored once and reused for both standard lists, so the
        // two-stop list always matches the first two stops of the three-stop one.
        Integer standardStart = standardStartMid[0] = R.color.pro_standard_gradient_start;
        Integer standardMid = standardStartMid[1] = R.color.pro_standard_gradient_mid;
        standardColors[0] = standardStart;
        standardColors[1] = standardMid;
        proStandardGradientStartMid = CollectionsKt.listOf(standardStartMid);
        // The end colour is set only after the start-mid list was built from its own two-element
        // array, so it never appears in that list.
        standardColors[2] = R.color.pro_standard_gradient_end;
        proStandardGradient = CollectionsKt.listOf(standardColors);
        Integer[] plusColors = new Integer[3];
        // As in startGradient, the start colour fills index 0 and index 1, giving three stops with
        // the end colour at index 2.
        plusColors[1] = plusColors[0] = R.color.pro_plus_gradient_start;
        plusColors[2] = R.color.pro_plus_gradient_end;
        proPlusGradient = CollectionsKt.listOf(plusColors);
        // The title and blue gradients have just two stops, start then end.
        proTitleGradient = CollectionsKt.listOf(new Integer[]{R.color.pro_title_gradient_start, R.color.pro_title_gradient_end});
        blueGradient = CollectionsKt.listOf(new Integer[]{R.color.fmx_lightblue, R.color.fmx_blue});
        proLabelColor = R.color.pro_label_color;
    }
}

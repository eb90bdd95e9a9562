/*
 * Holds the app's design dimensions as one immutable object built from five scale classes (sizes,
 * spacing, radii, borders and font sizes), plus many named sizes, gaps, radii and font sizes that
 * screens read. Nearly every named member is a computed getter or function that returns a fixed dp
 * or sp constant, so changing a size means editing its line here. Of the scale values passed to
 * the constructors, the shown members read only FontSizes' packed longs. Grouped names live in
 * inner classes that are built anew on each access, and a few members hand back Compose State
 * wrappers instead of plain values.
 */
package app.ui.dimens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The size scale, largest first (dp values). */
@Immutable
class Sizes(
    val dp64: Float, val dp48: Float, val dp40: Float, val dp32: Float, val dp24: Float, val dp16: Float,
    val dp12: Float, val dp8: Float, val dp4: Float, val dp2: Float, val dp1: Float, val dp0: Float,
)

/** The spacing scale (dp values); the named members are the gaps the screens use. */
@Immutable
class Spacing(
    val dp26_6: Float, val dp0: Float, val dp2: Float, val dp4: Float, val dp8: Float, val dp12: Float,
    val dp16: Float, val dp24: Float, val dp32: Float, val dp40: Float, val dp48: Float, val dp64: Float,
) {
    @get:JvmName("getBanner") val banner: Dp get() = 24.dp
    /** The end padding of a row's trailing icon: the rows' medium spacing. */
    fun iconEnd(): Dp = 16.dp
    @get:JvmName("getBase") val base: Dp get() = 16.dp
    @get:JvmName("getBottomInset") val bottomInset: Dp get() = 24.dp
    @get:JvmName("getBottomOffset") val bottomOffset: Dp get() = 24.dp
    @get:JvmName("getBottomPadding") val bottomPadding: Dp get() = 16.dp
    @get:JvmName("getBottom") val bottom: Dp get() = 16.dp
    @get:JvmName("getButtonBottom") val buttonBottom: Dp get() = 16.dp
    @get:JvmName("getButtonGap") val buttonGap: Dp get() = 16.dp
    @get:JvmName("getButtonHorizontal") val buttonHorizontal: Dp get() = 40.dp
    @get:JvmName("getButtonPadding") val buttonPadding: Dp get() = 16.dp
    @get:JvmName("getButtonSpacing") val buttonSpacing: Dp get() = 16.dp
    @get:JvmName("getButtonTop") val buttonTop: Dp get() = 16.dp
    @get:JvmName("getButtonVertical") val buttonVertical: Dp get() = 8.dp
    @get:JvmName("getCaptionSpacing") val captionSpacing: Dp get() = 8.dp
    @get:JvmName("getContentBottomPadding") val contentBottomPadding: Dp get() = 16.dp
    @get:JvmName("getContentBottom") val contentBottom: Dp get() = 16.dp
    @get:JvmName("getContentPadding") val contentPadding: Dp get() = 16.dp
    @get:JvmName("getContentSpacing") val contentSpacing: Dp get() = 16.dp
    @get:JvmName("getContentTop") val contentTop: Dp get() = 16.dp
    @get:JvmName("getContent") val content: Dp get() = 16.dp
    @get:JvmName("getDialogHorizontalMargin") val dialogHorizontalMargin: Dp get() = 16.dp
    @get:JvmName("getDialogVerticalMargin") val dialogVerticalMargin: Dp get() = 16.dp
    @get:JvmName("getDialogVertical") val dialogVertical: Dp get() = 16.dp
    @get:JvmName("getExtraLarge") val extraLarge: Dp get() = 32.dp
    @get:JvmName("getExtraSmall") val extraSmall: Dp get() = 4.dp
    @get:JvmName("getFooterPadding") val footerPadding: Dp get() = 24.dp
    @get:JvmName("getHeaderTop") val headerTop: Dp get() = 24.dp
    @get:JvmName("getHorizontalPadding") val horizontalPadding: Dp get() = 16.dp
    @get:JvmName("getHorizontal") val horizontal: Dp get() = 16.dp
    @get:JvmName("getHuge") val huge: Dp get() = 32.dp
    @get:JvmName("getIconGap") val iconGap: Dp get() = 8.dp
    @get:JvmName("getIconHorizontal") val iconHorizontal: Dp get() = 24.dp
    @get:JvmName("getIconToText") val iconToText: Dp get() = 24.dp
    @get:JvmName("getItemGap") val itemGap: Dp get() = 16.dp
    @get:JvmName("getItemHorizontal") val itemHorizontal: Dp get() = 16.dp
    @get:JvmName("getItemPadding") val itemPadding: Dp get() = 16.dp
    @get:JvmName("getItemSpacing") val itemSpacing: Dp get() = 16.dp
    @get:JvmName("getItemVertical") val itemVertical: Dp get() = 16.dp
    @get:JvmName("getItems") val items: Dp get() = 16.dp
    @get:JvmName("getItem") val item: Dp get() = 16.dp
    @get:JvmName("getLabelHorizontal") val labelHorizontal: Dp get() = 8.dp
    @get:JvmName("getLabelSpacing") val labelSpacing: Dp get() = 8.dp
    @get:JvmName("getLabelVertical") val labelVertical: Dp get() = 8.dp
    @get:JvmName("getLarge") val large: Dp get() = 24.dp
    @get:JvmName("getListItem") val listItem: Dp get() = 16.dp
    @get:JvmName("getListSpacing") val listSpacing: Dp get() = 16.dp
    @get:JvmName("getMedium") val medium: Dp get() = 16.dp
    @get:JvmName("getPortraitPadding") val portraitPadding: Dp get() = 24.dp
    @get:JvmName("getProLabelHorizontal") val proLabelHorizontal: Dp get() = 8.dp
    @get:JvmName("getRegular") val regular: Dp get() = 16.dp
    @get:JvmName("getRootMargin") val rootMargin: Dp get() = 24.dp
    @get:JvmName("getRowSpacing") val rowSpacing: Dp get() = 16.dp
    /**
     * row and selectionRow are 56dp row heights, not gaps. They are much larger than the 4 to 32dp
     * spacings around them, so swapping one for a spacing changes a layout a lot.
     */
    @get:JvmName("getRow") val row: Dp get() = 56.dp
    @get:JvmName("getScreenHorizontal") val screenHorizontal: Dp get() = 16.dp
    @get:JvmName("getScreenPadding") val screenPadding: Dp get() = 16.dp
    @get:JvmName("getScreen") val screen: Dp get() = 16.dp
    @get:JvmName("getSectionGap") val sectionGap: Dp get() = 24.dp
    @get:JvmName("getSectionSpacing") val sectionSpacing: Dp get() = 24.dp
    @get:JvmName("getSectionTop") val sectionTop: Dp get() = 24.dp
    @get:JvmName("getSection") val section: Dp get() = 24.dp
    @get:JvmName("getSelectionRow") val selectionRow: Dp get() = 56.dp
    /**
     * separatorHeight is 48dp, three times the 16dp medium spacing, despite sitting among the
     * small gaps.
     */
    @get:JvmName("getSeparatorHeight") val separatorHeight: Dp get() = 48.dp
    @get:JvmName("getSheetPadding") val sheetPadding: Dp get() = 16.dp
    @get:JvmName("getSmall") val small: Dp get() = 8.dp
    @get:JvmName("getSpacerSize") val spacerSize: Dp get() = 24.dp
    /**
     * spacing2xs() and spacing4xs() both return 4dp, the same as the tiny and extraSmall
     * properties, so none of the four is smaller than another.
     */
    @JvmName("spacing2xs") fun spacing2xs(): Dp = 4.dp
    @JvmName("spacing4xs") fun spacing4xs(): Dp = 4.dp
    /**
     * spacingScale() is a plain 16dp constant, equal to medium. It does not scale or read any of
     * the constructor's float values.
     */
    @JvmName("spacingScale") fun spacingScale(): Dp = 16.dp
    @get:JvmName("getSpeedItemSpacing") val speedItemSpacing: Dp get() = 16.dp
    @get:JvmName("getTextGap") val textGap: Dp get() = 8.dp
    @get:JvmName("getTextSpacing") val textSpacing: Dp get() = 8.dp
    @get:JvmName("getTextTopSpacing") val textTopSpacing: Dp get() = 8.dp
    @get:JvmName("getTextTop") val textTop: Dp get() = 8.dp
    @get:JvmName("getText") val text: Dp get() = 8.dp
    @get:JvmName("getTiny") val tiny: Dp get() = 4.dp
    @get:JvmName("getTitleSpacing") val titleSpacing: Dp get() = 8.dp
    @get:JvmName("getToggle") val toggle: Dp get() = 16.dp
    @get:JvmName("getTrailingText") val trailingText: Dp get() = 8.dp
    @get:JvmName("getVerticalPadding") val verticalPadding: Dp get() = 16.dp
    @get:JvmName("getVertical") val vertical: Dp get() = 16.dp
    /**
     * The function bottom() and the property bottom share a Kotlin name. The function's JvmName
     * bottom and the getter's getBottom keep their Java signatures apart. The same pairing holds
     * for screenHorizontal, bottomPadding, buttonPadding, contentPadding, contentSpacing,
     * horizontalPadding, itemGap, itemPadding, itemSpacing, large, medium, regular, section,
     * sectionGap and sectionSpacing. In each of these pairs both forms return the same value.
     */
    @JvmName("bottom") fun bottom(): Dp = 16.dp
    @JvmName("screenHorizontal") fun screenHorizontal(): Dp = 16.dp
    @JvmName("sheetBottom") fun sheetBottom(): Dp = 16.dp
    @JvmName("bottomPadding") fun bottomPadding(): Dp = 16.dp
    @JvmName("buttonPadding") fun buttonPadding(): Dp = 16.dp
    /**
     * buttonVerticalPadding() returns 16dp, while the property buttonVertical returns 8dp. The two
     * names are separate members with different values.
     */
    @JvmName("buttonVerticalPadding") fun buttonVerticalPadding(): Dp = 16.dp
    @JvmName("contentGap") fun contentGap(): Dp = 16.dp
    @JvmName("contentPadding") fun contentPadding(): Dp = 16.dp
    @JvmName("contentSpacing") fun contentSpacing(): Dp = 16.dp
    @JvmName("dividerTop") fun dividerTop(): Dp = 16.dp
    @JvmName("horizontalPadding") fun horizontalPadding(): Dp = 16.dp
    /**
     * iconPadding() returns 16dp, but the property iconPadding near the end of the class returns
     * 4dp. Which one a call site gets depends on whether it writes the parentheses.
     */
    @JvmName("iconPadding") fun iconPadding(): Dp = 16.dp
    @JvmName("imageTop") fun imageTop(): Dp = 16.dp
    @JvmName("itemEnd") fun itemEnd(): Dp = 16.dp
    @JvmName("itemGap") fun itemGap(): Dp = 16.dp
    @JvmName("itemPadding") fun itemPadding(): Dp = 16.dp
    @JvmName("itemSpacing") fun itemSpacing(): Dp = 16.dp
    @JvmName("labelTop") fun labelTop(): Dp = 8.dp
    @JvmName("large") fun large(): Dp = 24.dp
    @JvmName("listEnd") fun listEnd(): Dp = 16.dp
    @JvmName("medium") fun medium(): Dp = 16.dp
    @JvmName("regular") fun regular(): Dp = 16.dp
    @JvmName("rowPadding") fun rowPadding(): Dp = 16.dp
    @JvmName("section") fun section(): Dp = 24.dp
    @JvmName("sectionGap") fun sectionGap(): Dp = 24.dp
    @JvmName("sectionSpacing") fun sectionSpacing(): Dp = 24.dp
    @JvmName("small") fun small(): Dp = 8.dp
    @JvmName("textOffset") fun textOffset(): Dp = 8.dp
    @JvmName("textPadding") fun textPadding(): Dp = 8.dp

    @get:JvmName("getGridSpacing") val gridSpacing: Dp get() = 16.dp
    @get:JvmName("getPadding") val padding: Dp get() = 16.dp
    /**
     * This property form of iconPadding is 4dp, a quarter of the 16dp that the function
     * iconPadding() returns.
     */
    @get:JvmName("getIconPadding") val iconPadding: Dp get() = 4.dp
    @get:JvmName("getGap") val gap: Dp get() = 8.dp
    /**
     * Kotlin accepts default as a property name. Java reaches it only as getDefault(), because
     * default is a reserved word there.
     */
    @get:JvmName("getDefault") val default: Dp get() = 16.dp
}

/** Corner radii (dp values). */
@Immutable
class Radii(
    val dp8: Float, val dp16: Float, val dp20: Float, val dp24: Float, val dp32: Float,
    val dp48: Float, val dp40: Float, val dp64: Float, val dp80: Float, val dp96: Float,
) {
    /**
     * The named radii are fixed constants and ignore the dp values passed in. card and medium are
     * both 8dp, large and sheet both 16dp, progress and toggle both 24dp, and each can be changed
     * without moving its twin.
     */
    @get:JvmName("getCard") val card: Dp get() = 8.dp
    @get:JvmName("getLarge") val large: Dp get() = 16.dp
    @get:JvmName("getMedium") val medium: Dp get() = 8.dp
    @get:JvmName("getProgress") val progress: Dp get() = 24.dp
    @get:JvmName("getSheet") val sheet: Dp get() = 16.dp
    @get:JvmName("getSmall") val small: Dp get() = 4.dp
    @get:JvmName("getToggle") val toggle: Dp get() = 24.dp

}

/** Border widths (dp values). */
@Immutable
class Borders(val dp0: Float, val dp1: Float, val dp2: Float, val dp3: Float, val dp8: Float, val dp16: Float) {
    /**
     * thin is a fixed 1dp and does not read the dp1 value given to the constructor.
     */
    @get:JvmName("getThin") val thin: Dp get() = 1.dp

}

/** Font sizes, smallest first, as packed sp values. */
@Immutable
class FontSizes(
    val sp12: Long, val sp14: Long, val sp16: Long, val sp18: Long, val sp20: Long,
    val sp24: Long, val sp32: Long, val sp40: Long, val sp72: Long, val sp107: Long,
) {
    /**
     * Converts a packed Long to sp. The Long is cut to its low 32 bits, and those bits are read as
     * an IEEE-754 float. For example, low bits 0x41600000 decode to 14.0f, giving 14.sp. The upper
     * 32 bits never change the result, and the unit is always sp.
     */
    private fun size(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp

    /**
     * These three getters wrap the decoded size in a new MutableState on every read. Callers read
     * it through .value. A value written into that State is lost, because the next read builds a
     * fresh one from the packed value.
     */
    val displayLargeSize: State<TextUnit> get() = mutableStateOf(size(sp107))
    val displaySmallSize: State<TextUnit> get() = mutableStateOf(size(sp72))
    val headlineLargeSize: State<TextUnit> get() = mutableStateOf(size(sp40))
    /**
     * headlineMediumSize() through bodyMediumSize() return the decoded size directly, not as
     * State. Each call decodes its packed value again.
     */
    @JvmName("headlineMediumSize") fun headlineMediumSize(): TextUnit = size(sp32)
    @JvmName("titleLargeSize") fun titleLargeSize(): TextUnit = size(sp24)
    @JvmName("headlineSmallSize") fun headlineSmallSize(): TextUnit = size(sp20)
    @JvmName("titleSmallSize") fun titleSmallSize(): TextUnit = size(sp18)
    @JvmName("bodyLargeSize") fun bodyLargeSize(): TextUnit = size(sp16)
    @JvmName("bodyMediumSize") fun bodyMediumSize(): TextUnit = size(sp14)
    /**
     * From body on, the font sizes are fixed sp constants that do not read the packed values. body
     * is 14.sp even if sp14 decodes to something else.
     */
    @get:JvmName("getBody") val body: TextUnit get() = 14.sp
    @get:JvmName("getButtonLabel") val buttonLabel: TextUnit get() = 16.sp
    @get:JvmName("getButton") val button: TextUnit get() = 16.sp
    @get:JvmName("getDisplay") val display: TextUnit get() = 32.sp
    /**
     * headline builds a new State holding 20.sp on each read, so callers need .value. title and
     * large return the same 20.sp as plain TextUnits.
     */
    val headline: State<TextUnit> get() = mutableStateOf(20.sp)
    @get:JvmName("getInput") val input: TextUnit get() = 16.sp
    @get:JvmName("getItemValue") val itemValue: TextUnit get() = 16.sp
    @get:JvmName("getLarge") val large: TextUnit get() = 20.sp
    @get:JvmName("getLicensePlate") val licensePlate: TextUnit get() = 18.sp
    @get:JvmName("getMedium") val medium: TextUnit get() = 16.sp
    @get:JvmName("getRegular") val regular: TextUnit get() = 14.sp
    @get:JvmName("getTitle") val title: TextUnit get() = 20.sp
    @get:JvmName("getToggle") val toggle: TextUnit get() = 16.sp
    @JvmName("chipLabel") fun chipLabel(): TextUnit = 14.sp
    @JvmName("item") fun item(): TextUnit = 16.sp
    @JvmName("message") fun message(): TextUnit = 14.sp
    @JvmName("notification") fun notification(): TextUnit = 14.sp
    @JvmName("sectionHeader") fun sectionHeader(): TextUnit = 20.sp
    @JvmName("subtext") fun subtext(): TextUnit = 14.sp

    /**
     * Unlike the State getters above, flagSize is one State created when FontSizes is built. It is
     * exposed to Java as a public field, so a value written to it stays for the life of that
     * object, and every reader of the same instance sees it.
     */
    @JvmField val flagSize: State<TextUnit> = mutableStateOf(24.sp)
    /**
     * caption, at 12.sp, is the smallest of the fixed named font sizes in this class.
     */
    @get:JvmName("getCaption") val caption: TextUnit get() = 12.sp
}

/**
 * The app's dimensions: five scales (sizes, spacing, radii, borders, font sizes) and the named
 * sizes the screens read.
 */
@Immutable
class Dimensions(
    val sizing: Sizes,
    val spacing: Spacing,
    val radius: Radii,
    val border: Borders,
    val fontSizes: FontSizes,
) {
    /**
     * spacing() and fontSizes() return the very instances held by the spacing and fontSizes
     * properties. Each function shares its name with a property but compiles to spacing() or
     * fontSizes(), apart from the getters getSpacing() and getFontSizes().
     */
    fun spacing(): Spacing = spacing
    fun fontSizes(): FontSizes = fontSizes
    @get:JvmName("getDimen") val dimen: Dp get() = 16.dp
    /**
     * Appends a 24dp by 24dp size to the given modifier, after whatever it already carries.
     * Modifier.size sets width and height together.
     */
    fun sizeModifier(modifier: Modifier): Modifier = modifier.size(24.dp)
    /**
     * The property name starts with a capital letter, so Kotlin callers write IconButton. Java
     * calls getIconButton(). Its 40dp matches iconButton.containerSize.
     */
    @get:JvmName("getIconButton") val IconButton: Dp get() = 40.dp
    /** The menu items' font sizes: a() the title on narrow screens, b() subtitles and labels, d() the title. */
    inner class AFnGroup {
        @JvmName("a") fun a(): TextUnit = 14.sp
        @JvmName("b") fun b(): TextUnit = 14.sp
        @JvmName("d") fun d(): TextUnit = 16.sp
    }
    /**
     * a() builds a fresh AFnGroup on every call. The same holds for each group below: those
     * reached through a function construct one per call, and those reached through a property
     * construct one per read, since their getters call the constructor.
     */
    fun a(): AFnGroup = AFnGroup()
    /**
     * Each group is an inner class, so every instance holds a reference to the Dimensions that
     * built it. Its members still return constants only.
     */
    inner class AvatarGroup {
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val avatar: AvatarGroup get() = AvatarGroup()
    /**
     * All seven functions of BFnGroup return 16dp.
     */
    inner class BFnGroup {
        @JvmName("a") fun a(): Dp = 16.dp
        @JvmName("b") fun b(): Dp = 16.dp
        @JvmName("c") fun c(): Dp = 16.dp
        @JvmName("e") fun e(): Dp = 16.dp
        @JvmName("f") fun f(): Dp = 16.dp
        @JvmName("i") fun i(): Dp = 16.dp
        @JvmName("l") fun l(): Dp = 16.dp
    }
    fun b(): BFnGroup = BFnGroup()
    inner class BGroup {
        @get:JvmName("getB") val b: Dp get() = 16.dp
        @get:JvmName("getG") val g: Dp get() = 16.dp
    }
    /**
     * b() and the property b lead to different groups. b() gives BFnGroup's functions and b gives
     * BGroup's getters, and both groups return 16dp throughout.
     */
    val b: BGroup get() = BGroup()
    inner class BodyGroup {
        @get:JvmName("getPadding") val padding: Dp get() = 16.dp
    }
    val body: BodyGroup get() = BodyGroup()
    @get:JvmName("getBodyTextSize") val bodyTextSize: TextUnit get() = 14.sp
    inner class BorderWidthsFnGroup {
        @JvmName("chip") fun chip(): Dp = 1.dp
    }
    fun borderWidths(): BorderWidthsFnGroup = BorderWidthsFnGroup()
    inner class BordersFnGroup {
        @JvmName("checkBox") fun checkBox(): Dp = 1.dp
    }
    fun borders(): BordersFnGroup = BordersFnGroup()
    inner class BordersGroup {
        @get:JvmName("getSign") val sign: Dp get() = 1.dp
        @get:JvmName("getWidth") val width: Dp get() = 1.dp
    }
    /**
     * borders() and the property borders are separate groups: borders() offers checkBox, and
     * borders offers sign and width. All three are 1dp, the same as borderWidths().chip().
     */
    val borders: BordersGroup get() = BordersGroup()
    @get:JvmName("getBottomGutter") val bottomGutter: Dp get() = 16.dp
    inner class BottomSheetFnGroup {
        @JvmName("contentPadding") fun contentPadding(): Dp = 16.dp
    }
    fun bottomSheet(): BottomSheetFnGroup = BottomSheetFnGroup()
    inner class ButtonFnGroup {
        @JvmName("iconSize") fun iconSize(): Dp = 24.dp
        @JvmName("size") fun size(): Dp = 24.dp
    }
    /**
     * button() and the property button lead to different groups. ButtonFnGroup's iconSize() and
     * size() are both 24dp. ButtonGroup holds indicatorSize 24dp, indicatorStrokeWidth 2dp and
     * radius 8dp.
     */
    fun button(): ButtonFnGroup = ButtonFnGroup()
    inner class ButtonGroup {
        @get:JvmName("getIndicatorSize") val indicatorSize: Dp get() = 24.dp
        @get:JvmName("getIndicatorStrokeWidth") val indicatorStrokeWidth: Dp get() = 2.dp
        @get:JvmName("getRadius") val radius: Dp get() = 8.dp
    }
    val button: ButtonGroup get() = ButtonGroup()
    inner class CFnGroup {
        @JvmName("e") fun e(): Dp = 16.dp
        @JvmName("g") fun g(): Dp = 16.dp
    }
    fun c(): CFnGroup = CFnGroup()
    inner class CardPaddingGroup {
        @get:JvmName("getElevation") val elevation: Dp get() = 16.dp
        @get:JvmName("getVertical") val vertical: Dp get() = 16.dp
    }
    val cardPadding: CardPaddingGroup get() = CardPaddingGroup()
    /**
     * CardSizesGroup nests a further inner group, so reading cardSizes.cornerRadius.defaultCorner
     * builds two group objects before it returns 8dp.
     */
    inner class CardSizesGroup {
        inner class CornerRadiusGroup {
            @get:JvmName("getDefaultCorner") val defaultCorner: Dp get() = 8.dp
        }
        val cornerRadius: CornerRadiusGroup get() = CornerRadiusGroup()
    }
    val cardSizes: CardSizesGroup get() = CardSizesGroup()
    inner class CardsGroup {
        @get:JvmName("getCornerRadius") val cornerRadius: Dp get() = 8.dp
        @get:JvmName("getRoadSignCornerRadius") val roadSignCornerRadius: Dp get() = 4.dp
    }
    val cards: CardsGroup get() = CardsGroup()
    inner class CheckBoxGroup {
        @get:JvmName("getCornerRadius") val cornerRadius: Dp get() = 8.dp
    }
    val checkBox: CheckBoxGroup get() = CheckBoxGroup()
    inner class ContainerCornersFnGroup {
        @JvmName("radius") fun radius(): Dp = 8.dp
    }
    fun containerCorners(): ContainerCornersFnGroup = ContainerCornersFnGroup()
    inner class CornerGroup {
        @get:JvmName("getRadius") val radius: Dp get() = 8.dp
    }
    val corner: CornerGroup get() = CornerGroup()
    inner class CornerRadiiFnGroup {
        @JvmName("chip") fun chip(): Dp = 4.dp
        @JvmName("labelCorner") fun labelCorner(): Dp = 4.dp
        @JvmName("licensePlate") fun licensePlate(): Dp = 8.dp
        @JvmName("sheet") fun sheet(): Dp = 16.dp
    }
    /**
     * cornerRadii() and the property cornerRadii are distinct groups. The function's sheet() is
     * 16dp and chip() 4dp. The property's large is 16dp and its other radii are 4 or 8dp.
     */
    fun cornerRadii(): CornerRadiiFnGroup = CornerRadiiFnGroup()
    inner class CornerRadiiGroup {
        @get:JvmName("getCard") val card: Dp get() = 8.dp
        @get:JvmName("getInput") val input: Dp get() = 8.dp
        @get:JvmName("getItem") val item: Dp get() = 8.dp
        @get:JvmName("getLarge") val large: Dp get() = 16.dp
        @get:JvmName("getMedium") val medium: Dp get() = 8.dp
        @get:JvmName("getSuggestedSpeedSign") val suggestedSpeedSign: Dp get() = 4.dp
    }
    val cornerRadii: CornerRadiiGroup get() = CornerRadiiGroup()
    inner class CornerRadiusFnGroup {
        @JvmName("large") fun large(): Dp = 16.dp
        @JvmName("small") fun small(): Dp = 4.dp
    }
    fun cornerRadius(): CornerRadiusFnGroup = CornerRadiusFnGroup()
    inner class CornerRadiusGroup {
        @get:JvmName("getBottomSheet") val bottomSheet: Dp get() = 16.dp
        @get:JvmName("getDialog") val dialog: Dp get() = 16.dp
        @get:JvmName("getItem") val item: Dp get() = 8.dp
        // large here returns a new State holding 16dp rather than a plain Dp, so callers read
        // .value, unlike bottomSheet or sheet beside it, which return 16dp directly.
        val large: State<Dp> get() = mutableStateOf(16.dp)
        @get:JvmName("getListItem") val listItem: Dp get() = 8.dp
        @get:JvmName("getMedium") val medium: Dp get() = 8.dp
        @get:JvmName("getNoteBox") val noteBox: Dp get() = 8.dp
        @get:JvmName("getRegular") val regular: Dp get() = 8.dp
        @get:JvmName("getSheet") val sheet: Dp get() = 16.dp
        @get:JvmName("getSmall") val small: Dp get() = 4.dp
        @get:JvmName("getTextField") val textField: Dp get() = 8.dp
        @get:JvmName("getDefault") val default: Dp get() = 8.dp
    }
    val cornerRadius: CornerRadiusGroup get() = CornerRadiusGroup()
    inner class CornersFnGroup {
        @JvmName("group") fun group(): Dp = 16.dp
        @JvmName("medium") fun medium(): Dp = 8.dp
        @JvmName("popupRadius") fun popupRadius(): Dp = 16.dp
        @JvmName("radius") fun radius(): Dp = 8.dp
        @JvmName("signal") fun signal(): Dp = 4.dp
    }
    fun corners(): CornersFnGroup = CornersFnGroup()
    inner class CornersGroup {
        @get:JvmName("getBanner") val banner: Dp get() = 16.dp
        // buttonPercent is a plain Int, 50, not a Dp, so it carries no unit and the caller decides
        // how to apply it.
        val buttonPercent: Int get() = 50
        @get:JvmName("getCard") val card: Dp get() = 8.dp
        @get:JvmName("getContainer") val container: Dp get() = 16.dp
        @get:JvmName("getCornersDefault") val cornersDefault: Dp get() = 8.dp
        @get:JvmName("getLabel") val label: Dp get() = 4.dp
        @get:JvmName("getListItem") val listItem: Dp get() = 8.dp
        @get:JvmName("getMedium") val medium: Dp get() = 8.dp
        @get:JvmName("getRadius") val radius: Dp get() = 8.dp
        @get:JvmName("getRegular") val regular: Dp get() = 8.dp
        @get:JvmName("getTextField") val textField: Dp get() = 8.dp
        @get:JvmName("getSheet") val sheet: Dp get() = 16.dp
    }
    val corners: CornersGroup get() = CornersGroup()
    /**
     * All seven functions of DFnGroup return 16dp, as does the property group d's single getter b.
     */
    inner class DFnGroup {
        @JvmName("a") fun a(): Dp = 16.dp
        @JvmName("b") fun b(): Dp = 16.dp
        @JvmName("c") fun c(): Dp = 16.dp
        @JvmName("d") fun d(): Dp = 16.dp
        @JvmName("e") fun e(): Dp = 16.dp
        @JvmName("f") fun f(): Dp = 16.dp
        @JvmName("h") fun h(): Dp = 16.dp
    }
    fun d(): DFnGroup = DFnGroup()
    inner class DGroup {
        @get:JvmName("getB") val b: Dp get() = 16.dp
    }
    val d: DGroup get() = DGroup()
    /**
     * d12dp returns 12dp, the only 12dp value among the Dimensions class's own members.
     */
    @get:JvmName("getD12dp") val d12dp: Dp get() = 12.dp
    inner class Dimen100Group {
        @get:JvmName("getIcon") val icon: Dp get() = 24.dp
    }
    val dimen100: Dimen100Group get() = Dimen100Group()
    /**
     * dimen16 does not return 16dp anywhere: its large is 24dp and its small is 8dp.
     */
    inner class Dimen16Group {
        @get:JvmName("getLarge") val large: Dp get() = 24.dp
        @get:JvmName("getSmall") val small: Dp get() = 8.dp
    }
    val dimen16: Dimen16Group get() = Dimen16Group()
    inner class Dimen24Group {
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val dimen24: Dimen24Group get() = Dimen24Group()
    @get:JvmName("getDividerThickness") val dividerThickness: Dp get() = 1.dp
    inner class EFnGroup {
        @JvmName("b") fun b(): Dp = 16.dp
    }
    fun e(): EFnGroup = EFnGroup()
    inner class FontGroup {
        @get:JvmName("getBodySize") val bodySize: TextUnit get() = 14.sp
        @get:JvmName("getBody") val body: TextUnit get() = 14.sp
        // titleLineHeight is 24.sp, while bodySize and body are both 14.sp.
        @get:JvmName("getTitleLineHeight") val titleLineHeight: TextUnit get() = 24.sp
    }
    val font: FontGroup get() = FontGroup()
    /**
     * getFmDimens() is an ordinary function that returns the group. fontSizeMedium is a getter on
     * it, so a call reads getFmDimens().fontSizeMedium and gets 16.sp.
     */
    inner class GetFmDimensFnGroup {
        @get:JvmName("getFontSizeMedium") val fontSizeMedium: TextUnit get() = 16.sp
    }
    fun getFmDimens(): GetFmDimensFnGroup = GetFmDimensFnGroup()
    inner class GetPaddingFnGroup {
        @JvmName("getHorizontal") fun getHorizontal(): Dp = 16.dp
    }
    fun getPadding(): GetPaddingFnGroup = GetPaddingFnGroup()
    @get:JvmName("getGutter") val gutter: Dp get() = 16.dp
    @get:JvmName("getHeaderTextSize") val headerTextSize: TextUnit get() = 20.sp
    inner class HeightsFnGroup {
        @JvmName("actionRow") fun actionRow(): Dp = 56.dp
    }
    /**
     * heights().actionRow() and heights.indicatorRow both return 56dp. The property group's shadow
     * and title are 24dp.
     */
    fun heights(): HeightsFnGroup = HeightsFnGroup()
    inner class HeightsGroup {
        @get:JvmName("getIndicatorRow") val indicatorRow: Dp get() = 56.dp
        @get:JvmName("getShadow") val shadow: Dp get() = 24.dp
        @get:JvmName("getTitle") val title: Dp get() = 24.dp
    }
    val heights: HeightsGroup get() = HeightsGroup()
    inner class IconFnGroup {
        @JvmName("size") fun size(): Dp = 24.dp
    }
    fun icon(): IconFnGroup = IconFnGroup()
    inner class IconGroup {
        @get:JvmName("getButton") val button: Dp get() = 40.dp
        @get:JvmName("getLarge") val large: Dp get() = 48.dp
        @get:JvmName("getPencilSecondaryIconSize") val pencilSecondaryIconSize: Dp get() = 24.dp
        @get:JvmName("getSize") val size: Dp get() = 24.dp
        @get:JvmName("getSmall") val small: Dp get() = 16.dp
    }
    /**
     * icon() gives the function group, whose size() is 24dp. The property icon gives IconGroup:
     * button 40dp, large 48dp, size and pencilSecondaryIconSize 24dp, and small 16dp.
     */
    val icon: IconGroup get() = IconGroup()
    inner class IconButtonGroup {
        @get:JvmName("getContainerSize") val containerSize: Dp get() = 40.dp
        @get:JvmName("getIconSize") val iconSize: Dp get() = 24.dp
        // rippleRadius is a plain Int, 24, not a Dp, matching ripple().radius(). The caller
        // supplies the unit.
        val rippleRadius: Int get() = 24
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val iconButton: IconButtonGroup get() = IconButtonGroup()
    inner class IconSizeGroup {
        @get:JvmName("getCheck") val check: Dp get() = 16.dp
        @get:JvmName("getDialogLandscape") val dialogLandscape: Dp get() = 48.dp
        @get:JvmName("getDialogPortrait") val dialogPortrait: Dp get() = 48.dp
        // large builds a new State holding 48dp on each read, while the other sizes in this group
        // are plain Dp values.
        val large: State<Dp> get() = mutableStateOf(48.dp)
        // iconSize.listItem is 56dp, larger than iconSize.large at 48dp, so these names do not
        // order the sizes from small to large.
        @get:JvmName("getListItem") val listItem: Dp get() = 56.dp
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        @get:JvmName("getSmall") val small: Dp get() = 16.dp
        @get:JvmName("getValue") val value: Dp get() = 24.dp
    }
    val iconSize: IconSizeGroup get() = IconSizeGroup()
    inner class IconSizesFnGroup {
        @JvmName("medium") fun medium(): Dp = 24.dp
        @JvmName("regular") fun regular(): Dp = 24.dp
        @JvmName("small") fun small(): Dp = 16.dp
        @JvmName("toggleIcon") fun toggleIcon(): Dp = 16.dp
    }
    fun iconSizes(): IconSizesFnGroup = IconSizesFnGroup()
    inner class IconSizesGroup {
        @get:JvmName("getDialogIcon") val dialogIcon: Dp get() = 48.dp
        @get:JvmName("getExtraSmall") val extraSmall: Dp get() = 8.dp
        @get:JvmName("getIllustration") val illustration: Dp get() = 48.dp
        @get:JvmName("getLarge") val large: Dp get() = 48.dp
        @get:JvmName("getListItem") val listItem: Dp get() = 56.dp
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        @get:JvmName("getPlayButton") val playButton: Dp get() = 48.dp
        @get:JvmName("getReportIcon") val reportIcon: Dp get() = 48.dp
        @get:JvmName("getIconSize") val iconSize: Dp get() = 24.dp
    }
    /**
     * iconSizes.listItem is likewise 56dp, above large, illustration, dialogIcon, playButton and
     * reportIcon, which are all 48dp.
     */
    val iconSizes: IconSizesGroup get() = IconSizesGroup()
    inner class IconsFnGroup {
        @JvmName("height") fun height(): Dp = 48.dp
    }
    fun icons(): IconsFnGroup = IconsFnGroup()
    inner class IconsGroup {
        @get:JvmName("getHeight") val height: Dp get() = 48.dp
        @get:JvmName("getLarge") val large: Dp get() = 48.dp
        // medium() and the property medium both return 24dp. The function's JvmName medium and the
        // getter's getMedium keep them apart for Java callers.
        @JvmName("medium") fun medium(): Dp = 24.dp
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        @get:JvmName("getMenuItemSize") val menuItemSize: Dp get() = 56.dp
        @get:JvmName("getMenuItem") val menuItem: Dp get() = 56.dp
        @get:JvmName("getNormal") val normal: Dp get() = 24.dp
        @get:JvmName("getSmall") val small: Dp get() = 16.dp
    }
    val icons: IconsGroup get() = IconsGroup()
    inner class ImagesFnGroup {
        @JvmName("height") fun height(): Dp = 48.dp
    }
    fun images(): ImagesFnGroup = ImagesFnGroup()
    inner class InsetsGroup {
        @get:JvmName("getBottom") val bottom: Dp get() = 16.dp
        @get:JvmName("getMedium") val medium: Dp get() = 16.dp
    }
    val insets: InsetsGroup get() = InsetsGroup()
    inner class ItemCornersFnGroup {
        @JvmName("radius") fun radius(): Dp = 8.dp
    }
    fun itemCorners(): ItemCornersFnGroup = ItemCornersFnGroup()
    inner class ItemHeightGroup {
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
    }
    val itemHeight: ItemHeightGroup get() = ItemHeightGroup()
    inner class LayoutGroup {
        @get:JvmName("getBottomPadding") val bottomPadding: Dp get() = 16.dp
        // listHeight is a raw Float, 400f, not a Dp. A caller has to turn it into a size itself,
        // for example with 400f.dp.
        val listHeight: Float get() = 400f
        @get:JvmName("getListSpacing") val listSpacing: Dp get() = 16.dp
    }
    val layout: LayoutGroup get() = LayoutGroup()
    inner class LineHeightGroup {
        @get:JvmName("getHeading") val heading: TextUnit get() = 24.sp
    }
    val lineHeight: LineHeightGroup get() = LineHeightGroup()
    inner class ListFnGroup {
        @JvmName("itemSpacing") fun itemSpacing(): Dp = 16.dp
    }
    fun list(): ListFnGroup = ListFnGroup()
    inner class ListGroup {
        @get:JvmName("getItemGap") val itemGap: Dp get() = 16.dp
        @get:JvmName("getTop") val top: Dp get() = 16.dp
    }
    val list: ListGroup get() = ListGroup()
    inner class ListItemGroup {
        @get:JvmName("getDividerThickness") val dividerThickness: Dp get() = 1.dp
        @get:JvmName("getHorizontalPadding") val horizontalPadding: Dp get() = 16.dp
        @get:JvmName("getSpacing") val spacing: Dp get() = 16.dp
        @get:JvmName("getVerticalPadding") val verticalPadding: Dp get() = 16.dp
    }
    val listItem: ListItemGroup get() = ListItemGroup()
    inner class MarginsGroup {
        // doubleMargin is 32dp, exactly twice the 16dp top margin beside it.
        @get:JvmName("getDoubleMargin") val doubleMargin: Dp get() = 32.dp
        @get:JvmName("getTop") val top: Dp get() = 16.dp
    }
    val margins: MarginsGroup get() = MarginsGroup()
    inner class NavigationGroup {
        @get:JvmName("getDefaultPadding") val defaultPadding: Dp get() = 16.dp
        @get:JvmName("getLargeSpacing") val largeSpacing: Dp get() = 24.dp
        @get:JvmName("getTopPadding") val topPadding: Dp get() = 16.dp
    }
    val navigation: NavigationGroup get() = NavigationGroup()
    inner class OffsetsGroup {
        @get:JvmName("getLandscapeTop") val landscapeTop: Dp get() = 24.dp
        @get:JvmName("getPortraitTop") val portraitTop: Dp get() = 24.dp
    }
    val offsets: OffsetsGroup get() = OffsetsGroup()
    inner class PaddingFnGroup {
        @JvmName("screen") fun screen(): Dp = 16.dp
    }
    fun padding(): PaddingFnGroup = PaddingFnGroup()
    inner class PaddingGroup {
        @get:JvmName("getBottom") val bottom: Dp get() = 16.dp
        @get:JvmName("getHorizontal") val horizontal: Dp get() = 16.dp
        @get:JvmName("getLarge") val large: Dp get() = 24.dp
        @get:JvmName("getList") val list: Dp get() = 16.dp
        @get:JvmName("getMedium") val medium: Dp get() = 16.dp
        @get:JvmName("getRegular") val regular: Dp get() = 16.dp
        @get:JvmName("getVertical") val vertical: Dp get() = 16.dp
    }
    val padding: PaddingGroup get() = PaddingGroup()
    /**
     * The three paddings step by 8dp. Large (24dp) equals medium (16dp) plus small (8dp).
     */
    @get:JvmName("getPaddingLarge") val paddingLarge: Dp get() = 24.dp
    @get:JvmName("getPaddingMedium") val paddingMedium: Dp get() = 16.dp
    @get:JvmName("getPaddingSmall") val paddingSmall: Dp get() = 8.dp
    inner class PaddingsFnGroup {
        @JvmName("checkIcon") fun checkIcon(): Dp = 16.dp
        @JvmName("horizontal") fun horizontal(): Dp = 16.dp
        @JvmName("top") fun top(): Dp = 16.dp
    }
    fun paddings(): PaddingsFnGroup = PaddingsFnGroup()
    inner class PaddingsGroup {
        @get:JvmName("getHorizontal") val horizontal: Dp get() = 16.dp
        @get:JvmName("getPaddingDefault") val paddingDefault: Dp get() = 16.dp
        // All three paddings in this group are 16dp, including suggestedSpeedSignInset.
        @get:JvmName("getSuggestedSpeedSignInset") val suggestedSpeedSignInset: Dp get() = 16.dp
    }
    val paddings: PaddingsGroup get() = PaddingsGroup()
    inner class PictogramGroup {
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
    }
    val pictogram: PictogramGroup get() = PictogramGroup()
    inner class PlaceholderGroup {
        @get:JvmName("getLineHeight") val lineHeight: TextUnit get() = 20.sp
    }
    val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    inner class ProgressGroup {
        @get:JvmName("getStrokeWidth") val strokeWidth: Dp get() = 2.dp
    }
    val progress: ProgressGroup get() = ProgressGroup()
    inner class ProgressIndicatorGroup {
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val progressIndicator: ProgressIndicatorGroup get() = ProgressIndicatorGroup()
    inner class RadiiFnGroup {
        @JvmName("sheetCorner") fun sheetCorner(): Dp = 16.dp
    }
    fun radii(): RadiiFnGroup = RadiiFnGroup()
    inner class RadiiGroup {
        @get:JvmName("getContainer") val container: Dp get() = 16.dp
        @get:JvmName("getMedium") val medium: Dp get() = 8.dp
    }
    val radii: RadiiGroup get() = RadiiGroup()
    inner class RippleFnGroup {
        fun radius(): Int = 24
    }
    fun ripple(): RippleFnGroup = RippleFnGroup()
    inner class ScreenFnGroup {
        @JvmName("topSpacing") fun topSpacing(): Dp = 16.dp
    }
    fun screen(): ScreenFnGroup = ScreenFnGroup()
    inner class ScreenGroup {
        @get:JvmName("getBottomPadding") val bottomPadding: Dp get() = 16.dp
    }
    val screen: ScreenGroup get() = ScreenGroup()
    inner class SectionGroup {
        @get:JvmName("getDescriptionPadding") val descriptionPadding: Dp get() = 8.dp
        @get:JvmName("getPadding") val padding: Dp get() = 16.dp
        @get:JvmName("getTitlePadding") val titlePadding: Dp get() = 8.dp
    }
    val section: SectionGroup get() = SectionGroup()
    @get:JvmName("getSectionSpacing") val sectionSpacing: Dp get() = 24.dp
    inner class ShadowGroup {
        /**
         * height builds a new State holding 48dp on every read, so a value written into it is lost
         * on the next read.
         */
        val height: State<Dp> get() = mutableStateOf(48.dp)
    }
    val shadow: ShadowGroup get() = ShadowGroup()
    inner class ShapeGroup {
        @get:JvmName("getRadius") val radius: Dp get() = 8.dp
    }
    val shape: ShapeGroup get() = ShapeGroup()
    inner class ShapesFnGroup {
        @JvmName("corner") fun corner(): Dp = 8.dp
    }
    fun shapes(): ShapesFnGroup = ShapesFnGroup()
    inner class ShapesGroup {
        @get:JvmName("getCornerRadius") val cornerRadius: Dp get() = 8.dp
        @get:JvmName("getItemCorner") val itemCorner: Dp get() = 8.dp
        @get:JvmName("getLarge") val large: Dp get() = 16.dp
        @get:JvmName("getMedium") val medium: Dp get() = 8.dp
    }
    val shapes: ShapesGroup get() = ShapesGroup()
    inner class SheetFnGroup {
        @JvmName("horizontalPadding") fun horizontalPadding(): Dp = 16.dp
        @JvmName("itemSpacing") fun itemSpacing(): Dp = 16.dp
        @JvmName("verticalPadding") fun verticalPadding(): Dp = 16.dp
    }
    fun sheet(): SheetFnGroup = SheetFnGroup()
    inner class SizesFnGroup {
        @JvmName("bottomSpacing") fun bottomSpacing(): Dp = 16.dp
        @JvmName("buttonHeight") fun buttonHeight(): Dp = 48.dp
        @JvmName("cornerRadius") fun cornerRadius(): Dp = 8.dp
        @JvmName("icon") fun icon(): Dp = 24.dp
        @JvmName("iconContainerSize") fun iconContainerSize(): Dp = 40.dp
        @JvmName("iconSize") fun iconSize(): Dp = 24.dp
        @JvmName("imageHeight") fun imageHeight(): Dp = 48.dp
        @JvmName("progressIndicator") fun progressIndicator(): Dp = 40.dp
        @JvmName("spaceItem") fun spaceItem(): Dp = 24.dp
        @JvmName("title") fun title(): TextUnit = 18.sp
        @JvmName("topSpacer") fun topSpacer(): Dp = 16.dp
        /** The box a user pin card (80dp) sits centred in, with room for its badge. */
        val userPinItem: State<Dp> get() = mutableStateOf(88.dp)
    }
    fun sizes(): SizesFnGroup = SizesFnGroup()
    inner class SizesGroup {
        @get:JvmName("getButtonHeight") val buttonHeight: Dp get() = 48.dp
        @get:JvmName("getButton") val button: Dp get() = 40.dp
        @get:JvmName("getCheckSize") val checkSize: Dp get() = 16.dp
        @get:JvmName("getCheckbox") val checkbox: Dp get() = 16.dp
        @get:JvmName("getDot") val dot: Dp get() = 8.dp
        @get:JvmName("getExtraSmall") val extraSmall: Dp get() = 16.dp
        @get:JvmName("getHectometerPlaceholder") val hectometerPlaceholder: Dp get() = 48.dp
        @get:JvmName("getIconSize") val iconSize: Dp get() = 24.dp
        @get:JvmName("getIcon") val icon: Dp get() = 24.dp
        @get:JvmName("getIndicatorDot") val indicatorDot: Dp get() = 8.dp
        @get:JvmName("getLarge") val large: Dp get() = 48.dp
        @get:JvmName("getLoader") val loader: Dp get() = 40.dp
        @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        @get:JvmName("getMiniFab") val miniFab: Dp get() = 40.dp
        // Both nested levels, paddingLevel0.medium and paddingLevel2.medium, return 24dp, the same
        // as SizesGroup's own medium.
        inner class PaddingLevel0Group {
            @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        }
        val paddingLevel0: PaddingLevel0Group get() = PaddingLevel0Group()
        inner class PaddingLevel2Group {
            @get:JvmName("getMedium") val medium: Dp get() = 24.dp
        }
        val paddingLevel2: PaddingLevel2Group get() = PaddingLevel2Group()
        @get:JvmName("getPortalPadding") val portalPadding: Dp get() = 16.dp
        @get:JvmName("getProgressBar") val progressBar: Dp get() = 40.dp
        // rowHeight is 56dp, the same as heights().actionRow() and iconSize.listItem.
        @get:JvmName("getRowHeight") val rowHeight: Dp get() = 56.dp
        @get:JvmName("getSignHeight") val signHeight: Dp get() = 48.dp
        @get:JvmName("getSign") val sign: Dp get() = 48.dp
        @get:JvmName("getSmallIcon") val smallIcon: Dp get() = 16.dp
        @get:JvmName("getSmall") val small: Dp get() = 16.dp
        @get:JvmName("getSpacerHeight") val spacerHeight: Dp get() = 48.dp
        @get:JvmName("getSpacer") val spacer: Dp get() = 24.dp
        @get:JvmName("getSpacing") val spacing: Dp get() = 16.dp
        @get:JvmName("getSuggestedSpeedSign") val suggestedSpeedSign: Dp get() = 48.dp
        @get:JvmName("getToggleIcon") val toggleIcon: Dp get() = 16.dp
        // avatarSize here is 48dp, while avatar.size, reached through the avatar group, is 24dp.
        @get:JvmName("getAvatarSize") val avatarSize: Dp get() = 48.dp
    }
    val sizes: SizesGroup get() = SizesGroup()
    @get:JvmName("getSmallGutter") val smallGutter: Dp get() = 8.dp
    inner class SpSize16Group {
        /**
         * spSize16.size returns 24dp, a Dp, not a TextUnit.
         */
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val spSize16: SpSize16Group get() = SpSize16Group()
    @get:JvmName("getSpaceMedium") val spaceMedium: Dp get() = 16.dp
    @get:JvmName("getSpaceSmall") val spaceSmall: Dp get() = 8.dp
    inner class SpacerGroup {
        @get:JvmName("getMedium") val medium: Dp get() = 16.dp
        @get:JvmName("getTiny") val tiny: Dp get() = 4.dp
    }
    val spacer: SpacerGroup get() = SpacerGroup()
    inner class SpacingsFnGroup {
        @JvmName("medium") fun medium(): Dp = 16.dp
    }
    fun spacings(): SpacingsFnGroup = SpacingsFnGroup()
    inner class SpacingsGroup {
        @get:JvmName("getSmall") val small: Dp get() = 8.dp
        @get:JvmName("getSpacing8") val spacing8: Dp get() = 8.dp
        @get:JvmName("getMedium") val medium: Dp get() = 16.dp
    }
    val spacings: SpacingsGroup get() = SpacingsGroup()
    inner class StrokesFnGroup {
        // progressIndicator wraps 2dp in a new State on each read. strokes.progress does the same,
        // while strokes.thin returns the same 2dp directly.
        val progressIndicator: State<Dp> get() = mutableStateOf(2.dp)
    }
    fun strokes(): StrokesFnGroup = StrokesFnGroup()
    inner class StrokesGroup {
        val progress: State<Dp> get() = mutableStateOf(2.dp)
        @get:JvmName("getThin") val thin: Dp get() = 2.dp
    }
    val strokes: StrokesGroup get() = StrokesGroup()
    inner class TextFnGroup {
        @JvmName("fontSize") fun fontSize(): TextUnit = 14.sp
    }
    fun text(): TextFnGroup = TextFnGroup()
    inner class TextGroup {
        @get:JvmName("getBody") val body: TextUnit get() = 14.sp
    }
    val text: TextGroup get() = TextGroup()
    inner class TextSizeFnGroup {
        @JvmName("body") fun body(): TextUnit = 14.sp
    }
    fun textSize(): TextSizeFnGroup = TextSizeFnGroup()
    inner class TextSizeGroup {
        @get:JvmName("getBody") val body: TextUnit get() = 14.sp
        @get:JvmName("getLarge") val large: TextUnit get() = 20.sp
        @get:JvmName("getSmall") val small: TextUnit get() = 12.sp
    }
    val textSize: TextSizeGroup get() = TextSizeGroup()
    inner class TextSizesFnGroup {
        @JvmName("body") fun body(): TextUnit = 14.sp
        // label returns a new State holding 14.sp on each read. The other members of this group
        // return plain TextUnits.
        val label: State<TextUnit> get() = mutableStateOf(14.sp)
        @JvmName("picker") fun picker(): TextUnit = 18.sp
        // picker() is 18.sp and headline() is 20.sp, both larger than body() and label at 14.sp.
        @JvmName("headline") fun headline(): TextUnit = 20.sp
    }
    fun textSizes(): TextSizesFnGroup = TextSizesFnGroup()
    inner class TextSizesGroup {
        @get:JvmName("getBody") val body: TextUnit get() = 14.sp
        // distance is 18.sp and emoji 24.sp, the two sizes here that differ from the 14, 16 and
        // 20.sp steps used elsewhere in the group.
        @get:JvmName("getDistance") val distance: TextUnit get() = 18.sp
        @get:JvmName("getEmoji") val emoji: TextUnit get() = 24.sp
        @get:JvmName("getInput") val input: TextUnit get() = 16.sp
        @get:JvmName("getLarge") val large: TextUnit get() = 20.sp
        @get:JvmName("getMedium") val medium: TextUnit get() = 16.sp
        // size wraps 14.sp in a new State on each read, while textSize, bodySize and regular
        // return the same 14.sp directly.
        val size: State<TextUnit> get() = mutableStateOf(14.sp)
        @get:JvmName("getSubheadline") val subheadline: TextUnit get() = 20.sp
        @get:JvmName("getTitleSize") val titleSize: TextUnit get() = 20.sp
        @get:JvmName("getTextSize") val textSize: TextUnit get() = 14.sp
        @get:JvmName("getBodySize") val bodySize: TextUnit get() = 14.sp
        @get:JvmName("getRegular") val regular: TextUnit get() = 14.sp
    }
    val textSizes: TextSizesGroup get() = TextSizesGroup()
    @get:JvmName("getTextSpacing") val textSpacing: Dp get() = 8.dp
    /**
     * titleFontSize and titleTextSize both return 20.sp, the same as headerTextSize.
     */
    @get:JvmName("getTitleFontSize") val titleFontSize: TextUnit get() = 20.sp
    @get:JvmName("getTitleTextSize") val titleTextSize: TextUnit get() = 20.sp
    inner class TypographyFnGroup {
        /**
         * bodyBig returns 14.sp, no larger than the other 14.sp body sizes.
         */
        @get:JvmName("getBodyBig") val bodyBig: TextUnit get() = 14.sp
    }
    fun typography(): TypographyFnGroup = TypographyFnGroup()
    inner class TypographyGroup {
        @get:JvmName("getFontSize") val fontSize: TextUnit get() = 14.sp
        @get:JvmName("getBodyTextSize") val bodyTextSize: TextUnit get() = 14.sp
    }
    val typography: TypographyGroup get() = TypographyGroup()
    inner class VmsGroup {
        // Both vms members return 24dp.
        @get:JvmName("getIconSize") val iconSize: Dp get() = 24.dp
        @get:JvmName("getSize") val size: Dp get() = 24.dp
    }
    val vms: VmsGroup get() = VmsGroup()
    inner class XsGroup {
        @get:JvmName("getLarge") val large: Dp get() = 24.dp
    }
    val xs: XsGroup get() = XsGroup()
    inner class FontsGroup {
        // font14 returns 14.sp, the same body size used by text, textSize, typography and font.
        @get:JvmName("getFont14") val font14: TextUnit get() = 14.sp
    }
    val fonts: FontsGroup get() = FontsGroup()
}

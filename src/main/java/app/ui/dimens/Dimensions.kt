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
    val banner: Dp get() = 24.dp
    val base: Dp get() = 16.dp
    val bottomInset: Dp get() = 24.dp
    val bottomOffset: Dp get() = 24.dp
    val bottomPadding: Dp get() = 16.dp
    val bottom: Dp get() = 16.dp
    val buttonBottom: Dp get() = 16.dp
    val buttonGap: Dp get() = 16.dp
    val buttonHorizontal: Dp get() = 40.dp
    val buttonPadding: Dp get() = 16.dp
    val buttonSpacing: Dp get() = 16.dp
    val buttonTop: Dp get() = 16.dp
    val buttonVertical: Dp get() = 40.dp
    val captionSpacing: Dp get() = 8.dp
    val contentBottomPadding: Dp get() = 16.dp
    val contentBottom: Dp get() = 16.dp
    val contentPadding: Dp get() = 16.dp
    val contentSpacing: Dp get() = 16.dp
    val contentTop: Dp get() = 16.dp
    val content: Dp get() = 16.dp
    val dialogHorizontalMargin: Dp get() = 16.dp
    val dialogVerticalMargin: Dp get() = 16.dp
    val dialogVertical: Dp get() = 16.dp
    val extraLarge: Dp get() = 32.dp
    val extraSmall: Dp get() = 4.dp
    val footerPadding: Dp get() = 24.dp
    val headerTop: Dp get() = 24.dp
    val horizontalPadding: Dp get() = 16.dp
    val horizontal: Dp get() = 16.dp
    val huge: Dp get() = 32.dp
    val iconGap: Dp get() = 8.dp
    val iconHorizontal: Dp get() = 24.dp
    val iconToText: Dp get() = 24.dp
    val itemGap: Dp get() = 16.dp
    val itemHorizontal: Dp get() = 16.dp
    val itemPadding: Dp get() = 16.dp
    val itemSpacing: Dp get() = 16.dp
    val itemVertical: Dp get() = 16.dp
    val items: Dp get() = 16.dp
    val item: Dp get() = 16.dp
    val labelHorizontal: Dp get() = 8.dp
    val labelSpacing: Dp get() = 8.dp
    val labelVertical: Dp get() = 8.dp
    val large: Dp get() = 24.dp
    val listItem: Dp get() = 16.dp
    val listSpacing: Dp get() = 16.dp
    val medium: Dp get() = 16.dp
    val portraitPadding: Dp get() = 24.dp
    val proLabelHorizontal: Dp get() = 8.dp
    val regular: Dp get() = 16.dp
    val rootMargin: Dp get() = 24.dp
    val rowSpacing: Dp get() = 16.dp
    val row: Dp get() = 56.dp
    val screenHorizontal: Dp get() = 16.dp
    val screenPadding: Dp get() = 16.dp
    val screen: Dp get() = 16.dp
    val sectionGap: Dp get() = 24.dp
    val sectionSpacing: Dp get() = 24.dp
    val sectionTop: Dp get() = 24.dp
    val section: Dp get() = 24.dp
    val selectionRow: Dp get() = 56.dp
    val separatorHeight: Dp get() = 48.dp
    val sheetPadding: Dp get() = 16.dp
    val small: Dp get() = 8.dp
    val spacerSize: Dp get() = 24.dp
    fun spacing2xs(): Dp = 4.dp
    fun spacing4xs(): Dp = 4.dp
    fun spacingScale(): Dp = 16.dp
    val speedItemSpacing: Dp get() = 16.dp
    val textGap: Dp get() = 8.dp
    val textSpacing: Dp get() = 8.dp
    val textTopSpacing: Dp get() = 8.dp
    val textTop: Dp get() = 8.dp
    val text: Dp get() = 8.dp
    val tiny: Dp get() = 4.dp
    val titleSpacing: Dp get() = 8.dp
    val toggle: Dp get() = 16.dp
    val trailingText: Dp get() = 8.dp
    val verticalPadding: Dp get() = 16.dp
    val vertical: Dp get() = 16.dp
    fun bottom(): Dp = 16.dp
    fun bottomPadding(): Dp = 16.dp
    fun buttonPadding(): Dp = 16.dp
    fun buttonVerticalPadding(): Dp = 16.dp
    fun contentGap(): Dp = 16.dp
    fun contentPadding(): Dp = 16.dp
    fun contentSpacing(): Dp = 16.dp
    fun dividerTop(): Dp = 16.dp
    fun horizontalPadding(): Dp = 16.dp
    fun iconPadding(): Dp = 16.dp
    fun imageTop(): Dp = 16.dp
    fun itemEnd(): Dp = 16.dp
    fun itemGap(): Dp = 16.dp
    fun itemPadding(): Dp = 16.dp
    fun itemSpacing(): Dp = 16.dp
    fun labelTop(): Dp = 8.dp
    fun large(): Dp = 24.dp
    fun listEnd(): Dp = 16.dp
    fun medium(): Dp = 16.dp
    fun regular(): Dp = 16.dp
    fun rowPadding(): Dp = 16.dp
    fun section(): Dp = 24.dp
    fun sectionGap(): Dp = 24.dp
    fun sectionSpacing(): Dp = 24.dp
    fun small(): Dp = 8.dp
    fun textOffset(): Dp = 8.dp
    fun textPadding(): Dp = 8.dp

}

/** Corner radii (dp values). */
@Immutable
class Radii(
    val dp8: Float, val dp16: Float, val dp20: Float, val dp24: Float, val dp32: Float,
    val dp48: Float, val dp40: Float, val dp64: Float, val dp80: Float, val dp96: Float,
) {
    val card: Dp get() = 8.dp
    val large: Dp get() = 16.dp
    val medium: Dp get() = 8.dp
    val progress: Dp get() = 24.dp
    val sheet: Dp get() = 16.dp
    val small: Dp get() = 4.dp
    val toggle: Dp get() = 24.dp

}

/** Border widths (dp values). */
@Immutable
class Borders(val dp0: Float, val dp1: Float, val dp2: Float, val dp3: Float, val dp8: Float, val dp16: Float) {
    val thin: Dp get() = 1.dp

}

/** Font sizes, smallest first, as packed sp values. */
@Immutable
class FontSizes(
    val sp12: Long, val sp14: Long, val sp16: Long, val sp18: Long, val sp20: Long,
    val sp24: Long, val sp32: Long, val sp40: Long, val sp72: Long, val sp107: Long,
) {
    private fun size(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp

    val displayLargeSize: State<TextUnit> get() = mutableStateOf(size(sp107))
    val displaySmallSize: State<TextUnit> get() = mutableStateOf(size(sp72))
    val headlineLargeSize: State<TextUnit> get() = mutableStateOf(size(sp40))
    fun headlineMediumSize(): TextUnit = size(sp32)
    fun titleLargeSize(): TextUnit = size(sp24)
    fun headlineSmallSize(): TextUnit = size(sp20)
    fun titleSmallSize(): TextUnit = size(sp18)
    fun bodyLargeSize(): TextUnit = size(sp16)
    fun bodyMediumSize(): TextUnit = size(sp14)
    val body: TextUnit get() = 14.sp
    val buttonLabel: TextUnit get() = 16.sp
    val button: TextUnit get() = 16.sp
    val display: TextUnit get() = 32.sp
    val headline: State<TextUnit> get() = mutableStateOf(20.sp)
    val input: TextUnit get() = 16.sp
    val itemValue: TextUnit get() = 16.sp
    val large: TextUnit get() = 20.sp
    val licensePlate: TextUnit get() = 18.sp
    val medium: TextUnit get() = 16.sp
    val regular: TextUnit get() = 14.sp
    val title: TextUnit get() = 20.sp
    val toggle: TextUnit get() = 16.sp
    fun chipLabel(): TextUnit = 14.sp
    fun item(): TextUnit = 16.sp
    fun message(): TextUnit = 14.sp
    fun notification(): TextUnit = 14.sp
    fun sectionHeader(): TextUnit = 20.sp
    fun subtext(): TextUnit = 14.sp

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
    fun spacing(): Spacing = spacing
    fun fontSizes(): FontSizes = fontSizes
    val dimen: Dp get() = 16.dp
    fun sizeModifier(modifier: Modifier): Modifier = modifier.size(24.dp)
    val IconButton: Dp get() = 40.dp
    inner class AFnGroup {
        fun a(): Dp = 16.dp
        fun b(): Dp = 16.dp
        fun d(): Dp = 16.dp
    }
    fun a(): AFnGroup = AFnGroup()
    inner class AvatarGroup {
        val size: Dp get() = 24.dp
    }
    val avatar: AvatarGroup get() = AvatarGroup()
    inner class BFnGroup {
        fun a(): Dp = 16.dp
        fun b(): Dp = 16.dp
        fun c(): Dp = 16.dp
        fun e(): Dp = 16.dp
        fun f(): Dp = 16.dp
        fun i(): Dp = 16.dp
        fun l(): Dp = 16.dp
    }
    fun b(): BFnGroup = BFnGroup()
    inner class BGroup {
        val b: Dp get() = 16.dp
        val g: Dp get() = 16.dp
    }
    val b: BGroup get() = BGroup()
    inner class BodyGroup {
        val padding: Dp get() = 16.dp
    }
    val body: BodyGroup get() = BodyGroup()
    val bodyTextSize: TextUnit get() = 14.sp
    inner class BorderWidthsFnGroup {
        fun chip(): Dp = 1.dp
    }
    fun borderWidths(): BorderWidthsFnGroup = BorderWidthsFnGroup()
    inner class BordersFnGroup {
        fun checkBox(): Dp = 1.dp
    }
    fun borders(): BordersFnGroup = BordersFnGroup()
    inner class BordersGroup {
        val sign: Dp get() = 1.dp
        val width: Dp get() = 1.dp
    }
    val borders: BordersGroup get() = BordersGroup()
    val bottomGutter: Dp get() = 16.dp
    inner class BottomSheetFnGroup {
        fun contentPadding(): Dp = 16.dp
    }
    fun bottomSheet(): BottomSheetFnGroup = BottomSheetFnGroup()
    inner class ButtonFnGroup {
        fun iconSize(): Dp = 24.dp
        fun size(): Dp = 24.dp
    }
    fun button(): ButtonFnGroup = ButtonFnGroup()
    inner class ButtonGroup {
        val indicatorSize: Dp get() = 24.dp
        val indicatorStrokeWidth: Dp get() = 2.dp
        val radius: Dp get() = 8.dp
    }
    val button: ButtonGroup get() = ButtonGroup()
    inner class CFnGroup {
        fun e(): Dp = 16.dp
        fun g(): Dp = 16.dp
    }
    fun c(): CFnGroup = CFnGroup()
    inner class CardPaddingGroup {
        val elevation: Dp get() = 16.dp
        val vertical: Dp get() = 16.dp
    }
    val cardPadding: CardPaddingGroup get() = CardPaddingGroup()
    inner class CardSizesGroup {
        inner class CornerRadiusGroup {
            val defaultCorner: Dp get() = 8.dp
        }
        val cornerRadius: CornerRadiusGroup get() = CornerRadiusGroup()
    }
    val cardSizes: CardSizesGroup get() = CardSizesGroup()
    inner class CardsGroup {
        val cornerRadius: Dp get() = 8.dp
        val roadSignCornerRadius: Dp get() = 4.dp
    }
    val cards: CardsGroup get() = CardsGroup()
    inner class CheckBoxGroup {
        val cornerRadius: Dp get() = 8.dp
    }
    val checkBox: CheckBoxGroup get() = CheckBoxGroup()
    inner class ContainerCornersFnGroup {
        fun radius(): Dp = 8.dp
    }
    fun containerCorners(): ContainerCornersFnGroup = ContainerCornersFnGroup()
    inner class CornerGroup {
        val radius: Dp get() = 8.dp
    }
    val corner: CornerGroup get() = CornerGroup()
    inner class CornerRadiiFnGroup {
        fun chip(): Dp = 4.dp
        fun labelCorner(): Dp = 4.dp
        fun licensePlate(): Dp = 8.dp
        fun sheet(): Dp = 16.dp
    }
    fun cornerRadii(): CornerRadiiFnGroup = CornerRadiiFnGroup()
    inner class CornerRadiiGroup {
        val card: Dp get() = 8.dp
        val input: Dp get() = 8.dp
        val item: Dp get() = 8.dp
        val large: Dp get() = 16.dp
        val medium: Dp get() = 8.dp
        val suggestedSpeedSign: Dp get() = 4.dp
    }
    val cornerRadii: CornerRadiiGroup get() = CornerRadiiGroup()
    inner class CornerRadiusFnGroup {
        fun large(): Dp = 16.dp
        fun small(): Dp = 4.dp
    }
    fun cornerRadius(): CornerRadiusFnGroup = CornerRadiusFnGroup()
    inner class CornerRadiusGroup {
        val bottomSheet: Dp get() = 16.dp
        val dialog: Dp get() = 16.dp
        val item: Dp get() = 8.dp
        val large: State<Dp> get() = mutableStateOf(16.dp)
        val listItem: Dp get() = 8.dp
        val medium: Dp get() = 8.dp
        val noteBox: Dp get() = 8.dp
        val regular: Dp get() = 8.dp
        val sheet: Dp get() = 16.dp
        val small: Dp get() = 4.dp
        val textField: Dp get() = 8.dp
    }
    val cornerRadius: CornerRadiusGroup get() = CornerRadiusGroup()
    inner class CornersFnGroup {
        fun group(): Dp = 16.dp
        fun medium(): Dp = 8.dp
        fun popupRadius(): Dp = 16.dp
        fun radius(): Dp = 8.dp
        fun signal(): Dp = 4.dp
    }
    fun corners(): CornersFnGroup = CornersFnGroup()
    inner class CornersGroup {
        val banner: Dp get() = 16.dp
        val buttonPercent: Int get() = 50
        val card: Dp get() = 8.dp
        val container: Dp get() = 16.dp
        val cornersDefault: Dp get() = 8.dp
        val label: Dp get() = 4.dp
        val listItem: Dp get() = 8.dp
        val medium: Dp get() = 8.dp
        val radius: Dp get() = 8.dp
        val regular: Dp get() = 8.dp
        val textField: Dp get() = 8.dp
    }
    val corners: CornersGroup get() = CornersGroup()
    inner class DFnGroup {
        fun a(): Dp = 16.dp
        fun b(): Dp = 16.dp
        fun c(): Dp = 16.dp
        fun d(): Dp = 16.dp
        fun e(): Dp = 16.dp
        fun f(): Dp = 16.dp
        fun h(): Dp = 16.dp
    }
    fun d(): DFnGroup = DFnGroup()
    inner class DGroup {
        val b: Dp get() = 16.dp
    }
    val d: DGroup get() = DGroup()
    val d12dp: Dp get() = 12.dp
    inner class Dimen100Group {
        val icon: Dp get() = 24.dp
    }
    val dimen100: Dimen100Group get() = Dimen100Group()
    inner class Dimen16Group {
        val large: Dp get() = 24.dp
        val small: Dp get() = 8.dp
    }
    val dimen16: Dimen16Group get() = Dimen16Group()
    inner class Dimen24Group {
        val size: Dp get() = 24.dp
    }
    val dimen24: Dimen24Group get() = Dimen24Group()
    val dividerThickness: Dp get() = 1.dp
    inner class EFnGroup {
        fun b(): Dp = 16.dp
    }
    fun e(): EFnGroup = EFnGroup()
    inner class FontGroup {
        val bodySize: TextUnit get() = 14.sp
        val body: TextUnit get() = 14.sp
        val titleLineHeight: TextUnit get() = 24.sp
    }
    val font: FontGroup get() = FontGroup()
    inner class GetFmDimensFnGroup {
        val fontSizeMedium: TextUnit get() = 16.sp
    }
    fun getFmDimens(): GetFmDimensFnGroup = GetFmDimensFnGroup()
    inner class GetPaddingFnGroup {
        fun getHorizontal(): Dp = 16.dp
    }
    fun getPadding(): GetPaddingFnGroup = GetPaddingFnGroup()
    val gutter: Dp get() = 16.dp
    val headerTextSize: TextUnit get() = 20.sp
    inner class HeightsFnGroup {
        fun actionRow(): Dp = 56.dp
    }
    fun heights(): HeightsFnGroup = HeightsFnGroup()
    inner class HeightsGroup {
        val indicatorRow: Dp get() = 56.dp
        val shadow: Dp get() = 24.dp
        val title: Dp get() = 24.dp
    }
    val heights: HeightsGroup get() = HeightsGroup()
    inner class IconFnGroup {
        fun size(): Dp = 24.dp
    }
    fun icon(): IconFnGroup = IconFnGroup()
    inner class IconGroup {
        val button: Dp get() = 40.dp
        val large: Dp get() = 48.dp
        val pencilSecondaryIconSize: Dp get() = 24.dp
        val size: Dp get() = 24.dp
        val small: Dp get() = 16.dp
    }
    val icon: IconGroup get() = IconGroup()
    inner class IconButtonGroup {
        val containerSize: Dp get() = 40.dp
        val iconSize: Dp get() = 24.dp
        val rippleRadius: Int get() = 24
        val size: Dp get() = 24.dp
    }
    val iconButton: IconButtonGroup get() = IconButtonGroup()
    inner class IconSizeGroup {
        val check: Dp get() = 16.dp
        val dialogLandscape: Dp get() = 48.dp
        val dialogPortrait: Dp get() = 48.dp
        val large: State<Dp> get() = mutableStateOf(48.dp)
        val listItem: Dp get() = 56.dp
        val medium: Dp get() = 24.dp
        val small: Dp get() = 16.dp
        val value: Dp get() = 24.dp
    }
    val iconSize: IconSizeGroup get() = IconSizeGroup()
    inner class IconSizesFnGroup {
        fun medium(): Dp = 24.dp
        fun regular(): Dp = 24.dp
        fun small(): Dp = 16.dp
        fun toggleIcon(): Dp = 16.dp
    }
    fun iconSizes(): IconSizesFnGroup = IconSizesFnGroup()
    inner class IconSizesGroup {
        val dialogIcon: Dp get() = 48.dp
        val illustration: Dp get() = 48.dp
        val large: Dp get() = 48.dp
        val listItem: Dp get() = 56.dp
        val medium: Dp get() = 24.dp
        val playButton: Dp get() = 48.dp
        val reportIcon: Dp get() = 48.dp
    }
    val iconSizes: IconSizesGroup get() = IconSizesGroup()
    inner class IconsFnGroup {
        fun height(): Dp = 48.dp
    }
    fun icons(): IconsFnGroup = IconsFnGroup()
    inner class IconsGroup {
        val height: Dp get() = 48.dp
        val large: Dp get() = 48.dp
        fun medium(): Dp = 24.dp
        val medium: Dp get() = 24.dp
        val menuItemSize: Dp get() = 56.dp
        val menuItem: Dp get() = 56.dp
        val normal: Dp get() = 24.dp
        val small: Dp get() = 16.dp
    }
    val icons: IconsGroup get() = IconsGroup()
    inner class ImagesFnGroup {
        fun height(): Dp = 48.dp
    }
    fun images(): ImagesFnGroup = ImagesFnGroup()
    inner class InsetsGroup {
        val bottom: Dp get() = 16.dp
        val medium: Dp get() = 16.dp
    }
    val insets: InsetsGroup get() = InsetsGroup()
    inner class ItemCornersFnGroup {
        fun radius(): Dp = 8.dp
    }
    fun itemCorners(): ItemCornersFnGroup = ItemCornersFnGroup()
    inner class ItemHeightGroup {
        val medium: Dp get() = 24.dp
    }
    val itemHeight: ItemHeightGroup get() = ItemHeightGroup()
    inner class LayoutGroup {
        val bottomPadding: Dp get() = 16.dp
        val listHeight: Float get() = 400f
        val listSpacing: Dp get() = 16.dp
    }
    val layout: LayoutGroup get() = LayoutGroup()
    inner class LineHeightGroup {
        val heading: TextUnit get() = 24.sp
    }
    val lineHeight: LineHeightGroup get() = LineHeightGroup()
    inner class ListFnGroup {
        fun itemSpacing(): Dp = 16.dp
    }
    fun list(): ListFnGroup = ListFnGroup()
    inner class ListGroup {
        val itemGap: Dp get() = 16.dp
        val top: Dp get() = 16.dp
    }
    val list: ListGroup get() = ListGroup()
    inner class ListItemGroup {
        val dividerThickness: Dp get() = 1.dp
        val horizontalPadding: Dp get() = 16.dp
        val spacing: Dp get() = 16.dp
        val verticalPadding: Dp get() = 16.dp
    }
    val listItem: ListItemGroup get() = ListItemGroup()
    inner class MarginsGroup {
        val doubleMargin: Dp get() = 32.dp
        val top: Dp get() = 16.dp
    }
    val margins: MarginsGroup get() = MarginsGroup()
    inner class NavigationGroup {
        val defaultPadding: Dp get() = 16.dp
        val largeSpacing: Dp get() = 24.dp
        val topPadding: Dp get() = 16.dp
    }
    val navigation: NavigationGroup get() = NavigationGroup()
    inner class OffsetsGroup {
        val landscapeTop: Dp get() = 24.dp
        val portraitTop: Dp get() = 24.dp
    }
    val offsets: OffsetsGroup get() = OffsetsGroup()
    inner class PaddingFnGroup {
        fun screen(): Dp = 16.dp
    }
    fun padding(): PaddingFnGroup = PaddingFnGroup()
    inner class PaddingGroup {
        val bottom: Dp get() = 16.dp
        val horizontal: Dp get() = 16.dp
        val large: Dp get() = 24.dp
        val list: Dp get() = 16.dp
        val medium: Dp get() = 16.dp
        val regular: Dp get() = 16.dp
        val vertical: Dp get() = 16.dp
    }
    val padding: PaddingGroup get() = PaddingGroup()
    val paddingLarge: Dp get() = 24.dp
    val paddingMedium: Dp get() = 16.dp
    val paddingSmall: Dp get() = 8.dp
    inner class PaddingsFnGroup {
        fun checkIcon(): Dp = 16.dp
        fun horizontal(): Dp = 16.dp
        fun top(): Dp = 16.dp
    }
    fun paddings(): PaddingsFnGroup = PaddingsFnGroup()
    inner class PaddingsGroup {
        val horizontal: Dp get() = 16.dp
        val paddingDefault: Dp get() = 16.dp
        val suggestedSpeedSignInset: Dp get() = 16.dp
    }
    val paddings: PaddingsGroup get() = PaddingsGroup()
    inner class PictogramGroup {
        val medium: Dp get() = 24.dp
    }
    val pictogram: PictogramGroup get() = PictogramGroup()
    inner class PlaceholderGroup {
        val lineHeight: TextUnit get() = 20.sp
    }
    val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    inner class ProgressGroup {
        val strokeWidth: Dp get() = 2.dp
    }
    val progress: ProgressGroup get() = ProgressGroup()
    inner class ProgressIndicatorGroup {
        val size: Dp get() = 24.dp
    }
    val progressIndicator: ProgressIndicatorGroup get() = ProgressIndicatorGroup()
    inner class RadiiFnGroup {
        fun sheetCorner(): Dp = 16.dp
    }
    fun radii(): RadiiFnGroup = RadiiFnGroup()
    inner class RadiiGroup {
        val container: Dp get() = 16.dp
        val medium: Dp get() = 8.dp
    }
    val radii: RadiiGroup get() = RadiiGroup()
    inner class RippleFnGroup {
        fun radius(): Int = 24
    }
    fun ripple(): RippleFnGroup = RippleFnGroup()
    inner class ScreenFnGroup {
        fun topSpacing(): Dp = 16.dp
    }
    fun screen(): ScreenFnGroup = ScreenFnGroup()
    inner class ScreenGroup {
        val bottomPadding: Dp get() = 16.dp
    }
    val screen: ScreenGroup get() = ScreenGroup()
    inner class SectionGroup {
        val descriptionPadding: Dp get() = 8.dp
        val padding: Dp get() = 16.dp
        val titlePadding: Dp get() = 8.dp
    }
    val section: SectionGroup get() = SectionGroup()
    val sectionSpacing: Dp get() = 24.dp
    inner class ShadowGroup {
        val height: State<Dp> get() = mutableStateOf(48.dp)
    }
    val shadow: ShadowGroup get() = ShadowGroup()
    inner class ShapeGroup {
        val radius: Dp get() = 8.dp
    }
    val shape: ShapeGroup get() = ShapeGroup()
    inner class ShapesFnGroup {
        fun corner(): Dp = 8.dp
    }
    fun shapes(): ShapesFnGroup = ShapesFnGroup()
    inner class ShapesGroup {
        val cornerRadius: Dp get() = 8.dp
        val itemCorner: Dp get() = 8.dp
        val large: Dp get() = 16.dp
        val medium: Dp get() = 8.dp
    }
    val shapes: ShapesGroup get() = ShapesGroup()
    inner class SheetFnGroup {
        fun horizontalPadding(): Dp = 16.dp
        fun itemSpacing(): Dp = 16.dp
        fun verticalPadding(): Dp = 16.dp
    }
    fun sheet(): SheetFnGroup = SheetFnGroup()
    inner class SizesFnGroup {
        fun bottomSpacing(): Dp = 16.dp
        fun buttonHeight(): Dp = 48.dp
        fun cornerRadius(): Dp = 8.dp
        fun icon(): Dp = 24.dp
        fun iconContainerSize(): Dp = 40.dp
        fun iconSize(): Dp = 24.dp
        fun imageHeight(): Dp = 48.dp
        fun progressIndicator(): Dp = 40.dp
        fun spaceItem(): Dp = 24.dp
        fun title(): Dp = 24.dp
        fun topSpacer(): Dp = 16.dp
    }
    fun sizes(): SizesFnGroup = SizesFnGroup()
    inner class SizesGroup {
        val buttonHeight: Dp get() = 48.dp
        val button: Dp get() = 40.dp
        val checkSize: Dp get() = 16.dp
        val checkbox: Dp get() = 16.dp
        val dot: Dp get() = 8.dp
        val extraSmall: Dp get() = 16.dp
        val hectometerPlaceholder: Dp get() = 48.dp
        val iconSize: Dp get() = 24.dp
        val icon: Dp get() = 24.dp
        val indicatorDot: Dp get() = 8.dp
        val large: Dp get() = 48.dp
        val loader: Dp get() = 40.dp
        val medium: Dp get() = 24.dp
        val miniFab: Dp get() = 40.dp
        inner class PaddingLevel0Group {
            val medium: Dp get() = 24.dp
        }
        val paddingLevel0: PaddingLevel0Group get() = PaddingLevel0Group()
        inner class PaddingLevel2Group {
            val medium: Dp get() = 24.dp
        }
        val paddingLevel2: PaddingLevel2Group get() = PaddingLevel2Group()
        val portalPadding: Dp get() = 16.dp
        val progressBar: Dp get() = 40.dp
        val rowHeight: Dp get() = 56.dp
        val signHeight: Dp get() = 48.dp
        val sign: Dp get() = 48.dp
        val smallIcon: Dp get() = 16.dp
        val small: Dp get() = 16.dp
        val spacerHeight: Dp get() = 48.dp
        val spacer: Dp get() = 24.dp
        val spacing: Dp get() = 16.dp
        val suggestedSpeedSign: Dp get() = 48.dp
        val toggleIcon: Dp get() = 16.dp
    }
    val sizes: SizesGroup get() = SizesGroup()
    val smallGutter: Dp get() = 8.dp
    inner class SpSize16Group {
        val size: Dp get() = 24.dp
    }
    val spSize16: SpSize16Group get() = SpSize16Group()
    val spaceMedium: Dp get() = 16.dp
    val spaceSmall: Dp get() = 8.dp
    inner class SpacerGroup {
        val medium: Dp get() = 16.dp
        val tiny: Dp get() = 4.dp
    }
    val spacer: SpacerGroup get() = SpacerGroup()
    inner class SpacingsFnGroup {
        fun medium(): Dp = 16.dp
    }
    fun spacings(): SpacingsFnGroup = SpacingsFnGroup()
    inner class SpacingsGroup {
        val small: Dp get() = 8.dp
        val spacing8: Dp get() = 8.dp
    }
    val spacings: SpacingsGroup get() = SpacingsGroup()
    inner class StrokesFnGroup {
        val progressIndicator: State<Dp> get() = mutableStateOf(2.dp)
    }
    fun strokes(): StrokesFnGroup = StrokesFnGroup()
    inner class StrokesGroup {
        val progress: State<Dp> get() = mutableStateOf(2.dp)
        val thin: Dp get() = 2.dp
    }
    val strokes: StrokesGroup get() = StrokesGroup()
    inner class TextFnGroup {
        fun fontSize(): TextUnit = 14.sp
    }
    fun text(): TextFnGroup = TextFnGroup()
    inner class TextGroup {
        val body: TextUnit get() = 14.sp
    }
    val text: TextGroup get() = TextGroup()
    inner class TextSizeFnGroup {
        fun body(): TextUnit = 14.sp
    }
    fun textSize(): TextSizeFnGroup = TextSizeFnGroup()
    inner class TextSizeGroup {
        val body: TextUnit get() = 14.sp
        val large: TextUnit get() = 20.sp
        val small: TextUnit get() = 12.sp
    }
    val textSize: TextSizeGroup get() = TextSizeGroup()
    inner class TextSizesFnGroup {
        fun body(): TextUnit = 14.sp
        val label: State<TextUnit> get() = mutableStateOf(14.sp)
        fun picker(): TextUnit = 18.sp
    }
    fun textSizes(): TextSizesFnGroup = TextSizesFnGroup()
    inner class TextSizesGroup {
        val body: TextUnit get() = 14.sp
        val distance: TextUnit get() = 18.sp
        val emoji: TextUnit get() = 24.sp
        val input: TextUnit get() = 16.sp
        val large: TextUnit get() = 20.sp
        val medium: TextUnit get() = 16.sp
        val size: State<TextUnit> get() = mutableStateOf(14.sp)
        val subheadline: TextUnit get() = 20.sp
    }
    val textSizes: TextSizesGroup get() = TextSizesGroup()
    val textSpacing: Dp get() = 8.dp
    val titleFontSize: TextUnit get() = 20.sp
    val titleTextSize: TextUnit get() = 20.sp
    inner class TypographyFnGroup {
        val bodyBig: TextUnit get() = 14.sp
    }
    fun typography(): TypographyFnGroup = TypographyFnGroup()
    inner class TypographyGroup {
        val fontSize: TextUnit get() = 14.sp
    }
    val typography: TypographyGroup get() = TypographyGroup()
    inner class VmsGroup {
        val iconSize: Dp get() = 24.dp
        val size: Dp get() = 24.dp
    }
    val vms: VmsGroup get() = VmsGroup()
}

/*
 * Describes each voice sound pack the app knows: its serialized name, its in-app purchase id, the
 * preference keys holding its last known price and installed version, and the text, colours,
 * images and sounds shown or played for it. Display titles come from string resources formatted
 * with the short texts in the companion, and getEnumFromString maps such a title back to a pack,
 * so it and getName must change together. Price and version read and write the default
 * SharedPreferences under each pack's own keys. Getters marked @Composable load resources through
 * Compose and so must run inside composition; the rest take a Context.
 */
package nl.talririx.models.enums

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.core.coroutines.getLocalizedContext
import com.google.gson.annotations.SerializedName
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.models.data.purchase.Product
import rge.tech.usuarios.R
import java.util.Locale

/**
 * versionDefaultValue defaults to an empty string, so the four paid packs get a blank default
 * version, while DEFAULT passes null explicitly for this and every other key field.
 */
enum class SoundPacks(
    val value: String?,
    val iapIdentifier: String?,
    val priceKey: String?,
    val priceDefaultValue: String?,
    val versionKey: String?,
    val versionDefaultValue: String? = ""
) {
    @SerializedName("default") DEFAULT("default", null, null, null, null, null),
    @SerializedName("je_broer") JE_BROER(
        "je_broer",
        Product.ELBENIA_JEBROER.productId,
        "pref_jebroer_last_known_price",
        "€4.99",
        "pref_jebroer_version"
    ),
    @SerializedName("brabo") BRABO(
        "brabo",
        Product.ELBENIA_BRABO.productId,
        "pref_brabo_last_known_price",
        "€4.99",
        "pref_brabo_version"
    ),
    @SerializedName("olavmol") OLAV_MOL(
        "olavmol",
        Product.ELBENIA_OLAV_MOL.productId,
        "pref_olav_mol_last_known_price",
        "€4.99",
        "pref_olav_mol_version"
    ),
    @SerializedName("enzo_knol") ENZO_KNOL(
        "enzo_knol",
        Product.ELBENIA_ENZO_KNOL.productId,
        "pref_enzo_knol_last_known_price",
        "€4.99",
        "pref_enzo_knol_version"
    );

    companion object {

        /**
         * Each text feeds three places: the formatted title in getName and getEnumFromString,
         * getShortName, and the lowercased getFolderName, so editing one changes all three.
         */
        private const val JE_BROER_TEXT = "Jebroer"
        private const val OLAV_MOL_TEXT = "Olav Mol"
        private const val BRABO_TEXT = "Brabo"
        private const val ENZO_TEXT = "Enzo Knol"

        /**
         * Compares the input against each pack's localized title in turn and returns the first
         * match. Any title not produced by getName under the current locale, such as one saved
         * under another language, falls to DEFAULT.
         */
        fun getEnumFromString(context: Context, string: String): SoundPacks =
            when (string) {
                context.getString(R.string.default_elbenia_text) -> DEFAULT
                context.getString(R.string.sound_pack_title, JE_BROER_TEXT) -> JE_BROER
                context.getString(R.string.sound_pack_title, OLAV_MOL_TEXT) -> OLAV_MOL
                context.getString(R.string.sound_pack_title, BRABO_TEXT) -> BRABO
                context.getString(R.string.sound_pack_title, ENZO_TEXT) -> ENZO_KNOL
                else -> DEFAULT
            }
    }

    /**
     * Returns the stored price string, or priceDefaultValue ("€4.99" for every paid pack) when
     * nothing is stored under priceKey.
     */
    fun getLastKnownPrice(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context).getString(priceKey, priceDefaultValue)

    fun getCurrentVersion(context: Context): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(versionKey, versionDefaultValue)

    /**
     * commit() writes synchronously and returns whether the write succeeded, so the saved version
     * is readable through getCurrentVersion right after it returns.
     */
    fun saveVersion(context: Context, version: String) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(versionKey, version).commit()

    /**
     * Builds the same titles that getEnumFromString compares against; a new pack needs a branch in
     * both.
     */
    fun getName(context: Context) = when (this) {
        DEFAULT -> context.getString(R.string.default_elbenia_text)
        JE_BROER -> context.getString(R.string.sound_pack_title, JE_BROER_TEXT)
        OLAV_MOL -> context.getString(R.string.sound_pack_title, OLAV_MOL_TEXT)
        BRABO -> context.getString(R.string.sound_pack_title, BRABO_TEXT)
        ENZO_KNOL -> context.getString(R.string.sound_pack_title, ENZO_TEXT)
    }

    fun getShortName(context: Context) = when (this) {
        DEFAULT -> context.getString(R.string.default_elbenia_text)
        JE_BROER -> JE_BROER_TEXT
        OLAV_MOL -> OLAV_MOL_TEXT
        BRABO -> BRABO_TEXT
        ENZO_KNOL -> ENZO_TEXT
    }

    /**
     * Only JE_BROER has an icon; every other pack returns null, so callers must handle a null
     * resource id.
     */
    @DrawableRes
    fun getIcon() = when (this) {
        DEFAULT -> null
        JE_BROER -> R.drawable.jebroer
        OLAV_MOL -> null
        BRABO -> null
        ENZO_KNOL -> null
    }

    /**
     * The same colour pairs as getGradientsRes, resolved through colorResource; the two tables
     * must be edited together. OLAV_MOL and ENZO_KNOL have their own colours, the rest share
     * dark_blue and blueish.
     */
    @Composable
    fun getGradientsColors(): Pair<Color, Color> = when (this) {
        DEFAULT -> Pair(colorResource(R.color.dark_blue), colorResource(R.color.blueish))
        JE_BROER -> Pair(colorResource(R.color.dark_blue), colorResource(R.color.blueish))
        OLAV_MOL -> Pair(colorResource(R.color.olav_dark), colorResource(R.color.olav_light))
        BRABO -> Pair(colorResource(R.color.dark_blue), colorResource(R.color.blueish))
        ENZO_KNOL -> Pair(colorResource(R.color.enzo_black), colorResource(R.color.enzo_red))
    }

    /**
     * Returns the colour resource ids rather than Color values, for callers outside composition.
     */
    fun getGradientsRes() = when (this) {
        DEFAULT -> Pair(R.color.dark_blue, R.color.blueish)
        JE_BROER -> Pair(R.color.dark_blue, R.color.blueish)
        OLAV_MOL -> Pair(R.color.olav_dark, R.color.olav_light)
        BRABO -> Pair(R.color.dark_blue, R.color.blueish)
        ENZO_KNOL -> Pair(R.color.enzo_black, R.color.enzo_red)
    }

    @ColorRes
    fun getButtonColor(): Int = when (this) {
        DEFAULT -> R.color.purple
        JE_BROER -> R.color.purple
        OLAV_MOL -> R.color.fm_black
        BRABO -> R.color.brabo_purple
        ENZO_KNOL -> R.color.fm_black
    }

    /**
     * Lowercases the short text with the device locale, keeping spaces: "Olav Mol" becomes "olav
     * mol". DEFAULT has no folder.
     */
    fun getFolderName(): String? = when (this) {
        DEFAULT -> null
        JE_BROER -> JE_BROER_TEXT.lowercase(Locale.getDefault())
        OLAV_MOL -> OLAV_MOL_TEXT.lowercase(Locale.getDefault())
        BRABO -> BRABO_TEXT.lowercase(Locale.getDefault())
        ENZO_KNOL -> ENZO_TEXT.lowercase(Locale.getDefault())
    }

    fun getPromotionSound(): SoundFiles? = when (this) {
        DEFAULT -> null
        JE_BROER -> SoundFiles.JEBROER_INTRO
        OLAV_MOL -> SoundFiles.OLAV_MOL_INTRO
        BRABO -> SoundFiles.BRABO_INTRO
        ENZO_KNOL -> SoundFiles.ENZO_KNOL_INTRO
    }

    /**
     * Holds the same mapping as getNavigationInstructionSound; JE_BROER uses plain HOPPA while
     * each other paid pack has its own variant.
     */
    fun getSpokenWarningsSound(): SoundFiles? = when (this) {
        DEFAULT -> null
        JE_BROER -> SoundFiles.HOPPA
        OLAV_MOL -> SoundFiles.HOPPA_OLAV_MOL
        BRABO -> SoundFiles.HOPPA_BRABO
        ENZO_KNOL -> SoundFiles.HOPPA_ENZO_KNOL
    }

    fun getNavigationInstructionSound(): SoundFiles? = when (this) {
        DEFAULT -> null
        JE_BROER -> SoundFiles.HOPPA
        OLAV_MOL -> SoundFiles.HOPPA_OLAV_MOL
        BRABO -> SoundFiles.HOPPA_BRABO
        ENZO_KNOL -> SoundFiles.HOPPA_ENZO_KNOL
    }

    /**
     * JE_BROER and DEFAULT have no dialog background, so callers must allow null; getBackground
     * gives separate dialog drawables as a Drawable for view-based code.
     */
    @Composable
    fun getDialogBackground(): Painter? = when (this) {
        DEFAULT -> null
        JE_BROER -> null
        OLAV_MOL -> painterResource(R.drawable.olav_mol_background)
        BRABO -> painterResource(R.drawable.brabo_background)
        ENZO_KNOL -> painterResource(R.drawable.enzo_knol_background)
    }

    @Composable
    fun getBannerBackground(): Painter? = when (this) {
        DEFAULT -> null
        JE_BROER -> null
        OLAV_MOL -> null
        BRABO -> painterResource(R.drawable.brabo_banner)
        ENZO_KNOL -> painterResource(R.drawable.enzo_knol_banner_background)
    }

    @Composable
    fun getBannerIcon(): Painter? = when (this) {
        DEFAULT -> null
        JE_BROER -> painterResource(R.drawable.jebroer_banner)
        OLAV_MOL -> painterResource(R.drawable.olav_mol_banner)
        BRABO -> null
        ENZO_KNOL -> painterResource(R.drawable.enzo_knol_banner)
    }

    fun getBannerText(context: Context) = when (this) {
        DEFAULT -> context.getString(R.string.common_spoken_warnings)
        JE_BROER -> context.getString(R.string.sound_pack_description_text)
        OLAV_MOL -> context.getString(R.string.olav_mol_banner_text)
        BRABO -> context.getString(R.string.brabo_elbenia_banner_desc)
        ENZO_KNOL -> context.getString(R.string.enzo_knol_banner_text)
    }

    /**
     * Three packs have their own description; DEFAULT and JE_BROER share a template filled with
     * their short name. The template is read from the context returned by getLocalizedContext,
     * while the short name comes from the given context.
     */
    fun getBuyText(context: Context) = when (this) {
        OLAV_MOL -> context.getString(R.string.sound_pack_dialog_description_olav_mol)
        BRABO -> context.getString(R.string.sound_pack_dialog_description_brabo)
        ENZO_KNOL -> context.getString(R.string.sound_pack_dialog_description_enzo_knol)
        else -> context.getLocalizedContext().getString(R.string.sound_pack_dialog_description, getShortName(context))
    }

    /**
     * Only OLAV_MOL and ENZO_KNOL have their own completion message; the others reuse
     * report_thanks_cheer.
     */
    fun getDownloadCompletedText(context: Context) = when (this) {
        DEFAULT -> context.getString(R.string.report_thanks_cheer)
        JE_BROER -> context.getString(R.string.report_thanks_cheer)
        OLAV_MOL -> context.getString(R.string.olav_mol_download_completed_txt)
        BRABO -> context.getString(R.string.report_thanks_cheer)
        ENZO_KNOL -> context.getString(R.string.enzo_knol_download_completed_txt)
    }

    /**
     * Inflates the drawable through ContextCompat on each call, returning null for DEFAULT and
     * JE_BROER.
     */
    fun getBackground(context: Context) = when(this) {
        DEFAULT -> null
        JE_BROER -> null
        OLAV_MOL -> ContextCompat.getDrawable(context, R.drawable.sound_pack_dialog_olav_mol_background)
        BRABO -> ContextCompat.getDrawable(context, R.drawable.sound_pack_dialog_brabo_background)
        ENZO_KNOL -> ContextCompat.getDrawable(context, R.drawable.sound_pack_dialog_enzo_knol_background)
    }

    /**
     * OLAV_MOL and ENZO_KNOL get gray800 at 50% alpha; the others get gray400 at 10% alpha, both
     * taken from the current FMXTheme.
     */
    @Composable
    fun getCloseButtonBackgroundColor(): Color = when(this) {
        DEFAULT -> FMXTheme.colors.neutral.gray400.copy(alpha = 0.1f)
        JE_BROER -> FMXTheme.colors.neutral.gray400.copy(alpha = 0.1f)
        OLAV_MOL -> FMXTheme.colors.neutral.gray800.copy(alpha = 0.5f)
        BRABO -> FMXTheme.colors.neutral.gray400.copy(alpha = 0.1f)
        ENZO_KNOL -> FMXTheme.colors.neutral.gray800.copy(alpha = 0.5f)
    }
}

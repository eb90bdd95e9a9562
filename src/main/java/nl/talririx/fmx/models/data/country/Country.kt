/*
 * Represents each supported country as a singleton object of a sealed, parcelable class and ties
 * each named country to an integer index, which is the key passed to UserCountries for the text
 * code and the phone prefix. The index getter and CountryLookup.fromIndex are two hand-kept tables
 * that mirror each other; code, regionCode, phoneCode, callingCode, displayName and label all
 * derive from that index, directly or through code. Parcelling writes one marker int and rebuilds
 * the same singleton through the object's own CREATOR. CountryLookup parses a text code through
 * UserCountries and fromIndex, and holds the picker list and the default.
 */
package nl.talririx.fmx.models.data.country

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R

/**
 * There are 39 stateless objects: 37 countries with indexes 0 to 36, plus Unknown and None. Each
 * one implements Parcelable itself with a CREATOR of its own type. None of them overrides equals,
 * so == on a Country compares identity, and the getters below depend on that.
 */
sealed class Country : Parcelable {
    /**
     * Unknown is what fromIndex returns for any index outside 0 to 36, and fromCode turns it into
     * null. Its own index falls to 37.
     */
    object Unknown : Country() {
        /**
         * Zero means the parcelled form holds no file descriptors, which holds here because only
         * one int is written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int 1 is only a marker and is the same for every country. The parcel bytes
            // therefore do not tell countries apart; which object comes back depends on which
            // CREATOR reads them.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // The marker is read and dropped so the parcel position moves past exactly what
                // writeToParcel wrote. Leaving out this read would shift every later value read
                // from the same parcel.
                parcel.readInt()
                // Returning the existing singleton rather than a new instance keeps == checks,
                // such as those in index, working on unparcelled values.
                return Unknown
            }

            // Lets the framework read typed arrays of this type; the slots start as null and are
            // filled through createFromParcel.
            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 0, first in CountryLookup.all, has its own flag (ic_flag_nl), and is what
     * CountryLookup.Default returns.
     */
    object Netherlands : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Netherlands> = object : Parcelable.Creator<Netherlands> {
            override fun createFromParcel(parcel: Parcel): Netherlands {
                parcel.readInt()
                return Netherlands
            }

            override fun newArray(size: Int): Array<Netherlands?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * None has no branch in either index table, so its index falls to 37 like Unknown, and
     * fromIndex(37) gives Unknown. Neither fromIndex nor fromCode ever returns None.
     */
    object None : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 1. It is in the picker list with ic_flag_be and is the one country with a separate
     * on-road icon.
     */
    object Belgium : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Belgium> = object : Parcelable.Creator<Belgium> {
            override fun createFromParcel(parcel: Parcel): Belgium {
                parcel.readInt()
                return Belgium
            }

            override fun newArray(size: Int): Array<Belgium?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 2. It is not in CountryLookup.all and has no flag branch, so flag returns
     * ic_flag_other.
     */
    object Andorra : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Andorra> = object : Parcelable.Creator<Andorra> {
            override fun createFromParcel(parcel: Parcel): Andorra {
                parcel.readInt()
                return Andorra
            }

            override fun newArray(size: Int): Array<Andorra?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 3; in the picker list with ic_flag_at.
     */
    object Austria : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Austria> = object : Parcelable.Creator<Austria> {
            override fun createFromParcel(parcel: Parcel): Austria {
                parcel.readInt()
                return Austria
            }

            override fun newArray(size: Int): Array<Austria?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 4. Like the other countries outside all, its flagRes is ic_flag_other rather than null
     * whenever UserCountries gives it a non-empty code.
     */
    object BosniaHerzegovina : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BosniaHerzegovina> =
            object : Parcelable.Creator<BosniaHerzegovina> {
                override fun createFromParcel(parcel: Parcel): BosniaHerzegovina {
                    parcel.readInt()
                    return BosniaHerzegovina
                }

                override fun newArray(size: Int): Array<BosniaHerzegovina?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Index 5; not in the picker list, generic flag.
     */
    object Bulgaria : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Bulgaria> = object : Parcelable.Creator<Bulgaria> {
            override fun createFromParcel(parcel: Parcel): Bulgaria {
                parcel.readInt()
                return Bulgaria
            }

            override fun newArray(size: Int): Array<Bulgaria?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 6; not in the picker list, generic flag.
     */
    object Croatia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Croatia> = object : Parcelable.Creator<Croatia> {
            override fun createFromParcel(parcel: Parcel): Croatia {
                parcel.readInt()
                return Croatia
            }

            override fun newArray(size: Int): Array<Croatia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 7; not in the picker list, generic flag.
     */
    object Cyprus : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cyprus> = object : Parcelable.Creator<Cyprus> {
            override fun createFromParcel(parcel: Parcel): Cyprus {
                parcel.readInt()
                return Cyprus
            }

            override fun newArray(size: Int): Array<Cyprus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 8; in the picker list with ic_flag_cz.
     */
    object Czech : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Czech> = object : Parcelable.Creator<Czech> {
            override fun createFromParcel(parcel: Parcel): Czech {
                parcel.readInt()
                return Czech
            }

            override fun newArray(size: Int): Array<Czech?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 9; in the picker list with ic_flag_dk.
     */
    object Denmark : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Denmark> = object : Parcelable.Creator<Denmark> {
            override fun createFromParcel(parcel: Parcel): Denmark {
                parcel.readInt()
                return Denmark
            }

            override fun newArray(size: Int): Array<Denmark?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 10; not in the picker list, generic flag.
     */
    object Estonia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Estonia> = object : Parcelable.Creator<Estonia> {
            override fun createFromParcel(parcel: Parcel): Estonia {
                parcel.readInt()
                return Estonia
            }

            override fun newArray(size: Int): Array<Estonia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 11; not in the picker list, generic flag.
     */
    object Finland : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Finland> = object : Parcelable.Creator<Finland> {
            override fun createFromParcel(parcel: Parcel): Finland {
                parcel.readInt()
                return Finland
            }

            override fun newArray(size: Int): Array<Finland?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 12; in the picker list with ic_flag_fr.
     */
    object France : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<France> = object : Parcelable.Creator<France> {
            override fun createFromParcel(parcel: Parcel): France {
                parcel.readInt()
                return France
            }

            override fun newArray(size: Int): Array<France?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 13; in the picker list with ic_flag_de, placed third there after Netherlands and
     * Belgium.
     */
    object Germany : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Germany> = object : Parcelable.Creator<Germany> {
            override fun createFromParcel(parcel: Parcel): Germany {
                parcel.readInt()
                return Germany
            }

            override fun newArray(size: Int): Array<Germany?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 15, one above UnitedKingdom. It is not in the picker list and uses the generic flag.
     */
    object Greece : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Greece> = object : Parcelable.Creator<Greece> {
            override fun createFromParcel(parcel: Parcel): Greece {
                parcel.readInt()
                return Greece
            }

            override fun newArray(size: Int): Array<Greece?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 16; not in the picker list, generic flag.
     */
    object Hungary : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hungary> = object : Parcelable.Creator<Hungary> {
            override fun createFromParcel(parcel: Parcel): Hungary {
                parcel.readInt()
                return Hungary
            }

            override fun newArray(size: Int): Array<Hungary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 17; not in the picker list, generic flag.
     */
    object Iceland : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Iceland> = object : Parcelable.Creator<Iceland> {
            override fun createFromParcel(parcel: Parcel): Iceland {
                parcel.readInt()
                return Iceland
            }

            override fun newArray(size: Int): Array<Iceland?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 18; not in the picker list, generic flag.
     */
    object Ireland : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ireland> = object : Parcelable.Creator<Ireland> {
            override fun createFromParcel(parcel: Parcel): Ireland {
                parcel.readInt()
                return Ireland
            }

            override fun newArray(size: Int): Array<Ireland?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 19; in the picker list with ic_flag_it.
     */
    object Italy : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Italy> = object : Parcelable.Creator<Italy> {
            override fun createFromParcel(parcel: Parcel): Italy {
                parcel.readInt()
                return Italy
            }

            override fun newArray(size: Int): Array<Italy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 20; not in the picker list, generic flag.
     */
    object Latvia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Latvia> = object : Parcelable.Creator<Latvia> {
            override fun createFromParcel(parcel: Parcel): Latvia {
                parcel.readInt()
                return Latvia
            }

            override fun newArray(size: Int): Array<Latvia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 21; not in the picker list, generic flag.
     */
    object Liechtenstein : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Liechtenstein> = object : Parcelable.Creator<Liechtenstein> {
            override fun createFromParcel(parcel: Parcel): Liechtenstein {
                parcel.readInt()
                return Liechtenstein
            }

            override fun newArray(size: Int): Array<Liechtenstein?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 22; not in the picker list, generic flag.
     */
    object Lithuania : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Lithuania> = object : Parcelable.Creator<Lithuania> {
            override fun createFromParcel(parcel: Parcel): Lithuania {
                parcel.readInt()
                return Lithuania
            }

            override fun newArray(size: Int): Array<Lithuania?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 23; in the picker list with ic_flag_lu.
     */
    object Luxembourg : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Luxembourg> = object : Parcelable.Creator<Luxembourg> {
            override fun createFromParcel(parcel: Parcel): Luxembourg {
                parcel.readInt()
                return Luxembourg
            }

            override fun newArray(size: Int): Array<Luxembourg?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 24; not in the picker list, generic flag.
     */
    object Malta : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Malta> = object : Parcelable.Creator<Malta> {
            override fun createFromParcel(parcel: Parcel): Malta {
                parcel.readInt()
                return Malta
            }

            override fun newArray(size: Int): Array<Malta?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 25; not in the picker list, generic flag.
     */
    object Norway : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Norway> = object : Parcelable.Creator<Norway> {
            override fun createFromParcel(parcel: Parcel): Norway {
                parcel.readInt()
                return Norway
            }

            override fun newArray(size: Int): Array<Norway?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 26; in the picker list with ic_flag_pl.
     */
    object Poland : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Poland> = object : Parcelable.Creator<Poland> {
            override fun createFromParcel(parcel: Parcel): Poland {
                parcel.readInt()
                return Poland
            }

            override fun newArray(size: Int): Array<Poland?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 27; not in the picker list, generic flag.
     */
    object Portugal : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Portugal> = object : Parcelable.Creator<Portugal> {
            override fun createFromParcel(parcel: Parcel): Portugal {
                parcel.readInt()
                return Portugal
            }

            override fun newArray(size: Int): Array<Portugal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 28; not in the picker list, generic flag.
     */
    object Romania : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Romania> = object : Parcelable.Creator<Romania> {
            override fun createFromParcel(parcel: Parcel): Romania {
                parcel.readInt()
                return Romania
            }

            override fun newArray(size: Int): Array<Romania?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 29; not in the picker list, generic flag.
     */
    object Serbia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Serbia> = object : Parcelable.Creator<Serbia> {
            override fun createFromParcel(parcel: Parcel): Serbia {
                parcel.readInt()
                return Serbia
            }

            override fun newArray(size: Int): Array<Serbia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 30; declared, and numbered, before Slovakia.
     */
    object Slovenia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Slovenia> = object : Parcelable.Creator<Slovenia> {
            override fun createFromParcel(parcel: Parcel): Slovenia {
                parcel.readInt()
                return Slovenia
            }

            override fun newArray(size: Int): Array<Slovenia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 31; not in the picker list, generic flag.
     */
    object Slovakia : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Slovakia> = object : Parcelable.Creator<Slovakia> {
            override fun createFromParcel(parcel: Parcel): Slovakia {
                parcel.readInt()
                return Slovakia
            }

            override fun newArray(size: Int): Array<Slovakia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 32; in the picker list with ic_flag_es.
     */
    object Spain : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Spain> = object : Parcelable.Creator<Spain> {
            override fun createFromParcel(parcel: Parcel): Spain {
                parcel.readInt()
                return Spain
            }

            override fun newArray(size: Int): Array<Spain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 33; last in the picker list, with ic_flag_se.
     */
    object Sweden : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Sweden> = object : Parcelable.Creator<Sweden> {
            override fun createFromParcel(parcel: Parcel): Sweden {
                parcel.readInt()
                return Sweden
            }

            override fun newArray(size: Int): Array<Sweden?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 34; in the picker list with ic_flag_ch.
     */
    object Switzerland : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Switzerland> = object : Parcelable.Creator<Switzerland> {
            override fun createFromParcel(parcel: Parcel): Switzerland {
                parcel.readInt()
                return Switzerland
            }

            override fun newArray(size: Int): Array<Switzerland?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 35; not in the picker list, generic flag.
     */
    object Turkey : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Turkey> = object : Parcelable.Creator<Turkey> {
            override fun createFromParcel(parcel: Parcel): Turkey {
                parcel.readInt()
                return Turkey
            }

            override fun newArray(size: Int): Array<Turkey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Index 36, the highest real index; fromIndex turns anything above it into Unknown.
     */
    object Ukraine : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ukraine> = object : Parcelable.Creator<Ukraine> {
            override fun createFromParcel(parcel: Parcel): Ukraine {
                parcel.readInt()
                return Ukraine
            }

            override fun newArray(size: Int): Array<Ukraine?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared last, but its index is 14, between Germany and Greece. It is in the picker list
     * with ic_flag_gb.
     */
    object UnitedKingdom : Country() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnitedKingdom> = object : Parcelable.Creator<UnitedKingdom> {
            override fun createFromParcel(parcel: Parcel): UnitedKingdom {
                parcel.readInt()
                return UnitedKingdom
            }

            override fun newArray(size: Int): Array<UnitedKingdom?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Numeric index of this country; the inverse of [CountryLookup.fromIndex].
     * Any country not listed (such as [None] and [Unknown]) maps to 37.
     */
    val index: Int
        get() {
            // Each branch compares with == against a singleton and returns on the first match; the
            // else catches Unknown and None. Example: Croatia fails the first six checks and
            // returns 6, and fromIndex(6) gives Croatia back.
            when {
                this == Netherlands -> return 0
                this == Belgium -> return 1
                this == Andorra -> return 2
                this == Austria -> return 3
                this == BosniaHerzegovina -> return 4
                this == Bulgaria -> return 5
                this == Croatia -> return 6
                this == Cyprus -> return 7
                this == Czech -> return 8
                this == Denmark -> return 9
                this == Estonia -> return 10
                this == Finland -> return 11
                this == France -> return 12
                this == Germany -> return 13
                // Here the numbering departs from declaration order, so a new object cannot take
                // its index from its position in the file. Both this table and fromIndex have to
                // agree on 14.
                this == UnitedKingdom -> return 14
                this == Greece -> return 15
                this == Hungary -> return 16
                this == Iceland -> return 17
                this == Ireland -> return 18
                this == Italy -> return 19
                this == Latvia -> return 20
                this == Liechtenstein -> return 21
                this == Lithuania -> return 22
                this == Luxembourg -> return 23
                this == Malta -> return 24
                this == Norway -> return 25
                this == Poland -> return 26
                this == Portugal -> return 27
                this == Romania -> return 28
                this == Serbia -> return 29
                this == Slovenia -> return 30
                this == Slovakia -> return 31
                this == Spain -> return 32
                this == Sweden -> return 33
                this == Switzerland -> return 34
                this == Turkey -> return 35
                // Unknown and None reach the else and yield 37, so countryCode and phoneCode pass
                // 37 to UserCountries for them.
                this == Ukraine -> return 36
                else -> return 37
            }
        }

    /** ISO 3166 alpha-2 code in upper case, as libphonenumber and the pickers take it; empty for [Unknown] and [None]. */
    val code: String get() = countryCode.uppercase(Locale.ROOT)

    /** The code in lower case, as [UserCountries] keeps it. */
    val countryCode: String get() = UserCountries.getCountryCode(index)

    /**
     * Same value as code, under another name. For Germany both are what UserCountries gives for
     * index 13, upper-cased with Locale.ROOT so the result does not depend on the device language.
     */
    val regionCode: String get() = code

    /**
     * Fetches the UserCountries record for this index and takes its countryPhoneCode. A new lookup
     * runs on every read, since nothing is cached.
     */
    val phoneCode: String get() = UserCountries.getValues(index).countryPhoneCode

    /**
     * Same value as phoneCode under a second name.
     */
    val callingCode: String get() = phoneCode

    /**
     * The 14 countries of CountryLookup.all have their own drawable, listed in the same order as
     * that list. Every other object, Unknown and None included, falls to ic_flag_other. A country
     * added to all without a branch here would show the generic flag.
     */
    @get:DrawableRes
    val flag: Int
        get() = when (this) {
            Netherlands -> R.drawable.ic_flag_nl
            Belgium -> R.drawable.ic_flag_be
            Germany -> R.drawable.ic_flag_de
            France -> R.drawable.ic_flag_fr
            Luxembourg -> R.drawable.ic_flag_lu
            Austria -> R.drawable.ic_flag_at
            Switzerland -> R.drawable.ic_flag_ch
            Denmark -> R.drawable.ic_flag_dk
            Spain -> R.drawable.ic_flag_es
            Italy -> R.drawable.ic_flag_it
            UnitedKingdom -> R.drawable.ic_flag_gb
            Poland -> R.drawable.ic_flag_pl
            Czech -> R.drawable.ic_flag_cz
            Sweden -> R.drawable.ic_flag_se
            else -> R.drawable.ic_flag_other
        }

    /** No flag of its own outside the known countries. */
    @get:DrawableRes
    val flagRes: Int? get() = if (code.isEmpty()) null else flag

    /**
     * Belgium gets ic_be_on_road_many; every other object, Unknown and None included, gets
     * ic_fmers_on_road_many. The annotation on the getter lets lint check the returned Int as a
     * drawable id.
     */
    val onRoadIconRes: Int
        @DrawableRes get() = if (this == Belgium) R.drawable.ic_be_on_road_many else R.drawable.ic_fmers_on_road_many

    /** The country's name in the default locale; empty outside the known countries. */
    val displayName: String get() = if (code.isEmpty()) "" else Locale("", code).displayCountry

    /**
     * stringResource reads from the current composition, so label can only be called from a
     * composable. Where code is empty it shows the text of R.string.other; otherwise it returns
     * displayName.
     */
    @Composable
    fun label(): String = if (code.isEmpty()) stringResource(R.string.other) else displayName

    companion object CountryLookup {
        /** The countries the address, license plate and phone number pickers offer, in their order. */
        @JvmStatic
        val all: List<Country> by lazy {
            // Built on first access through lazy and then cached, so every caller gets the same
            // read-only list. Its order matches the order of branches in flag.
            listOf(
                Netherlands, Belgium, Germany, France, Luxembourg, Austria, Switzerland,
                Denmark, Spain, Italy, UnitedKingdom, Poland, Czech, Sweden,
            )
        }

        /**
         * A getter rather than a stored value, returning the Netherlands singleton on each call.
         */
        @JvmStatic
        val Default: Country get() = Netherlands

        /** The country of an ISO 3166 alpha-2 code in any case; null when it is not a known country. */
        @JvmStatic
        fun fromCode(code: String?): Country? {
            // Null, empty and whitespace-only input return early, so UserCountries only sees
            // non-blank text.
            if (code.isNullOrBlank()) return null
            // Surrounding whitespace is trimmed first, so " de " is looked up as "de".
            // UserCountries turns the text into an index, and fromIndex maps it to an object, with
            // anything outside 0 to 36 becoming Unknown.
            val country = fromIndex(UserCountries.fromCountryCode(code.trim()))
            // Unknown becomes null, so a non-null result is one of the 37 indexed countries. None
            // cannot come out here, since fromIndex never returns it.
            return if (country == Unknown) null else country
        }

        /**
         * Gives the same result as fromCode for every input; a second entry point under the other
         * name.
         */
        @JvmStatic
        fun fromCountryCode(code: String?): Country? = fromCode(code)


        fun fromIndex(index: Int): Country =
            when (index) {
                0 -> Netherlands
                1 -> Belgium
                2 -> Andorra
                3 -> Austria
                4 -> BosniaHerzegovina
                5 -> Bulgaria
                6 -> Croatia
                7 -> Cyprus
                8 -> Czech
                9 -> Denmark
                10 -> Estonia
                11 -> Finland
                12 -> France
                13 -> Germany
                // Matches UnitedKingdom's index of 14 in the getter above.
                14 -> UnitedKingdom
                15 -> Greece
                16 -> Hungary
                17 -> Iceland
                18 -> Ireland
                19 -> Italy
                20 -> Latvia
                21 -> Liechtenstein
                22 -> Lithuania
                23 -> Luxembourg
                24 -> Malta
                25 -> Norway
                26 -> Poland
                27 -> Portugal
                28 -> Romania
                29 -> Serbia
                30 -> Slovenia
                31 -> Slovakia
                32 -> Spain
                33 -> Sweden
                34 -> Switzerland
                35 -> Turkey
                // The last real index; the else below covers every other Int.
                36 -> Ukraine
                else -> Unknown
            }
    }
}

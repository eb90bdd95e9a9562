/*
 * A Room entity for a fleet company, built from an SDK company by init and refreshed by
 * updateCompanyInfo. updateCompanyInfo overwrites the contact fields and the icon, and reports
 * whether anything differed. The two getters build display strings from the stored fields.
 */
package nl.talririx.models.fleet

import app.account2.AccountManager
import android.content.Context
import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey
import landeto.cits.sdk.core.model.data.BMCompany
import app.progress.BitmapUtils

@Entity
data class FleetCompany(
    @PrimaryKey val id: String,
    val inviteCode: String,
    var name: String,
    var icon: Bitmap?,
    var address: String,
    var city: String,
    var zipCode: String,
    var telephone: String,
    var employeeName: String,
    var connected: Boolean,
    var revoked: Boolean,
    var shareLocation: Boolean
) {
    companion object {
        /**
         * Starts with revoked false and shareLocation true, and decodes the icon from the base64
         * picture.
         */
        fun init(context: Context, bmCompany: BMCompany, inviteCode: String): FleetCompany {
            return FleetCompany(
                id = bmCompany.companyId,
                inviteCode = inviteCode,
                name = bmCompany.name,
                icon = BitmapUtils.base64ToBitmap(bmCompany.picture),
                address = bmCompany.contactInfo.address,
                city = bmCompany.contactInfo.city,
                zipCode = bmCompany.contactInfo.postalCode,
                telephone = bmCompany.contactInfo.telephone,

                // See if we know the user
                employeeName = AccountManager.getInstance(context).user?.getFullName() ?: "",
                connected = bmCompany.connected,
                revoked = false,
                shareLocation = true,
            )
        }
    }

    /**
     * Takes the first character of each piece after the split and keeps at most two; an empty name
     * gives an empty string.
     */
    val companyCharacters: String
        get() = name.split(*charArrayOf()).joinToString("") { it.take(1) }
            .take(2)

    val companyInfoString: String
        get() {
            var content = "$address, $zipCode $city$telephone"
            // When every field is empty, the template gives ",  ", which trims to ",", so the
            // result becomes empty.
            if (content.trim() == ",") {
                content = ""
            }
            return content
        }

    fun updateCompanyInfo(bmCompany: BMCompany): Boolean {
        var hasIconChanged = false
        // Compares every field, but compares icons only by byte count, so two different bitmaps of
        // equal size count as unchanged.
        if (!(name == bmCompany.name && address == bmCompany.contactInfo.address && city == bmCompany.contactInfo.city && zipCode == bmCompany.contactInfo.postalCode && telephone == bmCompany.contactInfo.telephone && connected == bmCompany.connected && icon?.byteCount == BitmapUtils.base64ToBitmap(bmCompany.picture)?.byteCount))
            hasIconChanged = true

        this.name = bmCompany.name
        this.icon = BitmapUtils.base64ToBitmap(bmCompany.picture)
        this.address = bmCompany.contactInfo.address
        this.city = bmCompany.contactInfo.city
        this.zipCode = bmCompany.contactInfo.postalCode
        this.telephone = bmCompany.contactInfo.telephone
        this.connected = bmCompany.connected

        // Despite the name, this is true when any compared field differed.
        return hasIconChanged
    }
}

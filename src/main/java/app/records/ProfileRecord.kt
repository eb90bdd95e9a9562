/*
 * Mutable b0_2 record holding a nullable ProfileValue, ProfileOption and ProfileTag, all null
 * until set.
 */
package app.records

import app.profile.ProfileOption
import app.profile.ProfileTag
import app.profile.ProfileValue
import com.useinsider.insider.b0_2

internal class ProfileRecord : b0_2(0) {
    var primary: ProfileValue? = null
    var secondary: ProfileOption? = null
    var tertiary: ProfileTag? = null
}

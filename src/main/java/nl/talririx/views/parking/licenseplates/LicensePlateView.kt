/*
 * Shows a licence plate from an inflated layout: setCountry fills only the country prefix band,
 * and the rest of the layout is reached through binding.
 */
package nl.talririx.views.parking.licenseplates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LicensePlateBinding
import nl.talririx.fmcore.data.enums.UserCountries

/**
 * A licence plate: the country's prefix band and the formatted plate text.
 */
class LicensePlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout becomes this frame's child during
     * construction.
     */
    val binding: LicensePlateBinding = LicensePlateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCountry(country: Int) {
        // UserCountries maps the country code to the prefix text shown.
        binding.countryPrefixText.text = UserCountries.getLicensePlatePrefixFromCountryCode(country)
    }
}

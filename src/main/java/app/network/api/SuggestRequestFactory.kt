/*
 * Builds the data source that fetches destination suggestions. A Retrofit client for
 * DestinationSuggestApi is made from the suggest URL string resource, an HTTP client from
 * HttpClientFactory, and a Gson converter. The data source then gets that API along with the
 * user's country code, the language code of the context's locale, and the optional device
 * coordinates.
 */
package app.network.api

import android.content.Context
import android.location.Location
import app.navigation.destinations.DestinationSuggestApi
import app.navigation.destinations.NavigationDestinationsDataSource
import app.config2.CountryFilter
import app.analytics.getConfigurationManager
import language.LanguageManager
import app.network.HttpClientFactory
import retrofit2.converter.gson.GsonConverterFactory
import locale.LocaleResolver
import nl.talririx.fmcore.data.enums.UserCountries
import retrofit2.Retrofit

object SuggestRequestFactory {
    fun createSuggestRequest(context: Context, location: Location?): NavigationDestinationsDataSource {
        val clientBuilder = HttpClientFactory.newBuilder()
        // Despite its name, this holds the DestinationSuggestApi implementation made by the built
        // Retrofit instance, not the Retrofit instance itself.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(rge.tech.usuarios.R.string.url_suggest))
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DestinationSuggestApi::class.java)
        // The selected country filter is mapped to a country code through UserCountries.
        val country = UserCountries.getCountryCode(CountryFilter.country)
        // Throws when the registered language service is missing or of another type.
        getConfigurationManager().getLocaleProvider() as LanguageManager
        // With a null location, both coordinates are passed as null.
        return NavigationDestinationsDataSource(
            api = retrofit,
            countryCode = country,
            languageString = LocaleResolver.resolveLocale(context).languageCode(),
            latitude = location?.latitude,
            longitude = location?.longitude,
        )
    }
}

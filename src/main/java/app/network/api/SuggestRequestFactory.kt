package app.network.api

import android.content.Context
import android.location.Location
import app.navigation.destinations.DestinationSuggestApi
import app.navigation.destinations.NavigationDestinationsDataSource
import app.config2.CountryFilter
import app.analytics.ServiceLocator
import language.LanguageManager
import app.network.converter.BodyConverterFactory
import app.network.http.HttpClientFactory
import app.network.retry.CoverageApi
import locale.LocaleResolver
import nl.talririx.fmcore.data.enums.UserCountries
import retrofit2.Retrofit

object SuggestRequestFactory {
    /**
     * This builds a new HTTP client and Retrofit service on every call. A null location passes
     * null lat and lng.
     */
    fun createSuggestRequest(context: Context, location: Location?): NavigationDestinationsDataSource {
        val clientBuilder = HttpClientFactory.newBuilder(CoverageApi.DEFAULT)
        val retrofit = Retrofit.Builder()
            .baseUrl("https://suggest.example")
            .client(clientBuilder.build())
            .addConverterFactory(BodyConverterFactory.create())
            .build()
            .create(DestinationSuggestApi::class.java)
        // Country comes from the configured country filter and language from the context's locale.
        // The value from the language service is never read.
        val country = UserCountries.getCountryCode(CountryFilter.country)
        // Throws when the registered language service is missing or of another type.
        ServiceLocator.languageService() as LanguageManager
        return NavigationDestinationsDataSource(
            destinationSuggest = retrofit,
            country = country,
            language = LocaleResolver.from(context).languageCode(),
            lat = location?.latitude,
            lng = location?.longitude,
        )
    }
}

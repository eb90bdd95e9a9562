package app.di2

import nl.talririx.services.autostart.AutoStartDetectionService
import nl.talririx.services.autostart.AutoStartDetectionService_GeneratedInjector
import nl.talririx.services.autostart.AutoStartDetectionService_MembersInjector
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.firebase.DefaultFirebaseMessagingService
import retrofit2.Retrofit
import app.component.ComponentBase
import app.network.HttpProfile
import app.network.interceptors.SafeSessionInterceptor
import app.push2.PushRepository
import app.model.PushApi
import app.service.hooks.StartupEventListener
import app.firebase.FirebaseServiceComponent

internal class AppComponentInjector(private val container: AppComponent):
    ComponentBase,
    AutoStartDetectionService_GeneratedInjector,
    StartupEventListener,
    FirebaseServiceComponent {

    /**
     * Fills the service's fields from the container each time a service starts.
     */
    override fun onServiceStartup(service: TalririxBaseService) {
        service.dataSource              = container.createCustomerRepository()
        service.featureFlags            = container.featureFlags.get()
        service.dispatcher              = container.proStatusProvider.get()
        service.settingsStore           = container.createSettingsStore()
        // Called for its effect; the returned value is not kept.
        container.createTripHistoryUseCase()
        service.tripSessionProvider     = container.tripSessionProvider.get()
    }

    override fun inject(service: DefaultFirebaseMessagingService) {
        service.accountManager = container.accountManager.get()

        val context = container.contextModule.context
        // Each inject call builds its own Retrofit instance with the converter and a client
        // carrying the session interceptor.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://push.service.example/")
            .run {
                addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                val clientBuilder = CoverageApi.newClientBuilder(HttpProfile.DEFAULT)
                // The interceptor gets the context held by the container's context module.
                clientBuilder.addInterceptor(SafeSessionInterceptor(context))
                client(clientBuilder.build())
                build()
            }
            .create(PushApi::class.java)
        service.pushRepository =
            PushRepository(
                retrofit
            )
    }

    override fun injectAutoStartDetectionService(instance: AutoStartDetectionService) {
        // The settings store is passed as the pro feature provider.
        AutoStartDetectionService_MembersInjector.injectProStatusProvider(instance, container.proStatusProvider.get())
        AutoStartDetectionService_MembersInjector.injectProFeatureProvider(instance, container.createSettingsStore())
    }
}

/*
 * Hands dependencies from the LoopComponent container to services: it fills fields of a starting
 * base service, builds a push repository for the Firebase messaging service, and fills the
 * auto-start detection service through its generated members injector. The class keeps no state
 * besides the container, and each call reads the container's providers at the time it runs.
 */
package app.di2

import nl.talririx.services.autostart.AutoStartDetectionService
import nl.talririx.services.autostart.AutoStartDetectionService_GeneratedInjector
import nl.talririx.services.autostart.AutoStartDetectionService_MembersInjector
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.firebase.DefaultFirebaseMessagingService
import retrofit2.Retrofit
import dagger.hilt.internal.GeneratedComponent
import app.network.HttpClientFactory
import app.network.interceptors.SafeSessionInterceptor
import app.push2.PushRepository
import app.model.DeviceTokenApi as PushApi
import app.service.hooks.StartupEventListener
import app.firebase.FirebaseServiceComponent

internal class AppComponentInjector(private val container: LoopComponent):
    dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
    AutoStartDetectionService_GeneratedInjector,
    StartupEventListener,
    FirebaseServiceComponent {

    override fun onServiceStartup(service: TalririxBaseService) {
        service.dataSource              = container.customerRepository()
        service.featureFlags            = container.featureFlags.get()
        service.dispatcher              = container.proStatusProvider.get()
        service.settingsStore           = container.proFeatures()
        container.backgroundSyncCoordinator()
        service.tripSessionProvider     = container.tripSessionProvider.get()
    }

    override fun inject(service: DefaultFirebaseMessagingService) {
        service.accountManagerFM = container.accountManager.get()

        val context = container.context()
        // A fresh API client is built on every inject call: the base URL comes from the url_push
        // string resource, responses go through Gson, and the HTTP client carries a
        // SafeSessionInterceptor bound to the container context.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(rge.tech.usuarios.R.string.url_push))
            .run {
                addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                val clientBuilder = HttpClientFactory.newBuilder()
                clientBuilder.addInterceptor(SafeSessionInterceptor(context))
                client(clientBuilder.build())
                // build() is the last expression of run, so run returns the Retrofit instance.
                // create() then turns it into a PushApi proxy, which is what the variable named
                // retrofit actually holds.
                build()
            }
            .create(PushApi::class.java)
        service.pushRepository =
            PushRepository(
                retrofit
            )
    }

    override fun injectAutoStartDetectionService(instance: AutoStartDetectionService) {
        // Values are set through the generated members injector rather than by direct assignment,
        // and both come from the container.
        AutoStartDetectionService_MembersInjector.injectProStatusProvider(instance, container.proStatusProvider.get())
        AutoStartDetectionService_MembersInjector.injectProFeatureProvider(instance, container.proFeatures())
    }
}

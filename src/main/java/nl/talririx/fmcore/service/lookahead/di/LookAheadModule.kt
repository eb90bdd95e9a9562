/*
 * Gives Hilt one app-wide EventsAheadService, built from the application context and the injected
 * CoroutineDispatcher, so every injection point shares the same instance.
 */
package nl.talririx.fmcore.service.lookahead.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import nl.talririx.fmcore.service.lookahead.EventsAheadService

@Module
@InstallIn(SingletonComponent::class)
object LookAheadModule {
    @Provides
    @Singleton
    fun provideEventsAheadService(@ApplicationContext context: Context, asyncDispatcher: CoroutineDispatcher): EventsAheadService =
        EventsAheadService(context, asyncDispatcher)
}

package app.whatsnewconfig

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The what's-new configuration, for code that runs outside injection. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppConfigType {
    fun whatsNewConfig(): WhatsNewConfig

    fun whatsNewConfiguration(): WhatsNewConfig
}

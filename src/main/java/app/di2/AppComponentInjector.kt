package app.di2

import dagger.hilt.internal.GeneratedComponent

internal class AppComponentInjector(private val container: AppComponent):
    dagger.hilt.android.components.ServiceComponent,
    GeneratedComponent

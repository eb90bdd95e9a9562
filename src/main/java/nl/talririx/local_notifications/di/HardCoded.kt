package nl.talririx.local_notifications.di

import javax.inject.Qualifier

/** The scheduled notifications shipped with the app. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HardCoded

package nl.talririx.local_notifications.di

import javax.inject.Qualifier

/** The scheduled notifications stored in the local database. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Local

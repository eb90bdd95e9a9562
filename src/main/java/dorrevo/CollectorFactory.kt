package dorrevo

import android.content.Context

/**
 * Singleton collector factory
 */
object  CollectorFactory: LazySingleton<Context, CollectorImpl>({ CollectorImpl(it) })

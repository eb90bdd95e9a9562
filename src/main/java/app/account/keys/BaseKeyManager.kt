/*
 * Base for key managers. Constructing one launches the abstract initialize() on a scope that runs
 * on the given dispatcher. Subclasses supply a deferred SQLCipher SupportOpenHelperFactory and a
 * KeyStore. The CompletableDeferred and the Mutex are public state that subclasses and callers can
 * both use.
 */
package app.account.keys

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

abstract class BaseKeyManager(
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob stops a failing child coroutine, such as an initialize() that throws, from
     * cancelling the scope for later launches.
     */
    val scope = CoroutineScope(defaultDispatcher + SupervisorJob())
    val deferredInitialization = CompletableDeferred<Boolean>()
    val mutex = Mutex()

    init {
        // Initialization starts as soon as the manager is created
        scope.launch { initialize() }
    }

    abstract suspend fun initialize()

    abstract fun supportFactory(): Deferred<SupportOpenHelperFactory>

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    abstract fun getKeyStore(): KeyStore
}

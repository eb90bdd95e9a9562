package app.feature.payment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the code-confirmation actions launch in the activation view model's scope: verifies
 * the entered code for the phone number ([ActivationViewModel.verifyPhone]) and hands the result
 * to [onResult]. The Java launchers construct it with a trailing (null) continuation.
 */
class VerifyPhoneCoroutine(
    private val viewModel: ActivationViewModel,
    private val isNorsavex: Boolean,
    private val onResult: (Result<Unit>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        viewModel: ActivationViewModel,
        isNorsavex: Boolean,
        onResult: (Result<Unit>) -> Unit,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, isNorsavex, onResult)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.verifyPhone(isNorsavex, onResult)
    }
}

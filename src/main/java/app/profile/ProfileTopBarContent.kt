package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The profile scaffold's top bar slot (ProfileScreen hands it to DefaultFMXScaffold as a composable lambda):
 * the profile settings title with a back arrow that runs [onClose]. [kind] 0 is the only form the screen uses.
 */
class ProfileTopBarContent(
    private val onClose: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = { ProfileMultiLambdas.ProfileTopBar(onClose) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

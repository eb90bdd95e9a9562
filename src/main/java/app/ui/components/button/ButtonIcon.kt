package app.ui.components.button

import androidx.annotation.DrawableRes
import rge.tech.usuarios.R

/** The icon a button shows before its label. */
enum class ButtonIcon(@param:DrawableRes val drawable: Int) {
    Play(R.drawable.ic_play_settings),
}

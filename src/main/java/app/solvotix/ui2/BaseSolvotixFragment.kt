package app.solvotix.ui2

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.solvotix.ui.UploadState
import app.base.fragment.BaseBindingFragment
import app.core.coroutines.rotateBitmapByExif
import app.core.coroutines.ViewUtils
import app.databinding.SplitButtonsBinding
import app.progress.ScreenUtils
import app.config2.ReportCache
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import rge.tech.usuarios.R
import java.io.IOException

/**
 * Base fragment for the solvotix screens with a ticket header, action buttons and picture handling
 */
open class BaseSolvotixFragment : BaseBindingFragment<ViewBinding>() {

    override fun getPageTitle(): String {
        return ""
    }

    open val backEnabled: Boolean = false

    // view model shared with the hosting activity
    val viewModel: UploadState by activityViewModels()

    open fun isExtraSpacingEnabled(): Boolean {
        return false
    }

    /**
     * Evaluated once, on first access. It is null when the host is not an SolvotixActivity, and
     * then the status bar update is skipped.
     */
    @JvmField
    val solvotixActivity: Lazy<SolvotixActivity?> = lazy {
        activity as? SolvotixActivity
    }


    /**
     * Final, so subclasses keep this handling. The missing super call is intended: a result that
     * yields a bitmap returns early, and any other result reaches the super call at the end.
     */
    @SuppressLint("MissingSuperCall")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // CARGAR CONTEXTOS IMPORTANTES LOCALMENTE
        val context = context ?: return
        val liveData = viewModel.picture

        // Respuestas de CAMARA
        if (requestCode == 654) {
            // solicitud ha sido de camara
            val mPhotoPath = viewModel.photoPath
            // A camera result needs both the stored file path and the Uri. The path is decoded,
            // and the Uri is used for the EXIF rotation.
            if (mPhotoPath != null) {
                val mPhotoUri = viewModel.photoUri
                if (mPhotoUri != null) {
                    // decodeFile returns null for a missing or undecodable file. That result falls
                    // through to super.
                    val bitmap = BitmapFactory.decodeFile(mPhotoPath)
                    if (bitmap != null) {
                        // actualizar el valor
                        liveData.value = bitmap.rotateBitmapByExif(context, mPhotoUri)
                        return
                    }
                }
            }
        }

        // Respuestas imagenes de la Galeria
        else if (requestCode == 655) {
            // The gallery branch rotates by the EXIF data of the returned content Uri, when one is
            // present.
            val mPhotoUri = data?.data
            run {
                var thumbnail: Bitmap? = null
                if (data != null) {
                    // A "data" extra carries an in-memory bitmap. Otherwise the returned content
                    // Uri is loaded through the content resolver.
                    if (data.hasExtra("data")) {
                        thumbnail = data.extras?.get("data") as Bitmap?
                    } else if (data.data != null) {
                        try {
                            thumbnail = MediaStore.Images.Media.getBitmap(context.contentResolver, data.data)
                        } catch (e: IOException) {
                            // A failed load leaves thumbnail null, so the result is passed on to
                            // super.
                            e.printStackTrace()
                        }
                    }
                }
                if (thumbnail != null) {
                    liveData.value = if (mPhotoUri != null) thumbnail.rotateBitmapByExif(context, mPhotoUri) else thumbnail
                    return
                }
            }
        }

        // resultado no manejado
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Life cycle
     */

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both runnables below are posted, so they run after the view is laid out, in the order
        // posted. isPending is reset each time the view is created.
        super.onViewCreated(view, savedInstanceState)
        // configuracion de parte de la actividad
        solvotixActivity.value?.updateStatusBarAppearance(true)
        // animated and set the view
        this.view?.post(SolvotixImageVisibilityRunnable(this@BaseSolvotixFragment, true))
        // applicar el color de background
        this.view?.post(SolvotixThemeRunnable(this@BaseSolvotixFragment))
        // no pending statuses
        viewModel.isPending = false
    }


    /**
     * Helper functions
     */
    fun setHeader(
        @DrawableRes firstIconResource: Int,
        @StringRes mainTextResource: Int,
        @StringRes secondaryTextResource: Int,
        @StringRes firstActionTextResource: Int
    ) {
        // This is a no-op when no binding is present.
        val binding = this.binding as SplitButtonsBinding? ?: return
        with(binding) {
            firstText.setText(mainTextResource)
            secondText.setText(secondaryTextResource)
            firstIcon.setImageResource(firstIconResource)
            firstButton.setText(firstActionTextResource)
        }
    }

    /**
     * Helper function that applies the custom styling to the UI elements
     *  - Background colors
     *  - Button color (if provided)
     */
    fun applyThemeColors(@ColorRes backgroundColorRes: Int, @ColorRes overriddenButtonColorRes: Int?) {
        val binding = this.binding as SplitButtonsBinding? ?: return

        val overlayView = binding.overlayView
        val rootView = binding.rootView

        val context = rootView.context

        val metrics = ScreenUtils.getDisplayMetrics(context)

        // Example: 2400 px at density 3.0 gives 800 dp, which takes the tall branch. Heights from
        // 601 to 699 dp change nothing here.
        val heightInDp = (metrics.heightPixels / metrics.density).toInt()

        // si la pantalla es suficientemente alta mostrar el espacio extra coloreado
        if (heightInDp >= 700) {
            // apply background color
            val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)

            // applicar el color del boton
            val buttonColor = if (overriddenButtonColorRes != null) ContextCompat.getColor(
                context,
                overriddenButtonColorRes
            ) else backgroundColor

            // set day/night mode
            overlayView.dayBackgroundColor = backgroundColor
            // The night color falls back to the background color when no button color override is
            // given.
            overlayView.nightBackgroundColor = buttonColor

            // update theme
            overlayView.applyTheme(ReportCache.isReported)

            // show the view
            ViewUtils.setVisible(overlayView, true, false)
        }
        // configuracion para cuando las pantallas son muy pequeñas
        else if (heightInDp <= 600) {
            // - La imagen debe ocupar menos espacio
            // Obtener referencia al ImageView
            val ticketHeaderImage = binding.firstIcon

            // Reducir la altura aplicando LayoutParams
            val params = ticketHeaderImage.layoutParams
            params.height = resources.getDimensionPixelSize(R.dimen.ticket_header_height_small)
            // The layout params must be reassigned for the new height to take effect.
            ticketHeaderImage.layoutParams = params
        }
    }


    /**
     * Personalizar binding ya que es customizado
     */
    final override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // ciar vista y castear al constraintLayout
        val rootView =
            inflater.inflate(
                R.layout.fragment_base_solvotix,
                null,
                false
            )

        // A missing view throws a NullPointerException naming its resource, so a layout and
        // binding mismatch fails at inflation. The root is inflated without a parent and is not
        // attached.
        val overlayView: NightmodeView = ViewBindings.findChildViewById(rootView, R.id.extraTicketHeaderSpacing)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.extraTicketHeaderSpacing)}")

        // Cargar boton principal
        val firstButton: MultiButton = ViewBindings.findChildViewById(rootView, R.id.ticketActionButton)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketActionButton)}")

        // Cargar boton alternativo
        val secondaryButton: MultiButton = ViewBindings.findChildViewById(rootView, R.id.ticketAltActionButton)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketAltActionButton)}")

        // Cargar imagen principal
        val firstImageView: ImageView = ViewBindings.findChildViewById(rootView, R.id.ticketHeaderImage)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketHeaderImage)}")

        // Cargar texto principal
        val mainTextView: NightmodeTextView = ViewBindings.findChildViewById(rootView, R.id.ticketMainText)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketMainText)}")

        // Cargar imagen secundaria
        val secondImageView: ImageView = ViewBindings.findChildViewById(rootView, R.id.ticketPreviewImage)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketPreviewImage)}")

        // Cargar titulo del ticket
        val secondaryTextView: NightmodeTextView = ViewBindings.findChildViewById(rootView, R.id.ticketTitleText)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ticketTitleText)}")

        // The layout root must be a NightmodeConstraintLayout, otherwise this cast throws
        // ClassCastException. The argument order must match the binding constructor.
        return SplitButtonsBinding(
            rootView as NightmodeConstraintLayout,
            overlayView,
            firstButton,
            secondaryButton,
            firstImageView,
            mainTextView,
            secondImageView,
            secondaryTextView
        )

    }

}

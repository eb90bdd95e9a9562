/*
 * Builds the dashboard screen from four Hilt view models. It observes signal, rate, counter,
 * header height, content height and the road StateFlow. On every recomposition it writes theme,
 * road and road type back into DashboardViewModel. It registers crop, gallery-pick and camera
 * launchers, and the pick and camera callbacks receive the crop launcher. A signal-derived offset
 * and the navigation height drive an animated top padding, and the result goes to the content
 * overload of DashboardRoot under a replaced LocalDensity.
 */
package dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.isLandscape
import app.compose.defaults.isPortrait
import app.composables2.CropResultHandler
import app.compose.units.pxToDp
import app.valsaza.ProvidedDensityHelper.provideDensity
import java.io.File
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.controllers.activities.cropimage.CropImageActivity
import nl.talririx.fmx.activities.main.MainViewModel
import smiley.SmileyViewModel
import theme2.ColorResources.LocalFmxColors
import kotlin.math.max

@Composable
fun DashboardRoot(modifier: Modifier = Modifier, dashboardViewModel : DashboardViewModel = hiltViewModel(), smileyViewModel : SmileyViewModel = hiltViewModel(), signalViewModel: SignalViewModel = hiltViewModel(), mainViewModel: MainViewModel = hiltViewModel()) {

    val context = LocalContext.current
    // Defaults to 0 so the offset math has a number before the first emission, while the signal
    // and rate states start as null.
    val dim = signalViewModel.fallbackCounter.observeAsState(0)
    val cSY = signalViewModel.currentSignal.observeAsState()
    val rmV = signalViewModel.rateModel.observeAsState()
    val headerValue = mainViewModel.navigationHeight.observeAsState(0)
    val contentOffset = mainViewModel.contentHeight.observeAsState(0)
    val road = dashboardViewModel.mutableRoadInfo.collectAsState()

    // Fixed file in the app's external pictures directory; getUriForFile throws if this authority
    // or path is not declared for the FileProvider.
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "fm_smiley.png")
    val uri2 = FileProvider.getUriForFile(context, "rge.tech.usuarios.fileprovider", file)

    // Each handler is remembered on its keys, so it is rebuilt only when a view model, context or
    // URI changes.
    val cropLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(smileyViewModel, context) { CropResultHandler(smileyViewModel, context) }::invoke
    )

    val smiley = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(cropLauncher, smileyViewModel, context) { UriPickedCallback(cropLauncher, smileyViewModel, context) }::invoke
    )

    // TakePicture writes the photo into uri2 and passes its callback a Boolean success flag.
    val smileyCamera = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        remember(cropLauncher, smileyViewModel, context, uri2) { UriConfirmedCallback(context, uri2, cropLauncher, smileyViewModel) }::invoke
    )

    // These writes repeat on every recomposition, and postValue delivers the theme later on the
    // main thread.
    dashboardViewModel.mutableTheme.postValue(LocalFmxColors.current)
    dashboardViewModel.mutableRoad.value = road.value.road
    dashboardViewModel.mutableRoadType.value = cSY.value

    // Keyed on signal, rate and counter, so it reruns and updates mutableUserCount when any of
    // them changes.
    val fin = remember(cSY.value, rmV.value, dim.value){
        // Extra header offset only while the signal view is not large or a rate model is shown
        var bottom = (cSY.value?.isLarge != false && rmV.value == null)
        // Example: when the signal is not large and no rate model is present, a counter of 250
        // gives 250 - 192 = 58, and a counter of 100 clamps to 0.
        var top2 = 0
        if (bottom){
            top2 = 0
        }else{
            top2 = max(dim.value - 192, 0)
        }
        // Runs inside remember, so the view model gets a new user count only when a key changes.
        dashboardViewModel.mutableUserCount.value = top2;
        mutableIntStateOf(top2)
    }

    // Takes the larger of the header height and the offset, each clamped at zero: a 120 px header
    // and a 58 px offset give 120 px, converted to dp and animated.
    val navigationHeaderPadding by animateDpAsState(
        targetValue = pxToDp(max(max(headerValue.value, 0), max(fin.intValue, 0))),
        label = "navigation header padding"
    )

    // Top padding applies only in portrait, and landscape always gets a fixed 39 dp end inset.
    var modifierData = if (navigationHeaderPadding > 0.dp){
        modifier.padding(
            start = 0.dp,
            top = if (isPortrait()) navigationHeaderPadding else 0.dp,
            end = if(isLandscape()) 39.dp else 0.dp,
            bottom = 0.dp
        )
    }else{
        modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = if(isLandscape()) 39.dp else 0.dp,
            bottom = 0.dp
        )
    }

    CompositionLocalProvider(
        provideDensity(
            LocalDensity.current,
            1f,
            LocalDensity
        )
    ) {
        DashboardRoot(modifierData, smileyViewModel, mainViewModel, context, dashboardViewModel, smiley, smileyCamera, uri2, contentOffset)
    }

}

/**
 * Wraps the URI in an openable GET_CONTENT intent under extra "mData", so CropImageActivity's
 * result returns to the given launcher's callback.
 */
fun launchCropImage(context: Context, contentUri: Uri, smiley: ManagedActivityResultLauncher<Intent, ActivityResult>, smileyViewModel: SmileyViewModel) {
    val cropIntent = Intent(context, CropImageActivity::class.java)
    val innerIntent = Intent("android.intent.action.GET_CONTENT")
        .addCategory("android.intent.category.OPENABLE")
        .setData(contentUri)

    cropIntent.putExtra("mData", innerIntent)
    smiley.launch(cropIntent)
}

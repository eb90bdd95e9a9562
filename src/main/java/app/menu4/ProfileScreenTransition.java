/*
 * Composable content of the crop destination, driven by the ProfileViewModel's picture flow. When
 * a bitmap is present, it shows CropScreen, whose result uploads the cropped image and pops the
 * back stack. When no bitmap is present and this entry is the current one, it navigates to the
 * profile route and pops up to the crop route. Each branch opens its own replace group, so the
 * composer can tell the branches apart between recompositions.
 */
package app.menu4;

import iconpaths.IconHelper;
import android.graphics.Bitmap;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavOptionsBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import iconpaths.IconHelper;
import app.profile.CropScreenKt;
import app.profile.ProfileViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class ProfileScreenTransition implements kotlin.jvm.functions.Function4 {
    public final NavHostController $navController;
    public final ProfileViewModel $viewModel;

    public ProfileScreenTransition(ProfileViewModel profileViewModel, NavHostController navHostController) {
        this.$viewModel = profileViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        int changed = IconHelper.unboxInt((Integer) p4, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(132941736, changed, -1,
                    "nl.talririx.menu.presentation.deprecated.menuGraph.<anonymous>.<anonymous>.<anonymous> (MenuNavigation.kt:150)");
        }
        ProfileViewModel viewModel = this.$viewModel;
        MutableStateFlow bitmapFlow = viewModel.getPicture();
        // Stays null unless the crop branch runs, and it decides whether the fallback navigation
        // fires.
        Unit shown = null;
        Bitmap value = (Bitmap) SnapshotStateKt.collectAsState(bitmapFlow, null, composer, 0, 1).getValue();
        NavController navController = this.$navController;
        if (value == null) {
            composer.startReplaceGroup(507541953);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(507541954);
            // The Bitmap is converted to an ImageBitmap on every run of this branch; the result is
            // not remembered.
            ImageBitmap bitmap = AndroidImageBitmap_androidKt.asImageBitmap(value);
            boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(navController);
            Object onResult = composer.rememberedValue();
            // The result handler is rebuilt only when the view model or nav controller instance
            // changes or nothing is stored yet, so CropScreen otherwise keeps the same callback.
            if (invalid || onResult == Composer.Companion.getEmpty()) {
                // The upload is requested before the pop, so the view model receives the image
                // before this destination leaves the back stack.
                onResult = (kotlin.jvm.functions.Function1<ImageBitmap, Unit>) cropped -> { viewModel.uploadProfilePicture(cropped); navController.popBackStack(); return Unit.INSTANCE; };
                composer.updateRememberedValue(onResult);
            }
            CropScreenKt.CropScreen((kotlin.jvm.functions.Function1) onResult, bitmap, composer, 0);
            composer.endReplaceGroup();
            shown = Unit.INSTANCE;
        }
        // without a bitmap to crop, go back to the profile route
        if (shown == null && entry == navController.getCurrentBackStackEntry()) {
            // The comparison with the current back stack entry limits navigation to the entry on
            // top, so an entry that is still composing while another is current does not trigger
            // it.
            composer.startReplaceGroup(507822132);
            // BackStackReset.INSTANCE is a constant key, so after the first composition the
            // options builder is reused.
            boolean changedReset = composer.changed(BackStackReset.INSTANCE);
            Object builder = composer.rememberedValue();
            if (changedReset || builder == Composer.Companion.getEmpty()) {
                // The builder pops up to the "crop" route with a PopUpToInclusive setting before
                // "profile" is pushed.
                builder = (kotlin.jvm.functions.Function1<NavOptionsBuilder, Unit>) options -> { options.popUpTo("crop", new PopUpToInclusive()); return Unit.INSTANCE; };
                composer.updateRememberedValue(builder);
            }
            // This call runs during composition, when the bitmap is null while this entry is current.
            navController.navigate("profile", (kotlin.jvm.functions.Function1) builder);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1092006505);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

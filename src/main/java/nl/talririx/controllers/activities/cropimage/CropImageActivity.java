/*
 * Shows an image in a square crop frame with rotate and save controls. onCreate gets a bitmap from
 * an Intent nested in its own Intent and finishes cancelled when none is found. Otherwise it shows
 * the bitmap in a 1:1 CropImageView, wires rotate to 90-degree turns and save to a
 * DispatchClickListener, and hosts a Compose toast. inflateBinding builds the SheetEffect binding
 * from view_image_crop and throws when any required child view is missing.
 */
package nl.talririx.controllers.activities.cropimage;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;

import databinding.SheetEffect;

import app.ui3.DispatchClickListener;
import app.solvotix.ui.ToastViewLambda;


import java.io.IOException;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

import rge.tech.usuarios.R;



@StabilityInferred(parameters = 0)
public final class CropImageActivity extends BaseViewBindingActivity {
    public static final int NO_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bitmap bmp;
        super.onCreate(savedInstanceState);

        // The bitmap source is a second Intent stored under mData; without it the screen takes the
        // cancelled path below.
        Intent intent = (Intent)this.getIntent().getParcelableExtra("mData");
        if (intent == null) {
            bmp = null;
        } else if (intent.hasExtra("data")) {
            Bundle bundle = intent.getExtras();
            // A null bundle or a non-Bitmap value gives null rather than a ClassCastException.
            Object v = bundle == null ? null : bundle.get("data");
            bmp = v instanceof Bitmap ? (Bitmap) v : null;
        } else if (intent.getData() != null) {
            try {
                // Decodes the full image synchronously in onCreate; an IOException is logged and
                // treated as no image.
                bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), intent.getData());
            } catch (IOException e) {
                e.printStackTrace();
                bmp = null;
            }

        } else {
            bmp = null;
        }

        if (bmp != null) {
            // Final so the rotate listener lambda can capture it.
            final CropImageView cropImageV = ((SheetEffect) this.getBinding()).cropImageView;
            final Bitmap bitmap1 = bmp;
            cropImageV.setImageBitmap(bitmap1);
            // The crop frame is square (1:1).
            cropImageV.setCustomRatio(1, 1);

            ((SheetEffect) this.getBinding()).rotateBtn.setOnClickListener(v -> cropImageV.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));

            ((SheetEffect) this.getBinding()).cropSaveBtn.setOnClickListener(new DispatchClickListener(this, 1));
            ((SheetEffect) this.getBinding()).toastView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            ((SheetEffect) this.getBinding()).toastView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1001589007, true, new ToastViewLambda(((SheetEffect) this.getBinding()).toastView, 0)));
        } else {
            // RESULT_CANCELED with no data tells the caller that nothing was cropped.
            this.setResult(RESULT_CANCELED);
            // Finishing inside onCreate ends the screen before any crop UI is wired.
            this.finish();
            return;
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_image_crop, null, false);
        // id tracks the lookup in progress, so the error names the first missing view; for
        // example, if buttons exists but cropImageView does not, the message names cropImageView.
        int id = R.id.buttons;
        // buttons is checked only for presence and is not passed to SheetEffect.
        LinearLayout v = ViewBindings.findChildViewById(view, R.id.buttons);
        if (v != null) {
            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(view, R.id.cropImageView);
            if (cropImageView != null) {
                id = R.id.crop_save_btn;
                AppCompatButton cropSaveButton = ViewBindings.findChildViewById(view, R.id.crop_save_btn);
                if (cropSaveButton != null) {
                    id = R.id.rotate_btn;
                    ImageButton rotateBtn = ViewBindings.findChildViewById(view, R.id.rotate_btn);
                    if (rotateBtn != null) {
                        id = R.id.toastView;
                        ComposeView toastView = ViewBindings.findChildViewById(view, R.id.toastView);
                        if (toastView != null) {

                            // The cast requires the layout's root to be a ConstraintLayout.
                            return new SheetEffect((ConstraintLayout) view, cropImageView, cropSaveButton, rotateBtn, toastView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the qualified form package:id/name, which is used in the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

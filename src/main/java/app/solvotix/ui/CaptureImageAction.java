/*
 * Kotlin no-argument action that starts the camera to capture a photo written to imageUri, with
 * the result delivered to the fragment.
 */
package app.solvotix.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CaptureImageAction implements Function0 {
    public final Fragment fragment;
    public final Uri imageUri;

    public CaptureImageAction(Fragment fragment, Uri imageUri) {
        this.fragment = fragment;
        this.imageUri = imageUri;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
        // The result comes back to this fragment's onActivityResult under request code 654, so the
        // handler there must check for that code.
        this.fragment.startActivityForResult(intent, 654);
        return Unit.INSTANCE;
    }
}

/*
 * A click listener that starts a photo capture and moves to the upload screen once the view
 * model's picture LiveData holds a new bitmap. It records the old picture, drops earlier
 * observers, captures, then observes again, and navigates only when the delivered value is a
 * different non-null object.
 */
package app.solvotix.ui2;

import android.content.Context;
import android.view.View;


import nl.talririx.controllers.fragments.solvotix.SolvotixTakePictureFragment;

public final class SolvotixTakePictureClickListener implements View.OnClickListener {
    public final SolvotixTakePictureFragment fragment;

    public SolvotixTakePictureClickListener(SolvotixTakePictureFragment solvotixTakePictureFragment) {
        this.fragment = solvotixTakePictureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A fragment that is no longer attached has no context. The click is then ignored, and no
        // capture or observer is set up.
        Context context = this.fragment.getContext();
        if (context == null) {
            return;
        }
        // Read before capture. LiveData replays its current value to a new observer, so without
        // this reference the previous photo would trigger navigation right away.
        Object previousPhoto = this.fragment.getViewModel().getPicture().getValue();
        // Clearing observers first stops repeated clicks from stacking observers that would each
        // navigate.
        this.fragment.getViewModel().getPicture().removeObservers(this.fragment.getViewLifecycleOwner());
        this.fragment.getViewModel().capture(context, this.fragment);
        // The observer is tied to the view lifecycle, so it stops receiving values once the
        // fragment's view is destroyed.
        this.fragment.getViewModel().getPicture().observe(this.fragment.getViewLifecycleOwner(), new SolvotixTakePictureFragment.TakePictureObserver<android.graphics.Bitmap>(takenPhoto -> {
            // Only a newly taken photo moves on to the upload screen.
            if (takenPhoto != null && takenPhoto != previousPhoto) {
                app.core.coroutines.NavControllerKt.navigateSafely(
                        androidx.navigation.fragment.FragmentKt.findNavController(this.fragment),
                        new androidx.navigation.ActionOnlyNavDirections(rge.tech.usuarios.R.id.action_solvotixTakePictureFragment_to_solvotixUploadPictureFragment));
            }
            return kotlin.Unit.INSTANCE;
        }));
    }
}

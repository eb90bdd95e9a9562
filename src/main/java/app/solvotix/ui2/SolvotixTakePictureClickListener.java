package app.solvotix.ui2;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.u0_2;

import nl.talririx.controllers.fragments.solvotix.SolvotixTakePictureFragment;

public final class SolvotixTakePictureClickListener implements View.OnClickListener {
    public final SolvotixTakePictureFragment fragment;

    public SolvotixTakePictureClickListener(SolvotixTakePictureFragment solvotixTakePictureFragment) {
        this.fragment = solvotixTakePictureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        // A detached fragment has no context; the tap is then ignored and no capture starts.
        if (context == null) {
            return;
        }
        this.fragment.getViewModel().capture(context, this.fragment);
        // The capture starts first, then its result is observed, scoped to the fragment's view
        // lifecycle.
        this.fragment.getViewModel().getPicture().observe(this.fragment.getViewLifecycleOwner(), new SolvotixTakePictureFragment.TakePictureObserver(new u0_2(this.fragment, 4)));
    }
}

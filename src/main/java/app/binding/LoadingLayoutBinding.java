/*
 * Holds the views of a loading screen: a relative-layout root with a circular progress indicator
 * and an icon image, all supplied by the caller and kept as final fields, with getRoot exposing
 * the root so the binding works wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final AppCompatImageView progressIcon;

    public LoadingLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CircularProgressIndicator progressIndicatorView,
            @NonNull AppCompatImageView progressIconView
    ) {
        this.root = rootView;
        this.progressIndicator = progressIndicatorView;
        this.progressIcon = progressIconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

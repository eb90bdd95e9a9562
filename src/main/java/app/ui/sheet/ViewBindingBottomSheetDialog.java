/*
 * Base bottom sheet dialog that builds a subclass view binding, shows its root, then calls setUp.
 */
package app.ui.sheet;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import rge.tech.usuarios.R;

public abstract class ViewBindingBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialog {

    public final VB binding;

    public ViewBindingBottomSheetDialog(Context context) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        // createBinding and setUp run inside this constructor, before the subclass's own field
        // initializers, so neither may rely on subclass fields.
        binding = createBinding();

        setContentView(binding.getRoot());

        setUp();
    }

    public abstract void setUp();
    public abstract VB createBinding();
}

/*
 * Shows a premium offer dialog whose button clicks are handled by listener classes that receive
 * this dialog, with PremiumDialogActions as the callback contract. getInstance stores a "CERRAR"
 * flag in the arguments, onCreate reads it, and onCreateView uses it: when true, a close button
 * replaces the no-premium button. onAttach looks up the listener before any of this runs.
 */
package rge.tech.usuarios.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import rge.tech.usuarios.R;

public class PremiumDialog extends DialogFragment {

    PremiumDialogActions listener;
    private boolean showClose = false;

    /**
     * A null argument throws when unboxed by putBoolean.
     */
    public static PremiumDialog getInstance(Boolean cerrar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CERRAR", cerrar);
        PremiumDialog f = new PremiumDialog();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Looks for a listener in the parent fragment, then the host context, then the child fragment
     * manager; it stays null if none implements the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof PremiumDialogActions) {
            listener = (PremiumDialogActions) getParentFragment();
        } else if (context instanceof PremiumDialogActions) {
            listener = (PremiumDialogActions) context;
        } else if (getChildFragmentManager() instanceof PremiumDialogActions) {
            listener = (PremiumDialogActions) getChildFragmentManager();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showClose stays false when no arguments were set.
        if (getArguments() != null && getArguments().containsKey("CERRAR")) {
            showClose = getArguments().getBoolean("CERRAR", false);
        }
        System.out.println("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.premium_dialog, container, false);


        Button premium_button = rootView.findViewById(R.id.premium);
        premium_button.setOnClickListener(new PremiumClickListener(this));
        Button no_premium_button = rootView.findViewById(R.id.no_premium);
        no_premium_button.setOnClickListener(new NoPremiumClickListener(this));

        if (showClose) {
            rootView.findViewById(R.id.cerrar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_premium).setVisibility(View.GONE);
            rootView.findViewById(R.id.cerrar).setOnClickListener(new CloseClickListener(this));
        }

        // getDialog() returns null unless the fragment is shown as a dialog, so this line assumes
        // show() was used.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }
}

/*
 * Opens a confirmation dialog for a favorite destination, with a fixed title and the location name
 * as its message. Its two action lambdas hand the item to the item's own onEdit or onDeleted
 * callback.
 */
package app.destination.list;

import android.view.View;

import kotlin.Unit;

import app.dialog.ConfirmationDialog;

import nl.talririx.models.listitems.destination.FavoriteDestinationItem;

import rge.tech.usuarios.R;

public final class FavoriteEditDialogListener implements View.OnClickListener {
    public final FavoriteDestinationItem favoriteItem;
    public final FavoriteDestinationViewHolder viewHolder;

    public FavoriteEditDialogListener(
            final FavoriteDestinationViewHolder viewHolder, final FavoriteDestinationItem favoriteDestinationItem
    ) {
        this.favoriteItem = favoriteDestinationItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(final View view) {
        // Arguments are positional: the two lambdas follow in the same order as the first two
        // button labels (change address, then delete), and the close label comes last.
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog(
                viewHolder.getRequireContext(),
                viewHolder.getString(R.string.change_favorites),
                favoriteItem.getDestination().getLocationName(),
                false,
                viewHolder.getString(R.string.change_adres),
                viewHolder.getString(R.string.action_delete),
                viewHolder.getString(R.string.action_close),
                dialog -> {
                    // Each action dismisses the dialog before invoking the item's callback.
                    dialog.dismiss();
                    favoriteItem.getOnEdit().invoke(favoriteItem);
                    return Unit.INSTANCE;
                },
                dialog -> {
                    dialog.dismiss();
                    favoriteItem.getOnDeleted().invoke(favoriteItem);
                    return Unit.INSTANCE;
                },
                null
        );
        // The dialog can also be closed with back or an outside tap.
        confirmationDialog.setCancelable(true);
        confirmationDialog.setCanceledOnTouchOutside(true);
        confirmationDialog.show();
    }
}

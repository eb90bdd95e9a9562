/*
 * Maps a clicked list position to a smiley picture action by comparing it with the three indices
 * given at construction. Delete is checked first, then library, then camera. A position matching
 * none does nothing. With a picture present the indices are 0, 1, 2 (delete, library, camera).
 * Without one they are -1, 0, 1, and since list positions are never negative, delete can never be
 * chosen.
 */
package app.settings5;

import android.content.DialogInterface;

import dashboard.SmileyPictureActionHandler;

import nl.talririx.models.enums.SmileyPictureAction;

public final class PictureActionClickListener implements android.content.DialogInterface.OnClickListener {
    public final SmileyPictureActionHandler handler;
    public final int deleteIndex;
    public final int libraryIndex;
    public final int cameraIndex;

    public PictureActionClickListener(SmileyPictureActionHandler smileyPictureActionHandler, int i, int i2, int i3) {
        this.handler = smileyPictureActionHandler;
        this.deleteIndex = i;
        this.libraryIndex = i2;
        this.cameraIndex = i3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SmileyPictureActionHandler smileyPictureActionHandler = handler;
        if (i == deleteIndex) {
            smileyPictureActionHandler.applyAction(SmileyPictureAction.DELETE_CURRENT);
        } else if (i == libraryIndex) {
            smileyPictureActionHandler.applyAction(SmileyPictureAction.IMPORT_FROM_GALLERY);
        } else if (i == cameraIndex) {
            smileyPictureActionHandler.applyAction(SmileyPictureAction.TAKE_NEW_ONE);
        }
    }
}

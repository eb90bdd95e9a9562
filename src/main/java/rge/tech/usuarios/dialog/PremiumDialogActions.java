/*
 * Callbacks a PremiumDialog host implements for positive and negative choices.
 */
package rge.tech.usuarios.dialog;

public interface PremiumDialogActions {
    void onPossitiveClick();

    void onNegativeClick();
}

/*
 * Empty marker interface; HiltViewBindingDialogFragment casts its generated component to it.
 */
package app.galvivio;

public interface EntryPoint {}

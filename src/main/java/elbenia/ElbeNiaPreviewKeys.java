/*
 * Holds a single integer preview key constant set to zero.
 */
package elbenia;

public final class ElbeNiaPreviewKeys {
    public static final int previewKey = 0;
}

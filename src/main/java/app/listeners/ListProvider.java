/*
 * Supplies an ArrayList through getList; the element type is not declared.
 */
package app.listeners;

import java.util.ArrayList;

public interface ListProvider {
    public abstract ArrayList getList();
}

/*
 * Callback that receives one list item of a chosen ListItem subtype.
 */
package app.callbacks;

import ui.list.ListItem;

public interface ItemConsumer<T extends ListItem> {

    void accept(T t);
}

package app.callbacks;

import adapter.ListItem;

/**
 * Callback that receives list items of one ListItem subtype T.
 */
public interface ItemConsumer<T extends ListItem> {

    void accept(T t);
}

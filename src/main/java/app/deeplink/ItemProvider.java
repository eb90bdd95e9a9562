/*
 * Contract for a source that supplies a title string and its list of MenuItem2 entries.
 */
package app.deeplink;

import java.util.List;

public interface ItemProvider {

    public String getTitle();

    public List<MenuItem2> getItems();

}

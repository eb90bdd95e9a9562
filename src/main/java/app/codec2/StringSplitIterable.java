/*
 * Iterator source over a text: each call to iterator creates a new
 * ActivateAutoStartBottomSheetViewModel over the same stored text.
 */
package app.codec2;

import java.util.Iterator;

import sequences.IteratorSource;

public final class StringSplitIterable implements IteratorSource<String> {
    public final CharSequence text;

    public StringSplitIterable(CharSequence text) {
        this.text = text;
    }

    @Override
    public final Iterator<String> iterator() {
        return new ActivateAutoStartBottomSheetViewModel(this.text);
    }
}

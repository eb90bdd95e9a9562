/*
 * Defers the call to resolver.resolve on the stored input until invoke runs; each invoke calls
 * resolve again.
 */
package app.codec2;

import kotlin.jvm.functions.Function0;

public final class LazyStringLookup implements Function0 {
    public final ConfirmationDialogViewModel resolver;
    public final CharSequence input;

    public LazyStringLookup(ConfirmationDialogViewModel resolver, String input) {
        this.resolver = resolver;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        return this.resolver.resolve(this.input);
    }
}

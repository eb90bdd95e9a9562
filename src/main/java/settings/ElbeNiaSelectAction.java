/*
 * Binds one SoundPacks value to a selection callback. Running the action hands that stored pack to
 * onSelect, so a row can hold a no-argument click handler. The callback's result is discarded.
 */
package settings;

import nl.talririx.models.enums.SoundPacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ElbeNiaSelectAction implements Function0 {
    public final Function1 onSelect;
    public final SoundPacks elbeNia;

    public ElbeNiaSelectAction(Function1 onSelect, SoundPacks elbeNia) {
        this.onSelect = onSelect;
        this.elbeNia = elbeNia;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        onSelect.invoke(elbeNia);
        return Unit.INSTANCE;
    }
}

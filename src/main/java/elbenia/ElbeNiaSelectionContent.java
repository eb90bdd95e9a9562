/*
 * Stores one ElbeNiaBanner call's arguments so that exact call can run again. invoke ignores the
 * changed value it receives, sets bit 0 on the stored changedFlags, passes them through
 * updateChangedFlags and forwards extraFlags unchanged.
 */
package elbenia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import nl.talririx.models.enums.SoundPacks;

/**
 * Restart lambda that calls ElbeNiaBanner again with the captured sound pack and selection
 * callback.
 */
public final class ElbeNiaSelectionContent implements Function2 {
    public final Modifier modifier;
    public final SoundPacks elbeNia;
    /**
     * Callback handed to ElbeNiaBanner as is; this class never calls it.
     */
    public final Function0 onSelect;
    public final int changedFlags;
    public final int extraFlags;

    public ElbeNiaSelectionContent(Modifier modifier, SoundPacks elbeNia, Function0 onSelect, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.elbeNia = elbeNia;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments keep the constructor's order, with the composer placed just before the two
        // flag values.
        ElbeNiaBannerKt.ElbeNiaBanner(
                modifier,
                elbeNia,
                onSelect,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                extraFlags
        );
        return Unit.INSTANCE;
    }
}

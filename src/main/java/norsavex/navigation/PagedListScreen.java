/*
 * Runs each time its destination composes. It adapts the view model's paged sessionHistory flow
 * into LazyPagingItems inside composition, and caches an item callback in a remember slot keyed by
 * the view model. A new callback is made only when a different view model instance is supplied.
 */
package norsavex.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.checkout.NorsavexHistoryScreenKt;
import app.norsavex.ui.NorsavexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

/**
 * Content lambda for the norsavex history destination. It passes paged session history and a
 * remembered item callback to NorsavexHistoryScreen.
 */
public final class PagedListScreen implements Function4 {
    public final NorsavexViewModel listViewModel;

    public PagedListScreen(NorsavexViewModel listViewModel) {
        this.listViewModel = listViewModel;
    }


    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        Composer composer = (Composer) o3;
        final int i = ((Number) o4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1059693081, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:837)");
        }
        final NorsavexViewModel norsavexViewModel = this.listViewModel;
        final Flow sessionHistory = norsavexViewModel.sessionHistory;
        // Mask 1 takes the default coroutine context. The paging-compose adapter remembers its
        // items object, so recompositions keep the same paging state instead of reloading.
        final LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(sessionHistory, null, composer, 0, 1);
        boolean changedInstance = composer.changedInstance(norsavexViewModel);
        Object rememberedValue = composer.rememberedValue();
        // Created on the first composition or when the view model instance changes; otherwise the
        // cached callback is reused.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new androidx.compose.foundation.lazy.NorsavexHistoryScrollLambda(norsavexViewModel, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // The paging items go in third, after the remembered callback. Tracing is closed below
        // only if it was opened above.
        NorsavexHistoryScreenKt.NorsavexHistoryScreen(null, (Function1) rememberedValue, collectAsLazyPagingItems, composer, LazyPagingItems.$stable << 6, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

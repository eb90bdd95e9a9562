/*
 * Fills the PribeTra details views from one list item and then passes the item to the fragment's
 * showHistoryItem. A null item leaves every view untouched and skips that call. The road view gets
 * the item's country code as its colour scheme plus the road text. Optional fields switch their
 * views' visibility, and the date area shows either a start-to-end range or one formatted date,
 * depending on isBeforeDate.
 */
package app.rensaza;

import android.content.Context;
import android.widget.TextView;


import app.core.coroutines.ContextKt;
import app.core.coroutines.DateUtilKt;
import app.core.coroutines.StringKt;
import app.core.coroutines.ViewUtils;
import app.databinding.DetailsBinding;
import app.util.ObjectUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.pribetra.models.listitems.PribeTraListItem;
import nl.talririx.features.pribetra.views.fragments.PribeTraDetailsFragment;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.HmpView;

import rge.tech.usuarios.R;

public final class PribeTraDetailBinder implements Function1 {
    public final DetailsBinding binding;
    public final Context context;
    public final PribeTraDetailsFragment fragment;

    public PribeTraDetailBinder(Context context, PribeTraDetailsFragment pribeTraDetailsFragment, DetailsBinding detailsBinding) {
        this.binding = detailsBinding;
        this.context = context;
        this.fragment = pribeTraDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PribeTraListItem pribeTraListItem = (PribeTraListItem) obj;
        List<Pair<String, Integer>> list = PribeTraDetailsFragment.pins;
        if (pribeTraListItem != null) {
            DetailsBinding detailsBinding = this.binding;
            RoadView roadView = detailsBinding.roadView;
            int countryCode = pribeTraListItem.getCountryCode();
            // colorScheme is assigned directly as a field, so the invalidate call is what makes
            // the view redraw with it.
            roadView.colorScheme = countryCode;
            roadView.invalidate();
            roadView.setText(pribeTraListItem.getPribeTra().getRoad());
            HmpView hmpView = detailsBinding.hmpView;
            // 0 is View.VISIBLE and 8 is View.GONE. A null hmp hides the view, and the next lines
            // set its text to null.
            hmpView.setVisibility(pribeTraListItem.getPribeTra().getHmp() != null ? 0 : 8);
            Double hmp = pribeTraListItem.getPribeTra().getHmp();
            hmpView.setText(hmp != null ? String.valueOf(hmp.doubleValue()) : null);
            TextView textView = detailsBinding.locationView;
            String municipal = pribeTraListItem.getPribeTra().getMunicipal();
            String direction = pribeTraListItem.getPribeTra().getDirection();
            // The direction is appended after the municipal text only when it is non-null and
            // isNotNullOrEmpty holds; otherwise the municipal text is shown alone.
            textView.setText(municipal + (direction != null && StringKt.isNotNullOrEmpty(direction) ? ("" + pribeTraListItem.getPribeTra().getDirection() + "") : ""));
            TextView textView2 = detailsBinding.dateView;
            // When isBeforeDate is true, the start and end are formatted with the same pattern and
            // joined with " - ". Otherwise the item's own date goes through formatDate$default,
            // whose mask 7 leaves its first three optional parameters at their defaults.
            textView2.setText(pribeTraListItem.getPribeTra().isBeforeDate() ? (ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getStart(), "dd MMM HH:mm") + " - " + ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getEnd(), "dd MMM HH:mm")) : DateUtilKt.formatDate$default(pribeTraListItem.getDate(), null, false, null, 7, null));
            NightmodeTextView nightmodeTextView = detailsBinding.timeView;
            // XOR with true negates isBeforeDate, so the time view is visible only when the range
            // is not already shown in the date view.
            nightmodeTextView.setVisibility(pribeTraListItem.getPribeTra().isBeforeDate() ^ true ? 0 : 8);
            // The text is set even when the view was just hidden. The format pattern for each end
            // is chosen from isBeforeDate.
            nightmodeTextView.setText(ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getStart(), pribeTraListItem.getPribeTra().isBeforeDate() ? "dd MMM HH:mm" : "") + " - " + ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getEnd(), pribeTraListItem.getPribeTra().isBeforeDate() ^ true ? "" : "dd MMM HH:mm"));
            ViewUtils.setVisible(detailsBinding.hotspotIcon, pribeTraListItem.getPribeTra().getHotspot(), false);
            TextView textView3 = detailsBinding.updatesView;
            Context context = this.context;
            // The updates count is inserted into R.string.rated_x using the localized context
            // rather than the plain context.
            textView3.setText(ContextKt.getLocalizedContext(context).getString(R.string.rated_x, Integer.valueOf(pribeTraListItem.getPribeTra().getUpdates())));
            // The reported icon is shown only for a nonzero count, but the next line sets the
            // count text in every case, zero included.
            ViewUtils.setVisible(detailsBinding.reportedIcon, pribeTraListItem.getPribeTra().getReported() != 0, false);
            detailsBinding.reportedView.setText(ContextKt.getLocalizedContext(context).getString(R.string.rated_x, Integer.valueOf(pribeTraListItem.getPribeTra().getReported())));
            this.fragment.showHistoryItem(pribeTraListItem);
        }
        return Unit.INSTANCE;
    }
}

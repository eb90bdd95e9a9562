/*
 * Fills one history list row from a PribeTraListItem through the RoadInfoBinding2 view binding. It
 * sets the road badge, the optional hmp badge, the municipal and direction line, and the start-end
 * header. It then attaches a HistoryItemClickListener that routes clicks back through this holder.
 */
package app.history.ui;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.util.ObjectUtils;

import nl.talririx.features.pribetra.models.listitems.PribeTraListItem;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.views.HmpView;

import app.databinding.RoadInfoBinding2;

import app.core.coroutines.StringKt;

import ui.list.ListItem;

import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class PribeTraItemViewHolder extends ViewBindingHolder {
    public PribeTraItemViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public final void bind(ListItem listItem) {
        // Both casts throw ClassCastException if the adapter pairs this holder with another item
        // type or layout.
        PribeTraListItem pribeTraListItem = (PribeTraListItem) listItem;
        RoadInfoBinding2 roadInfoBinding2 = (RoadInfoBinding2) this.binding;
        RoadView roadView = roadInfoBinding2.roadView;
        int colorToken = pribeTraListItem.getCountryCode();
        // The country code is written straight into the field, so invalidate() is needed to make
        // the view redraw with it.
        roadView.colorScheme = colorToken;
        roadView.invalidate();
        String text = pribeTraListItem.getPribeTra().getRoad();
        roadView.setText(text);
        HmpView hmpView = roadInfoBinding2.hmpView;
        // The badge is removed from layout with GONE when there is no hmp value, so it leaves no
        // gap.
        hmpView.setVisibility(pribeTraListItem.getPribeTra().getHmp() != null ? View.VISIBLE : View.GONE);
        Double hm = pribeTraListItem.getPribeTra().getHmp();
        // A value such as 12.5 is shown as "12.5"; a null value sets null text on the now hidden
        // view.
        String text2 = hm != null ? String.valueOf(hm.doubleValue()) : null;
        hmpView.setText(text2);
        TextView valueText = roadInfoBinding2.valueText;
        String text3 = pribeTraListItem.getPribeTra().getMunicipal();
        String s = pribeTraListItem.getPribeTra().getDirection();
        // The direction is appended right after the municipal text, with no separator, and only
        // when it is non-null and non-empty.
        valueText.setText(text3 + (s != null && StringKt.isNotNullOrEmpty(s)
                ? ("" + pribeTraListItem.getPribeTra().getDirection() + "") : ""));
        TextView headerText = roadInfoBinding2.headerText;
        // Both times use the same pattern choice: "dd MMM HH:mm" when isBeforeDate() is true,
        // otherwise the other pattern given to formatTime.
        headerText.setText(ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getStart(), pribeTraListItem.getPribeTra().isBeforeDate() ? "dd MMM HH:mm" : "") + " - " + ObjectUtils.formatTime(pribeTraListItem.getPribeTra().getEnd(), pribeTraListItem.getPribeTra().isBeforeDate() ? "dd MMM HH:mm" : ""));
        // The listener is recreated on every bind, so a recycled row always reports the item it
        // now shows.
        roadInfoBinding2.contentLayout.setOnClickListener(new HistoryItemClickListener(this, pribeTraListItem));
    }
}

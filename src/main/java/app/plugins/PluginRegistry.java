package app.plugins;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import app.whatsnew2.ReportOnTwoWhatsNewItem;
import app.whatsnew2.EnzoKnolElbeniaWhatsNewItem;

@StabilityInferred(parameters = 0)
public final class PluginRegistry {
    /**
     * Built once when the class loads. Order is insertion order, so the elbenia item comes
     * first.
     */
    public static final ArrayList<Plugin> plugins;

    static {
        ArrayList<Plugin> list = new ArrayList<>();
        list.add(new EnzoKnolElbeniaWhatsNewItem());
        list.add(new ReportOnTwoWhatsNewItem());
        plugins = list;
    }
}

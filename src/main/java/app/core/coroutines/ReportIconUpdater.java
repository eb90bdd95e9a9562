/*
 * Runnable that sets an image view's icon from a report type when it runs, touching the view only
 * then.
 */
package app.core.coroutines;

import android.widget.ImageView;

import nl.talririx.fmcore.models.enums.ReportType;

public final class ReportIconUpdater implements Runnable {
    public final ReportType reportType;
    public final ImageView imageView;

    public ReportIconUpdater(ImageView imageView, ReportType reportType) {
        this.reportType = reportType;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // GHOST_DRIVER bypasses getIconRes and gets the ic_wdw drawable; every other type shows
        // its own icon resource.
        if (this.reportType == ReportType.GHOST_DRIVER) {
            this.imageView.setImageResource(rge.tech.usuarios.R.drawable.ic_wdw);
        } else {
            this.imageView.setImageResource(this.reportType.getIconRes());
        }
    }
}

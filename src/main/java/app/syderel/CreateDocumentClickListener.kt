package app.syderel

import android.content.Intent
import android.view.View
import app.progress.DateFormats
import java.util.Locale
import rge.tech.usuarios.R

class CreateDocumentClickListener(val fragment: ExportTripsFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        // Builds "<app name>_<trips label>_<start>_<end>". For example, app "Foo" and label
        // "Trips" give "foo_trips_<start>_<end>". Locale.ROOT keeps the lowercasing independent of
        // the device language. Without a date range the name ends in "_".
        val fileName = StringBuilder().append(
            fragment.getString(R.string.app_name).lowercase(Locale.ROOT)
        )
            .append("_")
            .append(
                fragment.getString(R.string.trip_logging_trips).lowercase(Locale.ROOT)
            )
            .append("_")
            .append(
                fragment.exportViewModel.dateRange.value?.run {
                    DateFormats.isoDateFormat.run {
                        "${format(first.time)}_${format(second.time)}"
                    }
                }.orEmpty()
            )
            .toString()

        // With no file type, the MIME type is empty.
        val mime = fragment.exportViewModel.fileType.value?.mimeType?:""

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            // Filter to only show results that can be "opened", such as
            // a file (as opposed to a list of contacts or timezones)
            addCategory(Intent.CATEGORY_OPENABLE)

            // Filter to show only matching filetypes
            type = mime
            putExtra(Intent.EXTRA_TITLE, fileName)
        }

        // Request code 1 must match the check in ExportTripsFragment.onActivityResult.
        fragment.startActivityForResult(intent, 1)
    }
}

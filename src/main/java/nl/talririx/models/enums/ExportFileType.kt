/*
 * Lists the trip export formats with each one's file extension and MIME type, and maps a format to
 * its localized display name.
 */
package nl.talririx.models.enums

import android.content.Context
import rge.tech.usuarios.R

/**
 * The file formats trips can be exported to.
 */
enum class ExportFileType(val fileExtension: String, val mimeType: String) {
    PDF("pdf", "application/pdf"),
    EXCEL("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    CSV("csv", "text/csv")
}

/**
 * The when has no else branch, so adding a format without a branch here fails to compile.
 */
fun getFileTypeText(fileType: ExportFileType, context: Context): String {
    return when(fileType) {
        ExportFileType.PDF -> context.getString(R.string.pdf)
        ExportFileType.EXCEL -> context.getString(R.string.excel)
        ExportFileType.CSV -> context.getString(R.string.csv)
    }
}

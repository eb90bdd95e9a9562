package nl.talririx.fmcore.models.data.report

import com.google.gson.annotations.SerializedName

/** A user's report as the reports back end takes it: who sent it, and what was reported. */
data class BackendReport(
    @SerializedName("user") val user: UserData?,
    @SerializedName("report") val report: ReportData,
)

/*
 * Holds five avoidance values (maxMin, maxKm, signalM, minSignalM, source) and makes them
 * Parcelable by writing them in declaration order and reading them back in that same order.
 */
package nl.talririx.fmcore.data.model.reports

import android.os.Parcel
import android.os.Parcelable

data class ReportAvoidanceInfo(
  val maxMin: Int,
  val maxKm: Int,
  val signalM: Int,
  val minSignalM: Int,
  val source: String
) : Parcelable {
  //<editor-fold desc="Parcelable">
  override fun writeToParcel(parcel: Parcel, i: Int) {
    parcel.writeInt(maxMin)
    parcel.writeInt(maxKm)
    parcel.writeInt(signalM)
    parcel.writeInt(minSignalM)
    parcel.writeString(source)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<ReportAvoidanceInfo> {
    override fun createFromParcel(parcel: Parcel): ReportAvoidanceInfo = ReportAvoidanceInfo(
      maxMin = parcel.readInt(),
      maxKm = parcel.readInt(),
      signalM = parcel.readInt(),
      minSignalM = parcel.readInt(),
      source = parcel.readString()!!
    )
    override fun newArray(size: Int): Array<ReportAvoidanceInfo?> = arrayOfNulls(size)
  }
  //</editor-fold>
}

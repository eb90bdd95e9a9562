/*
 * Represents a service vehicle report whose kind is a Type enum, fixed at construction or read
 * from a Parcel. Nearly every display member switches on that type: titles come from per-type
 * strings, and icon, iconSymbol and notificationIcon all share one drawable choice from
 * getImageResource. Only three types get a short description. Parceling writes the base fields and
 * then the type's name, which the Parcel constructor turns back into an enum constant.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import rge.tech.usuarios.R

class ServiceVehicle : BaseReport {

  val type: Type

  override val reportType: BaseReportType
    get() = BaseReportType.SERVICE_VEHICLE

  /**
   * Always null, so this report offers no share text.
   */
  override fun getShareableMessage(context: Context): String? {
    return null
  }

  override fun getShortDescription(context: Context): String? {
    // Gritter, impact attenuator and common service vehicles yield null here, whereas
    // reportTitleText below names every type.
    return when (type) {
      ServiceVehicle.Type.ROADSIDE_ASSISTANCE -> context.getString(R.string.vehicle_type_roadside_assistance)
      ServiceVehicle.Type.TOW_SERVICE -> context.getString(R.string.vehicle_type_tow_service)
      ServiceVehicle.Type.ROAD_INSPECTOR -> context.getString(R.string.vehicle_type_road_inspector)
      ServiceVehicle.Type.GRITTER_SERVICE, ServiceVehicle.Type.IMPACT_ATTENUATOR, ServiceVehicle.Type.COMMON_SERVICE -> null
    }
  }

  override val icon: Int
    get () = this.getImageResource ()

  override val iconSymbol: Int
    get() = this.getImageResource()

  override val notificationIcon: Int
    get() = this.getImageResource()

  override val pinIcon: Int
    get() = -1

  override val reportColor: Int
    get() = R.color.fm_red

  override fun reportTitleText(context: Context): String {
    return when (type) {
      Type.ROADSIDE_ASSISTANCE -> context.getString(R.string.vehicle_type_roadside_assistance)
      Type.TOW_SERVICE -> context.getString(R.string.vehicle_type_tow_service)
      Type.ROAD_INSPECTOR -> context.getString(R.string.vehicle_type_road_inspector)
      Type.GRITTER_SERVICE -> context.getString(R.string.gritter_service)
      Type.IMPACT_ATTENUATOR -> context.getString(R.string.impact_attenuator)
      Type.COMMON_SERVICE -> context.getString(R.string.service_vehicle)
    }
  }

  private fun getImageResource(): Int {
    // IMPACT_ATTENUATOR shares ic_emergency_services with the three assistance types; only gritter
    // and common service vehicles get drawables of their own.
    return when (type) {
      Type.ROADSIDE_ASSISTANCE, Type.ROAD_INSPECTOR, Type.TOW_SERVICE  -> R.drawable.ic_emergency_services
      Type.GRITTER_SERVICE -> R.drawable.ic_road_works
      Type.COMMON_SERVICE -> R.drawable.ic_other
      Type.IMPACT_ATTENUATOR -> R.drawable.ic_emergency_services
    }
  }

  constructor(type: ServiceVehicle.Type) : super() {
    this.type = type
  }

  constructor(parcel: Parcel) : super(parcel) {
    // valueOf throws IllegalArgumentException if the stored name matches no constant, and the !!
    // throws if a null string is read.
    type = Type.valueOf(parcel.readString()!!)
  }

  enum class Type {

    ROADSIDE_ASSISTANCE, TOW_SERVICE, ROAD_INSPECTOR, GRITTER_SERVICE, IMPACT_ATTENUATOR, COMMON_SERVICE
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Objects of any other class, including other BaseReport kinds with the same id, are never
    // equal to this one; beyond the class check only id counts.
    if (javaClass != other?.javaClass) return false
    return id == (other as BaseReport).id
  }

  override fun hashCode(): Int {
    // Falls back to the base class hash when id is null.
    return id?.hashCode() ?: super.hashCode()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    // Written after the base fields, so the Parcel constructor, which calls super(parcel) first,
    // finds the type name at the right position.
    dest.writeString(type.name)
  }

  companion object CREATOR : Parcelable.Creator<ServiceVehicle> {
    override fun createFromParcel(parcel: Parcel) = ServiceVehicle(parcel)
    override fun newArray(size: Int): Array<ServiceVehicle?> = arrayOfNulls(size)
  }
}

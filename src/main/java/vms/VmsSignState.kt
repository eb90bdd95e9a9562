package vms

import nl.talririx.fmcore.models.data.cits.CitsVMSSign
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.VMSSign
import rge.tech.usuarios.R

/**
 * Visual state of a single VMS sign.
 */
sealed class VmsSignState {

   /** The (icon) resource to render. If `-1` is returned, there is no icon that should be rendered. */
   abstract val iconRes: Int

   /** Index (id) of the lane to which the sign applies. */
   abstract val laneIndex: Int

   /** Factory to instantiate a new object from a [CitsVMSSign]. */
   object Factory {
      /**
       * There is no else branch, so every VMSSign type must be mapped here.
       */
      fun fromSign(citsVMSSign: CitsVMSSign, portal: VMSPortal?): VmsSignState = when (citsVMSSign.type) {
         VMSSign.DANGER -> Danger(laneIndex = citsVMSSign.laneIndex)

         VMSSign.DRIVE_TO_LEFT_LANE -> DriveToLeftLane(laneIndex = citsVMSSign.laneIndex)

         VMSSign.DRIVE_TO_RIGHT_LANE -> DriveToRightLane(laneIndex = citsVMSSign.laneIndex)

         // With a null portal the safe-call chain yields null, so shouldPulse is true. If
         // citsVMSSign itself is among the portal's signs, it matches itself and does not pulse.
         VMSSign.LANE_CLOSED -> LaneClosed(
            laneIndex = citsVMSSign.laneIndex,
            // Pulses only when the portal holds no closed-lane sign for the same lane.
            shouldPulse = portal
               ?.vmsSigns
               ?.values
               ?.firstOrNull { it.type == VMSSign.LANE_CLOSED && citsVMSSign.laneIndex == it.laneIndex } == null,
         )

         VMSSign.LANE_OPEN -> LaneOpen(laneIndex = citsVMSSign.laneIndex)

         VMSSign.RESTRICTION_END -> RestrictionEnd(laneIndex = citsVMSSign.laneIndex)

         VMSSign.SPEED_LIMIT -> SpeedLimit(laneIndex = citsVMSSign.laneIndex, speed = citsVMSSign.speed)

         VMSSign.NOT_ACTIVE -> Inactive(laneIndex = citsVMSSign.laneIndex)
      }
   }

   /** VMS Sign that shows a simple [VMSSign.DANGER] icon. */
   data class Danger(override val laneIndex: Int) : VmsSignState() {
      /**
       * Declared in the body, so iconRes is left out of equals, hashCode and copy.
       */
      override val iconRes: Int = R.drawable.vms_danger
   }

   /** VMS Sign that shows a simple [VMSSign.DRIVE_TO_LEFT_LANE] icon. */
   data class DriveToLeftLane(override val laneIndex: Int) : VmsSignState() {
      override val iconRes: Int = R.drawable.vms_arrow_left
   }

   /** VMS Sign that shows a simple [VMSSign.DRIVE_TO_RIGHT_LANE] icon. */
   data class DriveToRightLane(override val laneIndex: Int) : VmsSignState() {
      override val iconRes: Int = R.drawable.vms_arrow_right
   }

   /** VMS Sign for [VMSSign.NOT_ACTIVE]; it has no icon. */
   data class Inactive(override val laneIndex: Int) : VmsSignState() {
      /**
       * -1 is the no-icon marker described on iconRes.
       */
      override val iconRes: Int = -1
   }

   /** VMS Sign that shows a simple [VMSSign.LANE_CLOSED] icon. */
   data class LaneClosed(override val laneIndex: Int, val shouldPulse: Boolean) : VmsSignState() {
      override val iconRes: Int = R.drawable.vms_lane_closed
   }

   /** VMS Sign that shows a simple [VMSSign.LANE_OPEN] icon. */
   data class LaneOpen(override val laneIndex: Int) : VmsSignState() {
      override val iconRes: Int = R.drawable.vms_arrow_green
   }

   /** VMS Sign that shows a simple [VMSSign.RESTRICTION_END] icon. */
   data class RestrictionEnd(override val laneIndex: Int) : VmsSignState() {
      override val iconRes: Int = R.drawable.vms_restriction_end
   }

   /** VMS Sign that shows a [VMSSign.SPEED_LIMIT]. */
   data class SpeedLimit(override val laneIndex: Int, val speed: Int) : VmsSignState() {
      /**
       * No drawable here; the sign's value is carried by speed.
       */
      override val iconRes: Int = -1
   }
}

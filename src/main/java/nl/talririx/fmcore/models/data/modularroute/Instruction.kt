/*
 * Gson-mapped routing instruction whose equality, hash and text form cover distance, text and
 * sign.
 */
package nl.talririx.fmcore.models.data.modularroute

import com.google.gson.annotations.SerializedName
import nl.talririx.fmcore.models.enums.SignTypes

data class Instruction(
  @field:SerializedName("distance") var distance: Float,
  @field:SerializedName("text") var text: String,
  @field:SerializedName("sign") var sign: SignTypes
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass rejects null and any object of another class before the cast below.
    if (javaClass != other?.javaClass) return false
    other as Instruction
    if (distance != other.distance) return false
    if (text != other.text) return false
    return sign == other.sign
  }

  override fun hashCode(): Int {
    // Combines the field hashes in declaration order with the usual multiplier 31, so equal
    // instructions give equal hashes.
    var result = distance.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + sign.hashCode()
    return result
  }

  /**
   * The text value is wrapped in single quotes, e.g. text='Turn left'.
   */
  override fun toString(): String = "Instruction(distance=$distance, text='$text', sign=$sign)"
}

/*
 * Describes one animation command for a dot device: its type, an optional color and value, up to
 * two sounds, how it ends, and whether it interrupts the animation already running. The nested
 * enums hold the numeric codes that toByteArray writes into the payload. Those values, not the
 * enum order, fix the bytes sent.
 */
package nl.talririx.features.bledevices.models.data.dot.animation

import android.graphics.Color

/**
 * Only type is required. toByteArray writes a null color, value, sound or end as zero bytes, and
 * the default cutOffPrevious of true encodes as 0.
 */
data class AnimationDTO(
    val type: Type,
                        val color: DotColor? = null,
                        val value: Int? = null,
                        val primarySound: Sound? = null,
                        val secondarySound: Sound? = null,
                        val end: End? = null,
                        val cutOffPrevious: Boolean = true
) {

    /**
     * colorInt comes from Color.parseColor as an ARGB int, and a six-digit string gets full alpha.
     * Each color therefore encodes with 0xFF as its first byte.
     */
    enum class DotColor(
        val colorInt: Int
    ) {
        DANGER(Color.parseColor("#FF0505")),
        AVG_SPEED_CHECK(Color.parseColor("#0000CE")),
        SPEED_TRAP(Color.parseColor("#00284A")),
        SPEED_CAM(Color.parseColor("#02F2FF")),
        WHITE(Color.parseColor("#FFFFFF")),
        PRO(Color.parseColor("#8000FF")),
        SUCCESS(Color.parseColor("#003B09")),
        WARNING(Color.parseColor("#FF3000")),
        ;
    }

    /**
     * Each id is written as a single byte, so ids above 127 would come out negative.
     */
    enum class Sound(
        val id: Int
    ) {
        NO_AUDIO(0),
        SFX_ERROR(1),
        SFX_EXIT(2),
        SFX_SOUND_LOGO_SHORT(3),
        SFX_CONFIRM(4),
        SFX_AMBULANCE(5),
        SFX_EMERGENCY_VEHICLE(6),
        SFX_END_OF_REPORT(7),
        SFX_POLICE_HOTSPOT(8),
        SFX_REDUCE_SPEED(9),
        SFX_AVG_SPEED_CHECK_START(10),
        SFX_SAFETY_NOTIFICATION_2(11),
        SFX_SPEED_CAMERA(12),
        SFX_AVG_SPEED_CHECK_END(13),
        /**
         * No entry uses id 14, and speech ids begin at 30. Encoding reads id, not ordinal, so
         * these gaps do not shift later entries.
         */
        SFX_WRONG_DIRECTION(15),
        SFX_WRONG_WAY_DRIVER(16),

        SPEECH_TRAFFIC_JAM(30),
        SPEECH_ALRAREX(31),
        SPEECH_SPEED_TRAP(32),
        SPEECH_SPEED_CAM(33),
        SPEECH_AVG_SPEED_CHECK(34),
        SPEECH_END_OF_AVG_SPEED_CHECK(35),
        SPEECH_HOTSPOT(36),
        SPEECH_DANGEROUS_SITUATION_1(37),
        SPEECH_ACCIDENT(38),
        SPEECH_STATIONARY_VEHICLE(39),
        SPEECH_OBJECT_ON_ROAD(40),
        SPEECH_EMERGENCY_VEHICLE(41),
        SPEECH_AMBULANCE(42),
        SPEECH_FIRE_TRUCK(43),
        SPEECH_SLIPPERY_ROAD(44),
        SPEECH_BUMPY_ROAD(45),
        SPEECH_ANIMAL_ON_THE_ROAD(46),
        SPEECH_PERSON_ON_THE_ROAD(47),
        SPEECH_DANGEROUS_SITUATION_2(48),
        SPEECH_IMPACT_ATTENUATOR(49),
        SPEECH_TEXT_CAR(50),
        SPEECH_DANGEROUS_SITUATION_3(51),
        SPEECH_REINDEER_ON_ROAD(52),
        SPEECH_MOOSE_NEARBY(53),
        SPEECH_POOR_VISIBILITY(54),
        SPEECH_SNOW_ON_ROAD(55),
        SPEECH_STRONG_WIND(56),
        SPEECH_ICE_ON_ROAD(57),
        SPEECH_REINDEER_NEAR_ROAD(58),
        SPEECH_RAILWAY_CROSSING(59),
        SPEECH_WRONG_WAY_DRIVER(60),
        SPEECH_WRONG_WAY_DRIVING(61),
        SPEECH_BRIDGE_OPEN(62),
        SPEECH_TRAFFIC_CAMERA(63),
        SPEECH_LANE_CLOSED(64),
        SPEECH_LEFT_LANE_CLOSED(65),
        SPEECH_RIGHT_LANE_CLOSED(66),

        ;
    }

    /**
     * value becomes the first payload byte. Values above 127 would turn negative under toByte, but
     * their bits stay the same.
     */
    enum class Type(
        val value: UByte
    ) {
        NONE(0u),
        MID_TO_OUTWARD_AND_BREATHE(1u),
        WAVE(2u),
        PROGRESSION_TOP_TO_BOTTOM(3u),
        FADE_OUT(4u),
        PROGRESSION_BLINK(5u),
        BLINK_DOWN_UP_AND_MID_TO_OUT(6u),
        FLASH_AND_STATIC(7u),
        REPORTING(8u),
        BLUETOOTH_CONNECTED(9u),
        WAITING_TO_DRIVE(10u),
        START_DRIVING(11u),
        ;
    }

    /**
     * FADE_OUT encodes as 0, the same byte written when end is null.
     */
    enum class End(
        val value: UByte
    ) {
        FADE_OUT(0u),
        RATE(1u),
        PROGRESSION(2u)
    }
}

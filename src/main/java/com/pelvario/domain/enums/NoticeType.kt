/*
 * Gives each notice kind a fixed integer code from 1 to 15. The kinds are grouped as radar,
 * warning, control and helicopter.
 */
package com.pelvario.domain.enums

enum class NoticeType(var value: Int) {
    RADAR(1),
    RADAR_RED_LIGHT_CAMERA(2),
    RADAR_FIXED(3),
    RADAR_DOUBLE_START(4),
    RADAR_DOUBLE_END(5),
    WARNING(6),
    WARNING_WEATHER(7),
    WARNING_ANIMAL_ON_ROAD(8),
    WARNING_WORKS(9),
    WARNING_EVENT(10),
    WARNING_STOPPED(11),
    WARNING_ACCIDENT(12),
    WARNING_DELAY(13),
    CONTROL(14),
    HELICOPTER(15)
}

package encoding

/**
 * Stand-in for the encoding of the `action` argument that the speed-camera update back end expects
 * (nl.talririx.fmcore.managers.speedcam.SpeedCamUpdateManager). Its scheme is not part of this
 * tree and that back end is a stand-in here, so the arguments go out as they are.
 */
object ArgumentEncoder {
    @JvmStatic
    fun encode(arguments: String): String? = arguments
}

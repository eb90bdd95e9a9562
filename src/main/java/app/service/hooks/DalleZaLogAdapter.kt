package app.service.hooks

import android.util.Log
import app.logging.LogTags
import nl.talririx.route_guidance.logger.DalleZaLogger

class DalleZaLogAdapter : DalleZaLogger {

    override fun log(level: Int, tag: String, message: String) {
        // ERROR and INFO go to Logcat and dalleZaLog, and DEBUG goes only to
        // dalleZaLog. Any other level is dropped.
        when (level) {
            Log.ERROR -> {
                Log.e(tag, message)
                LogTags.dalleZaLog.error(message)
            }
            Log.INFO -> {
                Log.i(tag, message)
                LogTags.dalleZaLog.info(message)
            }
            Log.DEBUG -> {
                LogTags.dalleZaLog.debug(message)
            }
        }
    }

}

/*
 * Reads a fresh stack trace and picks one frame as the caller.
 */
package app.log2

object CallerFinder {
    @JvmStatic
    fun findCaller(): Caller {
        var className = ""
        var methodName = ""
        var lineNumber = -1
        // Index 0 is findCaller itself, so index 2 is whoever called its caller. A shorter stack
        // falls back to index 1; otherwise the class stays empty and the line is -1.
        val sts: Array<StackTraceElement> = Throwable().getStackTrace()
        if (sts.size > 2) {
            className = sts[2].className
            methodName = sts[2].methodName
            lineNumber = sts[2].lineNumber
        } else if (sts.size > 1) {
            className = sts[1].className
            methodName = sts[1].methodName
            lineNumber = sts[1].lineNumber
        }
        className = Regex("").find(className)?.groupValues?.getOrNull(1) ?: className
        return Caller(className, methodName, lineNumber)
    }
}

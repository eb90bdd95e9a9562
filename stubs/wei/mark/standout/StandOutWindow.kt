// Stand-in for the StandOut floating-window library (wei.mark.standout, not served by Maven): a
// service that shows windows over other apps through the WindowManager, moves them when their body
// is dragged (FLAG_BODY_MOVE_ENABLE) and closes them on the CLOSE / CLOSE_ALL start actions; it runs in the
// foreground with the persistent notification while a window is shown, and stops when none is.
package wei.mark.standout

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import wei.mark.standout.ui.Window

abstract class StandOutWindow : Service() {

    /** Layout parameters of a window: its size and position on screen. */
    class StandOutLayoutParams(
        window: StandOutWindow,
        val id: Int,
        w: Int,
        h: Int,
        xpos: Int,
        ypos: Int,
    ) : WindowManager.LayoutParams(
        w,
        h,
        if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        if (window.getFlags() and StandOutFlags.FLAG_WINDOW_FOCUSABLE_DISABLE != 0) WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE else 0,
        PixelFormat.TRANSLUCENT,
    ) {
        init {
            gravity = android.view.Gravity.TOP or android.view.Gravity.START
            x = xpos
            y = ypos
        }
    }

    private val windows = LinkedHashMap<Int, Window>()
    private var lastX = 0f
    private var lastY = 0f

    abstract fun getAppName(): String

    abstract fun createAndAttachView(id: Int, frame: FrameLayout)

    abstract fun getParams(id: Int): StandOutLayoutParams

    open fun getFlags(): Int = 0

    open fun getPersistentNotification(id: Int): Notification? = null

    /** Called after a window was removed. */
    open fun onClose() {}

    /** Called for every touch on a window's body. */
    open fun onTouchBody(window: Window?, event: MotionEvent) {}

    /** Called when a drag moves a window. */
    open fun onMove() {}

    fun getWindow(id: Int): Window? = windows[id]

    fun updateViewLayout(id: Int, params: StandOutLayoutParams) {
        val window = windows[id] ?: return
        window.layoutParams = params
        windowManager().updateViewLayout(window, params)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getIntExtra(EXTRA_ID, DEFAULT_ID) ?: DEFAULT_ID
        when (intent?.action) {
            ACTION_SHOW -> show(id)
            ACTION_CLOSE -> close(id)
            ACTION_CLOSE_ALL -> windows.keys.toList().forEach { close(it) }
        }
        // The service stays in the foreground only while a window is shown.
        if (windows.isEmpty()) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        windows.keys.toList().forEach { close(it) }
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun show(id: Int) {
        if (windows.containsKey(id)) return
        val window = Window(this, id)
        val params = getParams(id)
        window.layoutParams = params
        createAndAttachView(id, window.body)
        window.setOnTouchListener { _, event ->
            onTouchBody(window, event)
            if (getFlags() and StandOutFlags.FLAG_BODY_MOVE_ENABLE != 0) drag(window, event)
            true
        }
        windows[id] = window
        windowManager().addView(window, params)
        getPersistentNotification(id)?.let { startForeground(javaClass.hashCode() + id, it) }
    }

    private fun drag(window: Window, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val params = window.layoutParams
                params.x += (event.rawX - lastX).toInt()
                params.y += (event.rawY - lastY).toInt()
                lastX = event.rawX
                lastY = event.rawY
                onMove()
                updateViewLayout(window.id, params)
            }
        }
    }

    private fun close(id: Int) {
        val window = windows.remove(id) ?: return
        windowManager().removeView(window)
        onClose()
    }

    private fun windowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        const val DEFAULT_ID = 0
        const val ACTION_SHOW = "SHOW"
        const val ACTION_CLOSE = "CLOSE"
        const val ACTION_CLOSE_ALL = "CLOSE_ALL"
        private const val EXTRA_ID = "id"

        /** Starts [cls] and shows its window [id]. */
        @JvmStatic
        fun show(context: Context, cls: Class<out StandOutWindow>, id: Int) {
            context.startService(Intent(context, cls).setAction(ACTION_SHOW).putExtra(EXTRA_ID, id))
        }
    }
}

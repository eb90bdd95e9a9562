package testing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** Reads and taps what an activity's Compose content shows, through its merged semantics tree. */
object ComposeScreen {
    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val out = ArrayList<SemanticsNode>()
        fun walkNode(node: SemanticsNode) {
            out += node
            node.children.forEach(::walkNode)
        }
        fun walkView(view: View) {
            // the host draws no frames, and Compose measures (and subcomposes lazy lists, pagers, BoxWithConstraints) as it draws
            if (view is ViewRootForTest) walkNode(view.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
        }
        // the activity's dialogs and popups first (the topmost last added), then its window
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        windows.filter { it !== activity.window.decorView && it.context.activity() === activity }.reversed().forEach(::walkView)
        walkView(activity.window.decorView)
        return out
    }

    private tailrec fun Context.activity(): Activity? = if (this is Activity) this else (this as? ContextWrapper)?.baseContext?.activity()

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** The bottom edge, in the window, of the (last) element that shows [text], where it lies even outside the window. */
    fun bottomInWindow(activity: Activity, text: String): Float =
        nodes(activity).last { node -> node.texts().any { it == text } }.let { it.positionInWindow.y + it.size.height }

    /** Taps the clickable element that shows [text] (the last of several, if [last]). */
    fun click(activity: Activity, text: String, last: Boolean = false) {
        val node = nodes(activity).filter { node -> node.texts().any { it == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }.let { if (last) it.lastOrNull() else it.firstOrNull() }
            ?: error("no clickable '$text' in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Taps the clickable element that shows [text] and nothing else (a button, where a card beside it shows it too). */
    fun clickAlone(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { it.texts() == listOf(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("no clickable '$text' alone in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Taps the [n]th (from 0) clickable without text beside the element that shows [text] (a row's icon buttons). */
    fun clickBeside(activity: Activity, text: String, n: Int) {
        val row = nodes(activity).firstOrNull { node -> node.children.any { child -> child.texts().contains(text) } }
            ?: error("no '$text' in ${texts(activity)}")
        val buttons = row.children.filter { it.texts().isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        buttons[n].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Taps the [n]th tile (from 0) of the screen's first grid or list of tiles that show no text, such as icons; or of
     * the [grid]th such grid (from 0; negative: from the last, the sheet composed over the others).
     */
    fun clickTile(activity: Activity, n: Int, grid: Int = 0) {
        fun tiles(list: SemanticsNode): List<SemanticsNode> {
            val items = ArrayList<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                if (node.config.getOrNull(SemanticsActions.OnClick) != null) items += node else node.children.forEach(::walk)
            }
            list.children.forEach(::walk)
            return items
        }
        val tiles = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }.map(::tiles)
            .filter { it.isNotEmpty() && it.all { tile -> tile.texts().isEmpty() } }
            .let { grids -> grids.getOrNull(if (grid < 0) grids.size + grid else grid) } ?: error("no tiles in ${texts(activity)}")
        tiles[n].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Swipes the list that shows [text] up by [fraction] of its height and lets it come to rest. */
    fun swipe(activity: Activity, text: String, fraction: Float) {
        fun shows(node: SemanticsNode): Boolean = node.texts().any { it == text } || node.children.any(::shows)
        val list = nodes(activity).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null && shows(it) }
            ?: error("no list showing '$text' in ${texts(activity)}")
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height * fraction)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /** Taps the element that shows [text] with a finger: the touch goes to whichever view of the window lies on top there. */
    fun tap(activity: Activity, text: String) = touch(activity, text, null, 0f)

    /** Drags the element that shows [text] by [dx] pixels sideways with a finger (a row swiped away). */
    fun drag(activity: Activity, text: String, dx: Float) = touch(activity, text, null, dx)

    /** Taps [dp] before the start of the element that shows [text] (a check box left of its label). */
    fun tapBefore(activity: Activity, text: String, dp: Float) = touch(activity, text, dp * activity.resources.displayMetrics.density, 0f)

    private fun touch(activity: Activity, text: String, before: Float?, dx: Float) {
        val bounds = nodes(activity).first { node -> node.texts().any { it == text } }.boundsInWindow
        val x = if (before == null) bounds.center.x else bounds.left - before
        var time = android.os.SystemClock.uptimeMillis()
        val start = time
        fun send(action: Int, x: Float) {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(start, time, action, x, bounds.center.y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            time += 16
        }
        send(android.view.MotionEvent.ACTION_DOWN, x)
        if (dx != 0f) for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, x + dx * step / 10)
        send(android.view.MotionEvent.ACTION_UP, x + dx)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Taps the first text field (it takes the focus, as a tap gives it). */
    fun focusField(activity: Activity) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.RequestFocus) != null && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Presses the keyboard's action key (search, done ...) of the first text field that has one. */
    fun pressImeAction(activity: Activity) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Moves the screen's first slider to [value], as a finger's drag sets it. */
    fun slide(activity: Activity, value: Float) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(value)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Types [input] into the text field labelled [label] (null: the screen's first text field). */
    fun type(activity: Activity, label: String?, input: String) {
        val node = nodes(activity).firstOrNull { node -> (label == null || node.texts().any { it == label }) && node.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no text field '$label' in ${texts(activity)}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(input))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}

package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Where a sheet value rests: at a fixed visible height, or with all of its content shown. */
sealed class SheetOffset {
    data class Height(val height: Dp) : SheetOffset()
    data object ContentHeight : SheetOffset()
}

/** The values a sheet can rest at, each with its [SheetOffset], in the order they are given. */
class SheetValuesConfig<T : Any> {
    internal val offsets = LinkedHashMap<T, SheetOffset>()

    /** The sheet may rest at [value], showing [offset]. */
    fun at(value: T, offset: SheetOffset) {
        offsets[value] = offset
    }

    @JvmName("atValue")
    infix fun T.at(offset: SheetOffset) = at(this, offset)

    /** A resting place [height] high. */
    fun height(height: Dp): SheetOffset = SheetOffset.Height(height)

    /** The resting place that shows the whole content. */
    val contentHeight: SheetOffset get() = SheetOffset.ContentHeight

    // The names the decompiled sheets give the same declarations.
    fun anchor(value: T, offset: SheetOffset) = at(value, offset)
    val expandedAnchor: SheetOffset get() = contentHeight
}

/** The value a sheet rests at ([currentValue]) and the one it moves to ([targetValue]). */
@Stable
class SheetDragState<T : Any>(initialValue: T) {
    var currentValue: T by mutableStateOf(initialValue)
        internal set
    var targetValue: T by mutableStateOf(initialValue)
        internal set

    /** The value the sheet rests at, as a state to read in composition. */
    val currentHeight: State<T> = object : State<T> {
        override val value: T get() = currentValue
    }
}

/**
 * A sheet's state over the values it can rest at. The values and their heights come from
 * [defineValues] each time they are synced; [confirmValueChange] decides, for every move asked for,
 * whether the sheet goes there.
 */
@Stable
class ListState<T : Any>(
    initialValue: T,
    internal var defineValues: SheetValuesConfig<T>.() -> Unit,
    internal var confirmValueChange: (ListState<T>, T) -> Boolean,
    private val scope: CoroutineScope,
) {
    val draggableState = SheetDragState(initialValue)
    val dragState: SheetDragState<T> get() = draggableState

    val currentValue: T get() = draggableState.currentValue
    val targetValue: T get() = draggableState.targetValue

    /** The values the sheet can rest at now, with their offsets. */
    var values: Map<T, SheetOffset> by mutableStateOf(emptyMap())
        private set

    /** Reads the values again (they may depend on state that changed since). */
    fun syncAnchors() {
        values = SheetValuesConfig<T>().also(defineValues).offsets.toMap()
    }

    fun prepare() = syncAnchors()

    /** Moves to [value] at once, or, when [animate], through [animateTo]. */
    fun moveTo(value: T, animate: Boolean) {
        if (animate) {
            scope.launch { animateTo(value) }
        } else {
            draggableState.targetValue = value
            draggableState.currentValue = value
        }
    }

    /** Moves to [value] unless it is not one of the values or the change is refused. */
    suspend fun animateTo(value: T) {
        if (values.isEmpty()) syncAnchors()
        if (value !in values || !confirmValueChange(this, value)) return
        draggableState.targetValue = value
        draggableState.currentValue = value
    }
}

/** Holds the state of a sheet for its screen. */
@Stable
class SheetStateHolder<T : Any>(val sheetState: ListState<T>) {
    val state: ListState<T> get() = sheetState
}

@Composable
fun <T : Any> rememberSheetState(
    initialValue: T,
    defineValues: SheetValuesConfig<T>.() -> Unit,
    confirmValueChange: (ListState<T>, T) -> Boolean = { _, _ -> true },
): ListState<T> {
    val scope = rememberCoroutineScope()
    // One state for the sheet's life; the latest rules are handed to it on every composition.
    val state = remember { ListState(initialValue, defineValues, confirmValueChange, scope) }
    state.defineValues = defineValues
    state.confirmValueChange = confirmValueChange
    return state
}

@Composable
fun <T : Any> rememberSheetController(sheetState: ListState<T>): SheetStateHolder<T> =
    remember(sheetState) { SheetStateHolder(sheetState) }

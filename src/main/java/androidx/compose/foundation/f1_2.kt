package androidx.compose.foundation

import android.os.Bundle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.savedstate.SavedStateReader
import com.google.gson.GsonBuilder
import org.maplibre.navigation.android.navigation.v5.models.DirectionsAdapterFactory

/**
 * Holds static helpers: an integer mix, a saved-state wrapper, a Gson parse with direction
 * adapters, and two PathBuilder sequences that append segments and return the builder's node list.
 */
object f1_2 {
    @JvmStatic
    fun a(v0: Int, v1: Int, v2: Int): Int {
        // Int.hashCode() is the value itself, so a(3, 4, 31) is (3 + 4) * 31 = 217; overflow wraps
        // without error.
        return (v0.hashCode() + v1) * v2
    }

    @JvmStatic
    fun b(
        bundle: Bundle,
        method: String,
        name: String,
        key: String,
        value2: Bundle
    ): Bundle {
        return SavedStateReader.constructor_impl(value2)
    }

    @JvmStatic
    fun c(
        gsonBuilder: GsonBuilder,
        json: String,
        clazz: Class<*>
    ): Any? {
        // The factory is registered on the caller's own builder, so each call adds it again.
        val gson = gsonBuilder
            .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
            .create()
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun d(
        pathBuilder: PathBuilder,
        y: Float,
        lineX: Float,
        lineY: Float,
        x: Float
    ): List<PathNode> {
        with(pathBuilder) {
            verticalLineTo(y)
            lineTo(lineX, lineY)
            horizontalLineTo(x)
            close()
        }
        // The returned list holds every node in the builder, including nodes appended before this
        // call.
        return pathBuilder.nodes
    }

    @JvmStatic
    fun e(
        pathBuilder: PathBuilder,
        w1: Float,
        h1: Float,
        w2: Float,
        h2: Float
    ): List<PathNode> {
        with(pathBuilder) {
            // These relative moves trace a rectangle back to the start when w2 = -w1 and h2 = -h1,
            // for example 10, 5, -10, -5.
            horizontalLineToRelative(w1)
            verticalLineToRelative(h1)
            horizontalLineToRelative(w2)
            verticalLineToRelative(h2)
            close()
        }
        return pathBuilder.nodes
    }
}

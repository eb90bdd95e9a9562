package layers

import android.content.Context
import app.camera.MapListener

/**
 * The map listener that the map's report and overlay modes register first, with the map
 * controller's other listeners. It reacts to none of the map's events.
 */
class MapTileGroupListener(private val context: Context) : MapListener

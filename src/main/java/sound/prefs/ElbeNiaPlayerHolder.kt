package sound.prefs

import android.content.Context
import app.lazy.SingletonHolder

/**
 * Specialises SingletonHolder for ElbeNiaPlayer. The creator receives the Context it is built
 * with.
 */
class ElbeNiaPlayerHolder(creator: ((Context) -> ElbeNiaPlayer)) :
    SingletonHolder<ElbeNiaPlayer>(creator)

package parking.manager

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

class ParkingDataManagerReference(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), (Context) -> ParkingDataManager {
    /**
     * Each call builds a new manager; keeping one instance is left to the singleton holder.
     */
    override fun invoke(p1: Context): ParkingDataManager {
        return ParkingDataManager(
            p1
        )
    }
    companion object {
        /**
         * This describes the one-argument constructor reference that takes a Context.
         */
        val instance: ParkingDataManagerReference = ParkingDataManagerReference(
            1, ParkingDataManager::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0
        )
    }
}

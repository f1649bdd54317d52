/*
 * Relays map marker commands from any thread to every registered observer on the Android main
 * thread. get() lazily creates one shared instance, and observers register with it. Each send
 * method queues a task on one background thread, and that task posts a main-looper callback for
 * each observer in the list at that moment. The disaster and Biaohui sends carry no data. The
 * water and car sends pick the observer method from a MarkerToMapType and pass the points and a
 * LocationType along.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.CopyOnWriteArrayList

class MapOperationEventPool private constructor(
    private val mDispatchEngine: ExecutorService = Executors.newSingleThreadExecutor(),
    private val mHandler: Handler = Handler(Looper.getMainLooper())
) {

    private var observers: MutableList<MapOperationEventObserver> = CopyOnWriteArrayList()

    companion object {
        private var instance: MapOperationEventPool? = null
        fun get(): MapOperationEventPool {
            if (instance == null) {
                instance = MapOperationEventPool()
            }
            return instance!!
        }
    }

    fun sendDisasterMakersDispatch() {
        mDispatchEngine.submit(Runnable {
            try {
                // Iterates a snapshot of the list off the main thread, so a register or unregister
                // at the same moment does not disturb this dispatch.
                for (observer in observers) {
                    // The posted Runnable holds the observer itself, so an observer unregistered
                    // after this post but before the main thread runs it still gets this call.
                    mHandler.post( Runnable {

                        // Catching here keeps one observer's exception from escaping into the main
                        // looper, where it would end the app, and lets the other posted callbacks
                        // still run.
                        try {
                            observer.addShowDisasterMakers()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    })
                }

            }catch (e:Exception){
                // This outer catch covers the loop and the posting; without it a failure would sit
                // unseen in the Future that submit returns and nothing reads.
                e.printStackTrace()
            }


        })
    }

    fun removeDisasterMakersDispatch() {
        mDispatchEngine.submit(Runnable {
            try {
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            observer.removeDisasterMakers()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    })
                }

            }catch (e:Exception){
                e.printStackTrace()
            }


        })
    }

    fun sendBiaohuiMakersDispatch() {
        mDispatchEngine.submit(Runnable {
            try {
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            observer.addShowBiaohuiMakers()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    })
                }

            }catch (e:Exception){
                e.printStackTrace()
            }


        })
    }

    /**
     * One thread and in-order posting mean a REMOVE sent after an ADD reaches each observer after
     * that ADD.
     */
    fun sendAroundWaterMakersDispatch(points: MutableList<WaterSourceEntity>?,type:MarkerToMapType,iconIconType:LocationType) {
        mDispatchEngine.submit(Runnable {
            try {
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            // For a type other than the four tested, no observer method is called.
                            // ADD passes the list and icon type, while HINT and REMOVE pass
                            // nothing.
                            if(type==MarkerToMapType.MARKER_ADD){
                                observer.onAddAroundWaterMakers(points,iconIconType)
                            }else if(type==MarkerToMapType.MARKER_HINT){
                                observer.onHintAroundWaterMakers()
                            }else if(type==MarkerToMapType.MARKER_SHOW){
                                // SHOW passes only the first point. A null list gives null, and an
                                // empty list makes get(0) throw; the catch below prints that, so
                                // that observer gets no call.
                                observer.onShowAroundWaterMakers(points?.get(0))
                            }else if(type==MarkerToMapType.MARKER_REMOVE){
                                observer.onRemoveMakers()
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    })
                }

            }catch (e:Exception){
                e.printStackTrace()
            }


        })
    }

    fun sendCarMakersDispatch(points: MutableList<CarMonitoring>?,type:MarkerToMapType,iconIconType:LocationType) {
        mDispatchEngine.submit(Runnable {
            try {
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            // For cars, SHOW passes no point, and the else branch makes no call
                            // for any other type.
                            when (type) {
                                MarkerToMapType.MARKER_ADD-> {
                                    observer.onAddCarMakers(points,iconIconType)
                                }
                                MarkerToMapType.MARKER_HINT-> {
                                    observer.onHintCarMakers()
                                }
                                MarkerToMapType.MARKER_SHOW-> {
                                    observer.onShowCarMakers()
                                }
                                MarkerToMapType.MARKER_REMOVE-> {
                                    observer.onRemoveMakers()
                                }
                                else -> {}
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    })
                }

            }catch (e:Exception){
                e.printStackTrace()
            }


        })
    }

    fun registerMapOperationEventObserver(observer: MapOperationEventObserver) {
        // The list keeps duplicates, so an observer registered twice gets each event twice, and
        // remove below drops only one entry.
        observers.add(observer)
    }

    fun unRegisterMapOperationEventObserver(observer: MapOperationEventObserver) {
        observers.remove(observer)
    }



    /**
     * Every method here is abstract, so an observer must implement all ten even if it ignores
     * some. onRemoveMakers serves REMOVE from both the water and car sends.
     */
    interface MapOperationEventObserver {
        fun addShowDisasterMakers()
        fun removeDisasterMakers()
        fun addShowBiaohuiMakers()
        fun onAddCarMakers(points: MutableList<CarMonitoring>?,iconType: LocationType)
        fun onAddAroundWaterMakers(points: MutableList<WaterSourceEntity>?, iconType: LocationType)
        fun onHintAroundWaterMakers()
        fun onHintCarMakers()
        fun onShowAroundWaterMakers(point: WaterSourceEntity?=null)
        fun onShowCarMakers()
        fun onRemoveMakers()
    }
}

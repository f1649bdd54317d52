/*
 * Delivers a string id to every registered observer on the Android main thread. get() lazily
 * creates one shared instance, and observers add and remove themselves. Each send runs on a single
 * background thread that posts one callback per observer to the main looper, so callbacks arrive
 * in send order.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.CopyOnWriteArrayList

class NewMessageEventPool  private constructor(
    private val mDispatchEngine: ExecutorService = Executors.newSingleThreadExecutor(),
    private val mHandler: Handler = Handler(Looper.getMainLooper())
) {

    private var observers: MutableList<NewMessageEventObserver> = CopyOnWriteArrayList()

    companion object {
        private var instance: NewMessageEventPool? = null
        fun get(): NewMessageEventPool {
            if (instance == null) {
                instance = NewMessageEventPool()
            }
            return instance!!
        }
    }

    fun sendNewMessageDispatch(zqid: String) {
        mDispatchEngine.submit(Runnable {
            try {
                // Iterates a snapshot of the list off the main thread, so a register or unregister
                // at the same moment does not disturb this dispatch.
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            observer.onNewBiaoHuiMessage(zqid)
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



    fun registerNewMessageEventObserver(observer: NewMessageEventObserver) {
        // An observer added twice is called twice per message, and one unregister call removes
        // only one of those entries.
        observers.add(observer)
    }

    fun unRegisterNewMessageEventObserver(observer: NewMessageEventObserver) {
        observers.remove(observer)
    }



    interface NewMessageEventObserver {
        /**
         * The default body does nothing, so an implementer need not override it; an observer that
         * doesn't override it still receives posted calls that have no effect.
         */
        fun onNewBiaoHuiMessage(zqid:String){

        }
    }
}

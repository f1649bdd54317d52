/*
 * Broadcasts an integer position to every registered observer on the Android main thread. Callers
 * reach one shared instance through get(), which creates it on first use. Observers join and leave
 * the list, and each send is queued on a single background thread. That thread posts one callback
 * per current observer to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.CopyOnWriteArrayList

class CommandButtonChangeEventPool private constructor(
    private val mDispatchEngine: ExecutorService = Executors.newSingleThreadExecutor(),
    private val mHandler: Handler = Handler(Looper.getMainLooper())
) {

    private var observers: MutableList<CommandButtonChangeEventObserver> = CopyOnWriteArrayList()

    companion object {
        private var instance: CommandButtonChangeEventPool? = null
        fun get(): CommandButtonChangeEventPool {
            if (instance == null) {
                instance = CommandButtonChangeEventPool()
            }
            return instance!!
        }
    }

    fun sendCommandButtonChangeDispatch(currentPosition:Int) {
        // The single-thread executor runs sends in the order they were submitted, and posts on one
        // main-looper handler keep that order. For example, sending 1 then 2 to observers A and B
        // runs A(1), B(1), A(2), B(2).
        mDispatchEngine.submit(Runnable {
            try {
                // Iterates a snapshot of the list off the main thread, so a register or unregister
                // at the same moment does not disturb this dispatch.
                for (observer in observers) {
                    mHandler.post( Runnable {

                        try {
                            observer.onCommandButtonChange(currentPosition)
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


    fun registerCommandButtonChangeEventObserver(observer: CommandButtonChangeEventObserver) {
        observers.add(observer)
    }

    fun unRegisterCommandButtonChangeEventObserver(observer: CommandButtonChangeEventObserver) {
        observers.remove(observer)
    }



    interface CommandButtonChangeEventObserver {
        fun onCommandButtonChange(currentPosition:Int){

        }
    }
}

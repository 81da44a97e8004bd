package com.obdevex.aizo.commend

import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.sdk.bean.CurrentDials
import java.util.Collections
import kotlinx.coroutines.delay

/**
 * The watch's dial list: the watch answers the dial request with 2027 packets, which BeSendData
 * collects here until allDials holds allDialSize dials.
 */
object BtDials {
    @Volatile
    var allDialSize = -1
    val allDials: MutableList<CurrentDials> = Collections.synchronizedList(mutableListOf())

    fun synchronizeWatchDials(
        scope: ALifeScope,
        aizoBtCommend: AizoBtCommend,
        errLambda: () -> Unit,
        success: (List<CurrentDials>) -> Unit
    ) {
        allDialSize = -1
        allDials.clear()
        scope.launch {
            val ok = Ktx.runIo {
                aizoBtCommend.requestHex(AizoComHelp.getWatchDials())
                val end = System.currentTimeMillis() + AizoConfig.REQUEST_TIME_OUT
                while (allDialSize != allDials.size && System.currentTimeMillis() < end) delay(100)
                allDialSize == allDials.size
            }.await()
            if (ok) success(allDials.toList()) else errLambda()
        }
    }
}

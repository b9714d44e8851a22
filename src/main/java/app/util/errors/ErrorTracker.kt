/*
 * Records objects linked to reported errors while tracking is enabled. It also forwards each such
 * error to Facebook SDK instrumentation when automatic app event logging is on.
 */
package app.util.errors

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * 错误追踪工具类，管理错误追踪的配置状态
 */
object ErrorTracker {
    // 存储被弱引用持有的追踪对象集合
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    /**
     * 报告错误并记录追踪对象
     * @param instance 相关对象实例
     * @param throwable 错误异常
     */
    @JvmStatic
    fun reportError(instance: Any, throwable: Throwable) {
        // With tracking disabled, nothing is recorded or forwarded.
        if (!enabled) return

        // The set holds weak references, so an instance drops out once it is garbage collected,
        // and isTracked then returns false.
        trackedObjects.add(instance)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
            return
        }
    }

    @JvmStatic
    fun isTracked(instance: Any): Boolean {
        return trackedObjects.contains(instance)
    }
}

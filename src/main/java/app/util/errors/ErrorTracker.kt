package app.util.errors

import app.crash.CertificateCleaner
import app.reports.CrashReport
import app.reports.ReportType
import com.facebook.s0_2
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
        if (!enabled) return

        trackedObjects.add(instance)
        if (s0_2.b()) {
            CertificateCleaner.handle(throwable)
            CrashReport(throwable, ReportType.CrashShield).save()
            return
        }
    }

    @JvmStatic
    fun isTracked(instance: Any): Boolean {
        return trackedObjects.contains(instance)
    }
}

/*
 * Bundles unrelated roles in one class: a text-direction check over the leading characters of a
 * sequence, a JSON value parser and a SQLite open-helper factory that both delegate elsewhere, and
 * a check that runs an integrity-detection model on a string. None of the shown methods keeps
 * state; the three companion defaults are separate instances of the same class, and the two
 * companion flags are not read here.
 */
package text.bidi

import anim.shape.JsonHelpers
import anim.shape.ValueParser as JsonValueParser
import app.util.errors.ErrorTracker
import java.io.IOException as JsonParseException
import com.airbnb.lottie.parser.moshi.JsonReader as JsonStreamReader
import com.facebook.appevents.ml.ModelManager as ModelRunner
import com.facebook.appevents.ml.ModelManager.Task as ModelTask
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import textdirection.DirectionAlgorithm

class BidiEstimator : JsonValueParser, DirectionAlgorithm,
    SupportSQLiteOpenHelper.Factory {
    // Runs the integrity model on the text; anything other than "none" counts as an issue.
    fun hasIntegrityIssue(s: String?): Boolean {
        // When this object is already tracked by ErrorTracker the model is not run and the answer
        // is false.
        if (ErrorTracker.isTracked(this)) return false
        var str: String? = null
        try {
            if (!ErrorTracker.isTracked(this)) {
                try {
                    // The model is given a fixed vector of 30 zeros, so only the text affects the
                    // prediction.
                    val features: FloatArray = FloatArray(30)
                    val size: Int = features.size

                    for (i in 0 until size) {
                        features[i] = 0.0F
                    }

                    val str1 = ModelRunner
                        .predict(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(features), arrayOf(s) as Array<String>)

                    // A null result array or a null first entry falls back to "none", meaning no
                    // issue.
                    str = if (str1 != null) str1[0] ?: "none" else "none"
                } catch (e: Throwable) {
                    ErrorTracker.reportError(this, e)
                }
            }

            // If the inner block threw, str is still null, so this comparison returns true.
            return "none" != str
        } catch (e: Throwable) {
            ErrorTracker.reportError(this, e)
            return false
        }
    }

    // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong direction is found.
    override fun checkDirection(text: CharSequence, count: Int): Int {
        val cc: Int = count + 0
        var result: Int = 2

        // The loop stops at the first strong character; for "12" followed by a Hebrew letter the
        // digits leave 2 and the letter yields 0; count must not exceed the text length.
        for (i in 0..<cc) {
            if (result != 2) break
            // Codes follow Character's directionality constants: 0 is strong left-to-right, 1 and
            // 2 strong right-to-left, 14/15 left-to-right embedding and override, 16/17
            // right-to-left embedding and override; all others count as neutral.
            val dir: Int = Character.getDirectionality(text[i]).toInt()
            if (dir != 0) {
                if (dir == 1 || dir == 2) {
                    result = 0
                } else if (dir == 14 || dir == 15) {
                    result = 1
                } else if (dir == 16 || dir == 17) {
                    result = 0
                } else {
                    result = 2
                }
            } else {
                result = 1
            }
        }

        return result
    }

    @Throws(JsonParseException::class)
    override fun parse(reader: JsonStreamReader, scale: Float): Any {
        return JsonHelpers.readValue(reader, scale)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Each call builds a fresh framework factory and hands it the configuration.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    companion object {
        @JvmField
        val DEFAULT_LTR: BidiEstimator = BidiEstimator()
        @JvmField
        val DEFAULT_RTL: BidiEstimator = BidiEstimator()
        @JvmField
        val DEFAULT_AUTO: BidiEstimator = BidiEstimator()
        @JvmField
        var initialized: Boolean = false
        @JvmField
        var enabled: Boolean = false
    }
}

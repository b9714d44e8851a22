/*
 * Packs many small zero-argument callbacks into one class. The integer kind selects the behaviour,
 * and the stored target and source references are cast to whatever that kind needs. invoke either
 * returns a value directly or, for kinds 1 to 7, runs execute and returns Unit. The returned
 * values include a DataStore file, ViewModel creation extras or factory, a serializer cache entry,
 * serial descriptors, a name map or a name array. execute runs UI actions on screens, and
 * buildDescriptor handles the two descriptor kinds. Each instance must be built with exactly the
 * target and source types its kind casts to, or the cast throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.datastore

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct
import dialog.ActionDialog
import files.FilesFragment
import home.HomeFragment
import app.data.FileItem
import app.office.actions.DelayedAdSuspend as OfficeJobBlock
import app.pdf.PageDelayedRefresh as ReaderJobBlock
import reader.ReaderRefreshBlock
import dialog.SaveChangesDialog as ReaderSheet
import tools.FileActionCallback
import tools.FileActionFragment
import app.trash.ui.DeleteDispatchJob as TrashJobBlock
import java.io.File
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.CacheEntry
import kotlinx.serialization.internal.ClassValueCache
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * kind picks the branch, while target and source are untyped and take their meaning only from that
 * kind.
 */
class DeferredTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val source: Any?) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val context = target as Context
                val name = (source as DataStoreDelegate).name
                // The extension is appended here. Example: a delegate named settings gives
                // filesDir/datastore/settings.preferences_pb, and a name that already ends in
                // .preferences_pb would get it twice.
                val fileName = "$name.preferences_pb"
                // applicationContext is taken again, so any Context passed as target resolves to
                // the same directory.
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            1 -> {
                execute()
                return unit
            }
            2 -> {
                execute()
                return unit
            }
            3 -> {
                execute()
                return unit
            }
            4 -> {
                execute()
                return unit
            }
            5 -> {
                execute()
                return unit
            }
            6 -> {
                execute()
                return unit
            }
            7 -> {
                execute()
                return unit
            }
            8 -> {
                // Kind 8 treats target as an optional provider of extras. If the provider is null
                // or returns null, the owner in the source Lazy supplies its defaults, and
                // CreationExtras.Empty is the last fallback, so the result is never null.
                val creationExtras = (target as (() -> Any?)?)?.invoke() as CreationExtras?
                return creationExtras ?: ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                    ?.let { owner ->
                        owner.defaultViewModelCreationExtras
                    }
                    ?: CreationExtras.Empty
            }
            9 -> {
                // Kind 9 reads source, which forces the Lazy. It prefers that owner's factory when
                // the owner implements HasDefaultViewModelProviderFactory, and otherwise falls
                // back to the factory of the Fragment in target.
                return ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)
                    ?.let { savedStateRegistryOwner ->
                        savedStateRegistryOwner.defaultViewModelProviderFactory
                    }
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            10 -> {
                // Kind 10 computes the serializer for the KClass in source through the cache's
                // compute function and wraps the result, null included, in a CacheEntry.
                return CacheEntry((target as ClassValueCache<*>).compute.invoke(source as KClass<*>) as KSerializer<Any?>?)
            }
            11, 12 -> {
                return buildDescriptor()
            }
            13 -> {
                val serialDescriptor = target as SerialDescriptor
                val json = source as Json
                val map = LinkedHashMap<String, Int>()
                // Only a case-insensitive enum stores names lowercased with Locale.ROOT, so
                // lookups do not depend on the device locale. For every other descriptor, names
                // are kept as written.
                val noNames = json.configuration.decodeEnumsCaseInsensitive &&
                        serialDescriptor.kind == SerialKind.ENUM
                j9.d_2.d(serialDescriptor, json)
                var index = 0
                val n = serialDescriptor.elementsCount
                while (index < n) {
                    // singleOrNull yields null when an element has no JsonNames annotation or more
                    // than one, so only a single annotation contributes names.
                    val namesAnnotation = serialDescriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    if (namesAnnotation != null) {
                        for (name in namesAnnotation.names) {
                            j9.d_2.a(
                                map,
                                serialDescriptor,
                                (if (noNames) name.lowercase(Locale.ROOT) else name),
                                index
                            )
                        }
                    }
                    // Element names are added only in the case-insensitive enum case. Example:
                    // element Red annotated with JsonNames("crimson") maps both crimson and red to
                    // index 0. Without case-insensitive decoding, only crimson is stored,
                    // unchanged.
                    val lowercaseName = if (noNames) serialDescriptor.getElementName(index).lowercase(Locale.ROOT) else null
                    if (lowercaseName != null) {
                        j9.d_2.a(
                            map,
                            serialDescriptor,
                            lowercaseName,
                            index
                        )
                    }
                    ++index
                }
                // An empty result is returned as emptyMap instead of the unused LinkedHashMap.
                return when {
                    map.isNotEmpty() -> map
                    else -> emptyMap<Any?, Any?>()
                }
            }
            else -> {
                // The remaining kinds expect a SerialDescriptor in target and a JsonNamingStrategy
                // in source. They return one JSON name per element, and index i of the array
                // matches element i.
                val serialDescriptor = target as SerialDescriptor
                val n = serialDescriptor.elementsCount
                val strArr1 = arrayOfNulls<String>(n)
                for (i in 0 until n) {
                    strArr1[i] = (source as JsonNamingStrategy).serialNameForJson(serialDescriptor, i, serialDescriptor.getElementName(i))
                }
                return strArr1
            }
        }
    }

    /**
     * Reached only from invoke for kinds 1 to 7. Each branch casts target to a specific screen and
     * source to its argument, and kind 7 lands in the else branch.
     */
    fun execute(): Unit {
        when (kind) {
            1 -> {
                (target as HomeFragment)
                    .processFiles(qg.w_2.b0(source as FileItem))
            }
            2 -> {
                (target as FilesFragment)
                    .processFiles(qg.w_2.b0(source as FileItem))
            }
            3 -> {
                (target as OfficeViewePageAct).apply {
                    // The existing loadingJob, when present, is passed to qg.w_2.j before a new
                    // OfficeJobBlock carrying the callback from source is scheduled.
                    loadingJob?.let { launch ->
                        qg.w_2.j(launch)
                    }
                    qg.w_2.X(
                        com.bumptech.glide.e_2.k(this),
                        null,
                        OfficeJobBlock(this, source as () -> Any?, null),
                        3
                    )
                }
            }
            4 -> {
                val lambdaFunction = ReaderRefreshBlock(target as PDFReaderPageAct, null)
                // The page view is refreshed at once, before the ReaderRefreshBlock built above is
                // scheduled against the sheet in source. If pageView is null, that immediate
                // refresh is skipped.
                PDFReaderPageAct.bindingOf(target as PDFReaderPageAct).pdfView.pageView?.refresh()
                qg.w_2.X(
                    com.bumptech.glide.e_2.k(source as ReaderSheet),
                    null,
                    lambdaFunction,
                    3
                )
            }
            5 -> {
                (target as PDFReaderPageAct).apply {
                    // Follows the same pattern as kind 3, using loadJob and ReaderJobBlock
                    // instead.
                    loadJob?.let { _set ->
                        qg.w_2.j(_set)
                    }
                    qg.w_2.X(
                        com.bumptech.glide.e_2.k(this),
                        null,
                        ReaderJobBlock(this, source as () -> Any?, null),
                        3
                    )
                }
            }
            6 -> {
                // Kind 6 hands the list in source, unchanged, to TrashJobBlock together with the
                // activity.
                qg.w_2.X(
                    com.bumptech.glide.e_2.k(target as TrashPageAct),
                    null,
                    TrashJobBlock(target as TrashPageAct, source as List<*>, null),
                    3
                )
            }
            else -> {
                // Kind 7 opens an action dialog on the parent fragment manager for the file in
                // source.
                val fragment = target as FileActionFragment
                val path = qg.w_2.Y(source as FileItem)
                ActionDialog().apply {
                    // Both buttons share the same fragment and path and differ only by the
                    // callback index: 0 for the first button and 1 for the second.
                    firstAction = FileActionCallback(fragment, path, 0)
                    secondAction = FileActionCallback(fragment, path, 1)
                }
                    .showDialog(fragment.parentFragmentManager)
            }
        }
    }

    /**
     * Kind 11 builds an enum descriptor, and any other kind builds an object descriptor.
     */
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(): SerialDescriptor {
        when (kind) {
            11 -> {
                val serializer = target as EnumSerializer<*>
                val values = serializer.values as Array<Enum<*>>
                // An existing overriddenDescriptor is returned as is. Otherwise a new
                // EnumDescriptor named by source gets one non-optional element per constant, in
                // the order of values. Example: constants A and B become elements A at index 0 and
                // B at index 1.
                return serializer.overriddenDescriptor as SerialDescriptor? ?: EnumDescriptor(source as String, values.size).also { serialDescriptor ->
                    values.forEach { element ->
                        serialDescriptor.addElement(element.name, false)
                    }
                }
            }
            else -> {
                // The object descriptor has no elements; it carries only the serial name from
                // target and the annotations of the ObjectSerializer in source.
                return buildSerialDescriptor(target as String, StructureKind.OBJECT, *emptyArray(), builder = { annotations = (source as ObjectSerializer<*>)._annotations })
            }
        }
    }

}

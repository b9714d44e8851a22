/*
 * Implements one callable object that serves many unrelated callbacks. The integer caseId, fixed
 * at construction, picks the branch, and captured holds the object that branch works on, cast to
 * whatever type that branch expects. invoke is the single entry point: it casts its argument and
 * either computes a value itself or forwards to a typed helper method that switches on caseId
 * again. Branches with no result return Unit. If caseId does not match the runtime type of
 * captured or of the argument, the cast in that branch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.lambda

import com.zalvifen.focus.R
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.datastore.core.DataStoreImpl as SingleProcessDataStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import browse.BrowseFragment
import app.merge.select.PasswordCallback
import core.AppContext as AllDocumentFocus
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import completion.CompletionListener
import app.config.ConfigLoadCoroutine as RemoteConfigKeysTask
import app.config.ConfigGate as RemoteConfigManager
import app.files.dialog.ConfirmDialog
import dialog.ListChoiceDialog
import app.files.dialog.PasswordDialogFragment
import app.files.dialog.PasswordInputFragment as PasswordInputDialog
import events.EventType
import app.adlistener.ProviderLambda as DialogCallbacks
import alldocument.ui.CleanerFragment as FileListFragment
import files.ReloadFilesTask
import home.HomeFragment
import app.debug.DocumentListFragment as RecentListFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.data.ParcelableRecord as DocumentItem
import app.office.actions.ForceReloadSuspend as UpdateDocumentTask
import app.docs.PdfDocumentHolder as PdfProtection
import storage.StoragePermissions
import prefstore.LongPreference
import settings.ConfigSetting
import app.sheet.SortOrder as SortOption
import permissions.PermissionStatus as PermissionState
import tools.ToolsFragment
import app.trashbin.SelectableTrashFile as TrashItem
import trashstore.TrashBinManager
import util.FileUtils as ToastUtils

/** Single-argument function shared by several callbacks; [caseId] selects the behaviour. */
class MultiCaseLambda(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from invoke for caseId 27 and for any id that invoke does not list. caseId 27 reads
     * names and element descriptors from a SerialDescriptorImpl. Every other id reads a
     * PluginGeneratedSerialDescriptor. Either way the result is "name: serialName", so an element
     * named id whose descriptor's serial name is kotlin.Int gives "id: kotlin.Int". An index
     * outside the element range throws.
     */
    fun describeElement(index: Int): String = when (caseId) {
        27 -> {
            val descriptor = captured as SerialDescriptorImpl
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
        }
        else -> {
            val descriptor = captured as PluginGeneratedSerialDescriptor
            descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
        }
    }

    /**
     * Reached from invoke for caseId 6 and 17, with the argument converted to Int. Any id other
     * than 6 takes the multi-select branch.
     */
    fun onNumberSelected(value: Int) {
        when (caseId) {
            6 -> {
                val dialog = captured as ListChoiceDialog
                // The dialog's callback runs before dismiss, so it runs while the dialog is still
                // showing.
                dialog.onItemSelected.invoke(value)
                dialog.dismiss()
            }
            else -> {
                // A value of 1 shows the count and leaves the button disabled. A value of 2
                // enables it.
                val activity = captured as MultiSelectPageAct
                (activity.binding as app.ui.binding.ListPanelBinding).itemBinding.title.text = activity.getString(R.string.format_selected_count, value)
                // At least two files must be selected before continuing.
                (activity.binding as app.ui.binding.ListPanelBinding).button.isEnabled = value >= 2
            }
        }
    }

    /**
     * Fills a class descriptor builder for caseId 25, 26 and 28. Any id other than 25 and 26 is
     * treated as an object serializer and only copies its annotations.
     */
    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        when (caseId) {
            25 -> {
                // If there is no fallback serializer, the safe-call chain yields null, and the
                // builder then gets an empty list.
                val annotations = (captured as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations
                builder.annotations = annotations ?: emptyList()
            }
            26 -> {
                // Elements are added in this order, so "type" is element 0 and "value" is element
                // 1.
                builder.element("type", StringSerializer.descriptor)
                val serializer = captured as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                builder.annotations = serializer._annotations
            }
            else -> builder.annotations = (captured as ObjectSerializer<*>)._annotations
        }
    }

    /**
     * Reached for caseId 7, 8 and 9. Ids 7 and 8 hide the error label on any edit and ignore the
     * text. Any other id enables the button only when the text is non-empty.
     */
    fun afterTextChanged(editable: Editable?) {
        when (caseId) {
            7 -> (captured as PasswordDialogFragment).binding.tvError.visibility = View.GONE
            8 -> (captured as ConfirmDialog).binding.tvError.visibility = View.GONE
            else -> (captured as PasswordInputDialog).binding.button.isEnabled = !TextUtils.isEmpty(editable)
        }
    }

    /**
     * Reached for caseId 2 and 3. For id 2, a false value does nothing at all. For any other id,
     * the list scrolls to the top whatever the value is.
     */
    fun handleFlag(value: Boolean) {
        when (caseId) {
            2 -> if (value) {
                // Assigning to this delegated property writes through LongPreference, which
                // defaults to 0 when nothing is stored.
                var lastFetchTime by LongPreference(com.bumptech.glide.c_2.I(""), 0L)
                lastFetchTime = System.currentTimeMillis()
                val setting = ConfigSetting.instance
                val configValue = RemoteConfigManager.getConfigValue(setting.key)
                // update is called only when the remote value differs, so an unchanged value
                // causes no update.
                if (setting.value != configValue) {
                    setting.update(configValue)
                }
                val manager = captured as RemoteConfigManager
                // The keys are copied into a list before the launch, so the task receives a fixed
                // list.
                val keys = FirebaseRemoteConfig.getInstance().all.keys.toList()
                // The cast fits the task into launch's block parameter. launch returns before the
                // task finishes, so the dispatcher call below can run before the keys are loaded.
                manager.scope.launch(block = RemoteConfigKeysTask(keys, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                manager.dispatcher.invoke()
            }
            else -> (captured as RecentListFragment).binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Ids that share a helper (for example 6 and 17, or 7, 8 and 9) cast the argument the same way
     * and differ only inside the helper. Ids 1 and 19 to 22 return computed values, and ids 27 and
     * above return strings.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            handleCompletion(p1 as Throwable?)
            Unit
        }
        1 -> {
            // Works as a predicate over map entries: true when the entry's view has a transition
            // name contained in the captured names.
            val entry = p1 as Map.Entry<*, *>
            val names = captured as Collection<String>
            names.contains(ViewCompat.getTransitionName(entry.value as View))
        }
        2 -> {
            handleFlag(p1 as Boolean)
            Unit
        }
        3 -> {
            handleFlag(p1 as Boolean)
            Unit
        }
        4 -> {
            handleResult(p1 as Boolean)
            Unit
        }
        5 -> {
            // With the threshold below, 3.5 opens the feedback screen and 4.0 takes the intent
            // path.
            val rating = (p1 as Number).toFloat()
            val activity = captured as AppSettingsPageAct
            // Low ratings go to the feedback screen, others to the store page.
            if (rating < 4.0f) {
                com.bumptech.glide.c_2.y0(FeedbackPageAct::class, activity, false)
            } else {
                // startActivity throws when no activity can handle the intent. The exception is
                // caught and printed, so the callback returns normally.
                try {
                    val intent = Intent(com.bumptech.glide.c_2.I(""))
                    intent.data = Uri.parse(com.bumptech.glide.c_2.I(""))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }
        6 -> {
            onNumberSelected((p1 as Number).toInt())
            Unit
        }
        7 -> {
            afterTextChanged(p1 as Editable?)
            Unit
        }
        8 -> {
            afterTextChanged(p1 as Editable?)
            Unit
        }
        9 -> {
            afterTextChanged(p1 as Editable?)
            Unit
        }
        10 -> {
            // The chosen order is stored as the setting before it is applied to the repository.
            val option = p1 as SortOption
            val fragment = captured as FileListFragment
            AllDocumentFocus.repository().sortOrderSetting = option
            AllDocumentFocus.repository().applySort(option, true)
            // The list scrolls to the top before the reload starts, in the fragment's lifecycle
            // scope.
            fragment.binding.listLayout.recyclerView.scrollToPosition(0)
            fragment.lifecycleScope.launch(block = ReloadFilesTask(null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        11 -> {
            handleResult(p1 as Boolean)
            Unit
        }
        // The drag starts through the activity's touch helper on the holder passed in.
        12 -> {
            (captured as MergeSelectPageAct).touchHelper.startDrag(p1 as RecyclerView.ViewHolder)
            Unit
        }
        13 -> {
            handleResult(p1 as Boolean)
            Unit
        }
        14 -> {
            // Each path is matched to the first trash item whose deleted path under the current
            // config equals it. For paths [a, b] where only a matches, one item is collected, a
            // success toast is shown and the files are reloaded.
            val paths = p1 as List<String>
            val matched = ArrayList<TrashItem>()
            val config = TrashBinManager.getConfig()
            // Without a config nothing is matched, and this case always ends in the not-found
            // toast. An empty path list ends the same way.
            if (config != null) {
                val items = captured as List<TrashItem>
                for (path in paths) {
                    val item = items.firstOrNull { path == it.trashBinFile.getDeletedPath(config) }
                    if (item != null) {
                        matched.add(item)
                    }
                }
            }
            if (!matched.isEmpty()) {
                ToastUtils.showToast(R.string.msg_done)
                AllDocumentFocus.repository().reloadFiles()
            } else {
                ToastUtils.showToast(R.string.msg_nothing_found)
            }
            Unit
        }
        15 -> {
            handleResult(p1 as Boolean)
            Unit
        }
        16 -> {
            handleResult(p1 as Boolean)
            Unit
        }
        17 -> {
            onNumberSelected((p1 as Number).toInt())
            Unit
        }
        18 -> {
            val document = p1 as DocumentItem
            val activity = captured as SingleSelectPageAct
            // When the view model is not loaded, the check short-circuits: neither needsPassword
            // nor authenticate is called, and the page opens directly. A null note is tried as an
            // empty password.
            val protection = PdfProtection(document.path)
            // Ask for the password when the file is protected and the stored one does not open it.
            if (activity.viewModel.isLoaded && protection.needsPassword() && !protection.authenticate(document.note ?: "")) {
                val dialog = PasswordDialogFragment()
                dialog.displayText = document.title
                // Not cancelable, so back presses and outside touches do not close the prompt.
                dialog.isCancelable = false
                // In this branch the protection object is handed to the callback instead of being
                // destroyed.
                dialog.resultCallback = PasswordCallback(5, protection, dialog, document, activity)
                dialog.onDismiss = DialogCallbacks.ON_CANCEL
                dialog.showDialog(activity.supportFragmentManager)
            } else {
                protection.destroy()
                activity.openPage(document)
            }
            Unit
        }
        // Used when a collection is turned into text: an element that is the collection itself
        // prints a placeholder, which avoids endless recursion.
        19 -> if (p1 === captured) "(this Collection)" else p1.toString()
        20 -> {
            // A null variance marks a star projection. Otherwise the type text gets an "in " or
            // "out " prefix, or no prefix for INVARIANT. A TypeReference supplies the text through
            // asString(true), and any other type uses toString.
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }
        // The range is inclusive, so "hello" with 1..3 gives "ell".
        21 -> (captured as CharSequence).substring(p1 as IntRange)
        22 -> {
            val exception = p1 as Throwable
            val createCopy = captured as (Throwable) -> Throwable
            // An exception thrown by the factory becomes null through getOrNull. A copy is also
            // kept when its message equals the original's toString(). So for IOException("x"), a
            // copy whose message is "x" or "java.io.IOException: x" is returned, and any other
            // message gives null.
            runCatching {
                val copy = createCopy(exception)
                // A copy whose message differs from the original is discarded.
                if (exception.message != copy.message && copy.message != exception.toString()) null else copy
            }.getOrNull()
        }
        23 -> {
            handleCompletion(p1 as Throwable?)
            Unit
        }
        24 -> {
            handleCompletion(p1 as Throwable?)
            Unit
        }
        25 -> {
            buildDescriptor(p1 as ClassSerialDescriptorBuilder)
            Unit
        }
        26 -> {
            buildDescriptor(p1 as ClassSerialDescriptorBuilder)
            Unit
        }
        27 -> describeElement((p1 as Number).toInt())
        28 -> {
            buildDescriptor(p1 as ClassSerialDescriptorBuilder)
            Unit
        }
        else -> describeElement((p1 as Number).toInt())
    }

    /**
     * Reached for caseId 0, 23 and 24. The error argument is ignored in every branch. Any id other
     * than 0 and 23 cancels the captured token source.
     */
    fun handleCompletion(error: Throwable?) {
        when (caseId) {
            0 -> {
                val dataStore = captured as SingleProcessDataStore<*>
                dataStore.storageConnection.close()
            }
            23 -> (captured as CompletionListener).onCompleted()
            else -> (captured as CancellationTokenSource).cancel()
        }
    }

    /**
     * Reached for caseId 4, 11, 13, 15 and 16. Any id not listed is handled as the browse
     * fragment.
     */
    fun handleResult(value: Boolean) {
        when (caseId) {
            4 -> if (value) {
                val fragment = captured as HomeFragment
                // The granted callback runs before the state is set to GRANTED.
                fragment.onPermissionGranted.invoke()
                fragment.viewModel.permissionState.value = PermissionState.GRANTED
            } else {
                val fragment = captured as HomeFragment
                // A false result is reported as a denial only when the storage permission is still
                // missing at that moment.
                if (!StoragePermissions.hasStoragePermission(fragment.requireActivity())) {
                    fragment.viewModel.onPermissionDenied()
                }
            }
            11 -> {
                val activity = captured as OfficeViewePageAct
                val viewModel = activity.viewModel
                // pendingFile must hold a DocumentItem, or this cast fails.
                val document: DocumentItem = activity.viewModel.pendingFile.value as DocumentItem
                // Both the document and the boolean result are passed to the task, which runs in
                // the view model's scope.
                viewModel.viewModelScope.launch(block = UpdateDocumentTask(document, value, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            // The boolean is ignored, and the captured function is simply called.
            13 -> (captured as () -> Any?).invoke()
            15 -> if (value) {
                val fragment = captured as ToolsFragment
                fragment.permissionViewModel
                // The event is logged before the state changes to GRANTED.
                Analytics.logEvent(com.bumptech.glide.c_2.I(""), EventType.PERMISSION)
                fragment.permissionViewModel.permissionState.value = PermissionState.GRANTED
            } else {
                val fragment = captured as ToolsFragment
                if (!StoragePermissions.hasStoragePermission(fragment.requireActivity())) {
                    fragment.permissionViewModel.onPermissionDenied()
                }
            }
            else -> if (value) {
                (captured as BrowseFragment).permissionViewModel.permissionState.value = PermissionState.GRANTED
            } else {
                // Like the other denial branches, this reports a denial only when the permission
                // check still fails.
                val fragment = captured as BrowseFragment
                if (!StoragePermissions.hasStoragePermission(fragment.requireActivity())) {
                    fragment.permissionViewModel.onPermissionDenied()
                }
            }
        }
    }
}

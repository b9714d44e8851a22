/*
 * Packs many small no-argument providers into one class, with kind fixed at construction choosing
 * what invoke returns; shared instances live in the companion object. Kind 6 builds the
 * selection-mode list, 11 calls LazyKt.create, 15 makes a new ProvidedValue, and 16 and above
 * return a serializer descriptor. Every other kind goes through invoke2, which has an effect only
 * for kind 7.
 */
package alldocument.ui

import app.selection.SelectionItem
import app.selection.SelectionMode
import com.zalvifen.focus.R
import core.AppContext
import coroutines.CoroutineUtils
import coroutines.Dispatchers
import descriptors.Descriptor
import lazykt.LazyKt
import providers.ProvidedValue
import serialization.ArraySerializer
import serialization.LiteralSerializer
import serialization.NullSerializer
import serialization.ObjectSerializer
import serialization.PrimitiveSerializer

class LazyProvider(
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kinds routed to invoke2 return Unit as their value.
                invoke2()
            }
            1 -> {
                invoke2()
            }
            2 -> {
                invoke2()
            }
            3 -> {
                invoke2()
            }
            4 -> {
                invoke2()
            }
            5 -> {
                invoke2()
            }
            6 -> {
                // The list has six entries in a fixed order. Only the CAMERA entry passes true as
                // its last argument; the other five pass false.
                CoroutineUtils.listOfItems(
                    arrayOf(
                        SelectionItem(
                            R.drawable.wf_ic_camera_android,
                            R.string.header_camera,
                            SelectionMode.CAMERA,
                            true,
                        ),
                        SelectionItem(
                            R.drawable.wf_ic_folder_android,
                            R.string.selection_visible_frame,
                            SelectionMode.VISIBLE_FRAME,
                            false,
                        ),
                        SelectionItem(
                            R.drawable.wf_ic_calendar_android,
                            R.string.header_date,
                            SelectionMode.DATE,
                            false,
                        ),
                        SelectionItem(
                            R.drawable.wf_ic_clock_android,
                            R.string.header_time,
                            SelectionMode.TIME,
                            false,
                        ),
                        SelectionItem(
                            R.drawable.wf_ic_star_android,
                            R.string.sort_size,
                            SelectionMode.SIZE,
                            false,
                        ),
                        SelectionItem(
                            R.drawable.wf_ic_location_android,
                            R.string.selection_map,
                            SelectionMode.MAP,
                            false,
                        ),
                    ),
                )
            }
            7 -> {
                invoke2()
            }
            8 -> {
                invoke2()
            }
            9 -> {
                invoke2()
            }
            10 -> {
                invoke2()
            }
            11 -> {
                // LazyKt.create is called on every invoke, and this class keeps no cached copy.
                LazyKt.create(Dispatchers.INSTANCE)
            }
            12 -> {
                invoke2()
            }
            13 -> {
                invoke2()
            }
            14 -> {
                invoke2()
            }
            15 -> {
                ProvidedValue()
            }
            16 -> {
                // Kinds 16 to 19, and every value above, fall through to getDescriptor, which
                // branches again on the same kind.
                getDescriptor()
            }
            17 -> {
                getDescriptor()
            }
            18 -> {
                getDescriptor()
            }
            19 -> {
                getDescriptor()
            }
            else -> {
                getDescriptor()
            }
        }
    }

    /**
     * Maps kind to a descriptor: 16 primitive, 17 null, 18 literal, 19 object. Any other value,
     * such as 20 from TYPE_20, gets the array descriptor.
     */
    fun getDescriptor(): Descriptor {
        return when (kind) {
            16 -> PrimitiveSerializer.descriptor
            17 -> NullSerializer.descriptor
            18 -> LiteralSerializer.descriptor
            19 -> ObjectSerializer.descriptor
            else -> ArraySerializer.descriptor
        }
    }

    /**
     * Only kind 7 does anything, saving the repository. Every other kind, including 0 when used as
     * a dialog's onDismiss, returns at once.
     */
    fun invoke2() {
        when (kind) {
            7 -> {
                AppContext.repository().save()
            }
            else -> {
            }
        }
    }

    companion object {
        val TYPE_0 = LazyProvider(0)
        val TYPE_1 = LazyProvider(1)
        val TYPE_2 = LazyProvider(2)
        val TYPE_3 = LazyProvider(3)
        val TYPE_4 = LazyProvider(4)
        val TYPE_6 = LazyProvider(6)
        val TYPE_7 = LazyProvider(7)
        val TYPE_8 = LazyProvider(8)
        val TYPE_9 = LazyProvider(9)
        val TYPE_10 = LazyProvider(10)
        val TYPE_11 = LazyProvider(11)
        val TYPE_12 = LazyProvider(12)
        val TYPE_13 = LazyProvider(13)
        val TYPE_14 = LazyProvider(14)
        val TYPE_16 = LazyProvider(16)
        val TYPE_17 = LazyProvider(17)
        val TYPE_18 = LazyProvider(18)
        val TYPE_19 = LazyProvider(19)
        val TYPE_20 = LazyProvider(20)
        /**
         * ON_SCAN_COMPLETED is the same instance as TYPE_7, so running it saves the repository.
         */
        val ON_SCAN_COMPLETED = TYPE_7
    }
}

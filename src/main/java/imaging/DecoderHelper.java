/*
 * Static setters that change how an ImageDecoder allocates and sizes the bitmap it decodes. Each
 * call changes the passed decoder in place.
 */
package imaging;

import android.graphics.ImageDecoder;

/** ImageDecoder settings that Glide's header listener applies. */
public abstract class DecoderHelper {
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setRgb565(ImageDecoder decoder) {
        // Sets the low-RAM memory policy, under which the decoder may pick a denser config such as
        // RGB_565 at some cost in quality.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}

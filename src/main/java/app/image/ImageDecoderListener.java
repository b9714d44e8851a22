/*
 * Configures an Android ImageDecoder once the image header is known, using Glide decode options
 * captured at construction. The constructor reads the decode format, downsample strategy, hardware
 * flag and preferred color space from Options. onHeaderDecoded then chooses the allocator,
 * optional RGB_565 output, the target size and the target color space.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import imaging.DecoderHelper;

public final class ImageDecoderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final boolean hardwareAllowed;
    public final PreferredColorSpace colorSpace;
    public final int width;
    public final int height;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy strategy;
    public final HardwareConfigState pool;

    /**
     * Width and height are the requested size; Integer.MIN_VALUE in either one means the source
     * dimension is used in its place.
     */
    public ImageDecoderListener(int i, int i2, Options options) {
        this.pool = HardwareConfigState.getInstance();
        this.width = i;
        this.height = i2;
        this.decodeFormat = (DecodeFormat) options.get(Downsampler.DECODE_FORMAT);
        this.strategy = (DownsampleStrategy) options.get(DownsampleStrategy.OPTION);
        Option option = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing option counts as false, so the hardware allocator is used only when it is
        // explicitly enabled and HardwareConfigState also agrees for this size.
        this.hardwareAllowed = options.get(option) != null && ((Boolean) options.get(option)).booleanValue();
        this.colorSpace = (PreferredColorSpace) options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.pool.isHardwareConfigAllowed(this.width, this.height, this.hardwareAllowed, false)) {
            DecoderHelper.setHardwareAllocator(imageDecoder);
        } else {
            DecoderHelper.setSoftwareAllocator(imageDecoder);
        }
        ImageDecoder imageDecoder2 = imageDecoder;
        // Only PREFER_RGB_565 changes the pixel format; any other format keeps the decoder's
        // default.
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            DecoderHelper.setRgb565(imageDecoder);
        }

        imageDecoder2.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        int i = this.width;
        int width = i == Integer.MIN_VALUE ? size.getWidth() : i;
        int i2 = this.height;
        int height = i2 == Integer.MIN_VALUE ? size.getHeight() : i2;
        // Example: a 4000x3000 source with a 1000x1000 request and a strategy returning 0.25 gives
        // a target of 1000x750 after rounding.
        float scale = this.strategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int round = Math.round(size.getWidth() * scale);
        int round2 = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            int width2 = size.getWidth();
            int height2 = size.getHeight();
        }
        imageDecoder2.setTargetSize(round, round2);
        // A null preferred color space leaves the decoder's default. From API 28, Display P3 is
        // used only when P3 is preferred and the source reports a wide-gamut space, and sRGB
        // otherwise. On API 26 and 27, sRGB is forced.
        if (this.colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                PreferredColorSpace colorSpaceMode = this.colorSpace;
                PreferredColorSpace colorSpaceMode2 = PreferredColorSpace.DISPLAY_P3;
                imageDecoder2.setTargetColorSpace(ColorSpace.get(colorSpaceMode == colorSpaceMode2 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= 26) {
                imageDecoder2.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}

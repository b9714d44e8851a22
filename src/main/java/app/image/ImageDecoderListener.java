package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import i8.b_2;
import i8.j_2;
import i8.k_2;
import i8.l_2;

import imaging.DecoderHelper;

import r8.n_2;
import r8.q_2;
import r8.v_2;

public final class ImageDecoderListener implements ImageDecoder.OnHeaderDecodedListener {

    public final boolean hardwareAllowed;
    public final l_2 colorSpace;
    public final int width;
    public final int height;
    public final b_2 decodeFormat;
    public final n_2 strategy;
    public final v_2 pool;

    public ImageDecoderListener(int i, int i2, k_2 options) {
        if (v_2.j == null) {
            synchronized (v_2.class) {
                if (v_2.j == null) {
                    v_2.j = new v_2();
                }
            }
        }
        this.pool = v_2.j;
        this.width = i;
        this.height = i2;
        this.decodeFormat = (b_2) options.c(q_2.f);
        this.strategy = (n_2) options.c(n_2.f);
        j_2 option = q_2.i;
        this.hardwareAllowed = options.c(option) != null && ((Boolean) options.c(option)).booleanValue();
        this.colorSpace = (l_2) options.c(q_2.g);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.pool.a(this.width, this.height, this.hardwareAllowed, false)) {
            DecoderHelper.setHardwareAllocator(imageDecoder);
        } else {
            DecoderHelper.setSoftwareAllocator(imageDecoder);
        }
        ImageDecoder imageDecoder2 = imageDecoder;
        if (this.decodeFormat == b_2.PREFER_RGB_565) {
            DecoderHelper.setRgb565(imageDecoder);
        }

        imageDecoder2.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        int i = this.width;
        int width = i == Integer.MIN_VALUE ? size.getWidth() : i;
        int i2 = this.height;
        int height = i2 == Integer.MIN_VALUE ? size.getHeight() : i2;
        float scale = this.strategy.b(size.getWidth(), size.getHeight(), width, height);
        int round = Math.round(size.getWidth() * scale);
        int round2 = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            int width2 = size.getWidth();
            int height2 = size.getHeight();
        }
        imageDecoder2.setTargetSize(round, round2);
        if (this.colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                l_2 colorSpaceMode = this.colorSpace;
                l_2 colorSpaceMode2 = l_2.DISPLAY_P3;
                imageDecoder2.setTargetColorSpace(ColorSpace.get(colorSpaceMode == colorSpaceMode2 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= 26) {
                imageDecoder2.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}

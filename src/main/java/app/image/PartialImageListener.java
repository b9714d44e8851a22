package app.image;

import android.graphics.ImageDecoder;

/** Glide's partial-image listener: a partly decoded image is an error. */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}

/*
 * Glide transformation that returns the same resource for any requested size, shared as a single
 * instance.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    // Returns the resource unchanged.
    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so applying it leaves disk cache keys unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}

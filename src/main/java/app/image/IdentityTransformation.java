package app.image;

import android.content.Context;

import i8.o_2;

import java.security.MessageDigest;

import k8.f0_2;

public final class IdentityTransformation implements o_2 {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    // Returns the resource unchanged.
    @Override
    public final f0_2 b(Context context, f0_2 resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
    }
}

package ch;

import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx.serialization.internal.GeneratedSerializer under its R8 name. */
public interface f0_2 extends GeneratedSerializer<Object> {
}

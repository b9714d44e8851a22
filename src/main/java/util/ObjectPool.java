package util;

import androidx.core.util.Pools;

/** androidx.core.util.Pools.Pool under the name LocalDataSource's Glide pool case uses. */
public interface ObjectPool extends Pools.Pool {
}

package pools;

import com.bumptech.glide.util.pool.FactoryPools;

/** Glide's FactoryPools.Factory under the name LocalDataSource uses. */
public interface Factory extends FactoryPools.Factory {
}

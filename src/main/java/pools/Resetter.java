package pools;

import com.bumptech.glide.util.pool.FactoryPools;

/** Glide's FactoryPools.Resetter under the name LocalDataSource uses. */
public interface Resetter extends FactoryPools.Resetter {
}

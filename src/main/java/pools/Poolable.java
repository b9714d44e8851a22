package pools;

/** Glide's FactoryPools.Poolable as LocalDataSource uses it (its StateVerifier.setRecycled is package-private in Glide). */
public interface Poolable {
    Verifier getVerifier();

    /** The recycled flag of Glide's StateVerifier. */
    final class Verifier {
        public volatile boolean released;
    }
}

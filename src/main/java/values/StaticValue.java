package values;

/** The static value of Lottie's LottieValueCallback(T) case of LocalDataSource (no members used). */
public final class StaticValue {
}

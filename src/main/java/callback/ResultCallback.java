/*
 * Callback contract that reports completion, a status with success and malware flags, an error, or
 * a failure.
 */
package callback;

public interface ResultCallback {
    void onComplete();
    void onStatus(boolean isSuccess, boolean isMalware, String message);
    void onError(Throwable error);
    void onFailure(Throwable failure);
}

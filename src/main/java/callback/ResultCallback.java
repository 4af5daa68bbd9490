package callback;

/** Receives a yes/no result, such as whether the user is a risk user. */
public interface ResultCallback {
    /**
     * true means yes, as for a risk user.
     */
    void onResult(boolean result);
}

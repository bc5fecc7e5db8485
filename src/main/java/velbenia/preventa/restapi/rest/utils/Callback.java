package velbenia.preventa.restapi.rest.utils;

/**
 * Receives the outcome of one task request. PadreTask delivers both methods on the Android main
 * thread, and at most one of them per request.
 */
public interface Callback<T> {

    /**
     * The data of a response whose status was true. It is null when the response had no status.
     */
    void returnResult(T result);

    /**
     * The failure of the request, such as a network error, an HTTP error code or a false status.
     */
    void returnError(Throwable error);
}

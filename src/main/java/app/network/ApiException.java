/*
 * Wraps a failed API call as an exception whose message is the server's error text from an
 * ApiErrorResponse, with the original failure kept as its cause. A null error, cause or error
 * message makes the constructor throw NullPointerException.
 */
package app.network;

import jp.melbenix.dreamlinerexplorer.model.api.ApiErrorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public final String errorMessage;

    public ApiException(int code, ApiErrorResponse error, Throwable cause) {
        super(cause);

        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
        if (cause == null) {
            Intrinsics.checkNotNullParameter(null, "cause");
            throw null;
        }

        error.getCode();
        String message = error.getErrorMessage();
        if (message != null) {
            this.errorMessage = message;
        } else {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
    }

    /**
     * Returns the server's text instead of a message built from the cause, so callers can show it
     * directly.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }

}

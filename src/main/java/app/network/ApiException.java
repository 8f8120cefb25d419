package app.network;

import jp.melbenix.dreamlinerexplorer.model.api.ApiErrorResponse;

import app.util.arrays.g_2;

/**
 * getMessage returns the server's error text, not the text of the wrapped cause.
 */
public final class ApiException extends Exception {
    public final String errorMessage;

    /**
     * error, cause and the error's message must all be non-null, or construction throws.
     */
    public ApiException(int code, ApiErrorResponse error, Throwable cause) {
        super(cause);

        if (error == null) {
            g_2.e("error");
            throw null;
        }
        if (cause == null) {
            g_2.e("cause");
            throw null;
        }

        error.getCode();
        String message = error.getErrorMessage();
        if (message != null) {
            this.errorMessage = message;
        } else {
            g_2.e("message");
            throw null;
        }
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}

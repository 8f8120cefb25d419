/*
 * Immutable holder that pairs a Status with an optional response and an optional error, used as
 * the LiveData value for loads in this package. Equality and hashing compare all three fields, so
 * Resources with equal status, response and error are interchangeable as values.
 */
package app.repository;

import java.util.Objects;

public final class Resource<T> {
    public static final Companion Companion = new Companion();
    public final Status status;
    public final T response;
    public final Throwable error;

    public Resource() {
        this(Status.INITIALIZED, null, null);
    }

    public Resource(Status status, T response, Throwable error) {
        this.status = status;
        this.response = response;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise only another Resource with equal
        // status, response and error matches, and null fields compare equal to null.
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource) o;
                if (Objects.equals(status, other.status) && Objects.equals(response, other.response)
                        && Objects.equals(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as (s*31+r)*31+e, using 0 for null. For example, status hash 1 with
        // null response and error gives (1*31+0)*31+0 = 961.
        int result = (status != null ? status.hashCode() : 0) * 31;
        result = (result + (response != null ? response.hashCode() : 0)) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", response=" + response + ", error=" + error + ")";
    }

    /**
     * Ordinal order follows this declaration (INITIALIZED, REQUESTING, SUCCESS, ERROR, RETRY), not
     * the numbers passed in.
     */
    public enum Status {
        INITIALIZED(5),
        REQUESTING(1),
        SUCCESS(4),
        ERROR(3),
        RETRY(2);

        // the code is accepted but not kept
        Status(int code) {}
    }

    /**
     * Has a private constructor and no members, so its only instance is the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {}
    }
}

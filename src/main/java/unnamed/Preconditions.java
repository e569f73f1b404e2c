/*
 * Package-private null checks that return their argument, so a call can wrap an assignment, and
 * throw NullPointerException on null.
 */
package unnamed;

import android.support.annotation.Nullable;

final class Preconditions {

    static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static <T> T requireNonNullWithMessage(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

}

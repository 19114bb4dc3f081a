/*
 * Immutable wrapper for an int status, with shared instances for codes 0 through 4.
 */
package app.identity;

import java.util.Arrays;

public final class ResultCode {
    public final int code;
    public static final ResultCode CODE_ZERO = new ResultCode(0);
    public static final ResultCode CODE_ONE = new ResultCode(1);
    public static final ResultCode CODE_TWO = new ResultCode(2);
    public static final ResultCode CODE_THREE = new ResultCode(3);
    public static final ResultCode CODE_FOUR = new ResultCode(4);

    public ResultCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes instead of using instanceof, then compares the int, so new
        // ResultCode(3) equals CODE_THREE and callers can compare with equals instead of ==.
        if (obj != null && ResultCode.class == obj.getClass()) {
            ResultCode other = (ResultCode) obj;
            if (this.code != other.code) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array holding the boxed code, which stays consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code)});
    }
}

package stubserver;

/** A reply with res other than 0 (e.g. 100 unknown token, 101 token replaced, 102 account cancelled, 1 refused). */
public class ApiError extends Exception {
    public final int res;

    public ApiError(int res, String msg) {
        super(msg);
        this.res = res;
    }
}

package stubserver;

/** Answers one request id (class_id). Returns the reply's data (any object Gson can write, or null for none),
 *  or PASS to let the next handler registered for the same id answer (ids that two screens use for two requests). */
public interface Handler {
    Object PASS = new Object();

    Object handle(Req req) throws ApiError;
}

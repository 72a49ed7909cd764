package unnamed;

/**
 * The app server's reply envelope: code 0 with the data, or another code with the message that
 * tells why the call was refused.
 */
public class ApiResult<T> {
    /**
     * Boxed, so a reply without a code reads as null, which ApiObserver treats as a failure.
     */
    public Integer code;
    public String msg;
    public T data;
}

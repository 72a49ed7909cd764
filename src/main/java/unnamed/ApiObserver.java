package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a server reply for a {@link ResultCallback}: the data on code 0, else an error with the
 * server's message; transport failures go to onError as they are.
 */
public class ApiObserver<T> implements Observer<ApiResult<T>> {

    private final ResultCallback<T> callback;

    public ApiObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResult<T> result) {
        // A missing (null) code counts as a failure; the null check comes before the unboxing in
        // == 0.
        if (result.code != null && result.code == 0) {
            callback.onSuccess(result.data);
        } else {
            // msg may be null, which gives an exception with no message.
            callback.onError(new RuntimeException(result.msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}

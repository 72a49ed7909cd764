package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

/**
 * 操作符工厂：将下游的 Observer 转换为上游的 Observer
 *
 * @param <Downstream> The value type of the flow that lifts this operator
 * @param <Upstream>   The value in the flow that this operator provides
 */
public interface OperatorFactory<Downstream, Upstream> {

    /**
     * Applies a function to the child observer and returns a new parent observer.
     *
     * @param subscriber the child observer instance
     * @return the parent observer
     */
    @NonNull
    Observer<? super Upstream> lift(@NonNull Observer<? super Downstream> subscriber) throws Exception;
}

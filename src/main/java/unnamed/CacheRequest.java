/*
 * Operations of a cached request built on OkHttp calls: preparing the raw call and cache entry,
 * turning an entry into a response, running callbacks, tracking listeners, and reporting cancelled
 * or executed state.
 */
package unnamed;

import com.tuia.ad_base.okgo.cache.CacheEntity;

import okhttp3.Call;
import okhttp3.Response;

public interface CacheRequest<T> {

    boolean onAnalysisResponse(Call call, Response response);

    Call prepareRawCall() throws Throwable;

    CacheEntity<T> prepareCache();

    ApiResponse<T> obtainCacheResponse(CacheEntity<T> cacheEntity);

    void runCallback(CacheEntity<T> cacheEntity, NetworkCallback<T> callback);

    void addListener(ApiResponse<T> networkTask);

    void removeListener(ApiResponse<T> networkTask);

    void cancel();

    boolean isCanceled();

    boolean isExecuted();

}

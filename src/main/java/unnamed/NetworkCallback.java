/*
 * Callbacks for one network request's lifecycle: the start with its Request, cached and network
 * responses, errors, completion, and upload and download progress.
 */
package unnamed;

import com.tuia.ad_base.okgo.model.Progress;
import com.tuia.ad_base.okgo.request.base.Request;

public interface NetworkCallback<T> extends Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onSuccess(Response<T> response);

    void onFinish();

    void onUploadProgress(Progress progress);

    void onDownloadProgress(Progress progress);
}

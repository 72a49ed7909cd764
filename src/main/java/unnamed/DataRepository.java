package unnamed;

import com.dallara.mobile.data.CategoryAndGoods;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.data.GoodsList;
import com.dallara.mobile.data.qo.PageQO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The goods shop on the app server: categories, goods pages, exchange for gold and the user's
 * exchange records.
 */
public class DataRepository {

    /**
     * Created eagerly, so the Api proxy is built once with the singleton.
     */
    private static final DataRepository INSTANCE = new DataRepository();

    private final Api api = ApiClient.create(Api.class);

    public static DataRepository getInstance() {
        return INSTANCE;
    }

    /** All categories, with the first page of the first category's goods. */
    public void getCategoryAndGoods(ResultCallback<CategoryAndGoods> callback) {
        ApiClient.call(api.categoryAndGoods(), callback);
    }

    public void getGoods(long cid, int page, int pageSize, ResultCallback<GoodsList> callback) {
        // The category id travels as a query parameter; page and size go in the request body built
        // by ApiClient.page.
        ApiClient.call(api.goods(cid, ApiClient.page(page, pageSize)), callback);
    }

    /** Trades the user's gold for the goods; the result's attach is the redeem code. */
    public void exchangeGoods(long gid, ResultCallback<GoodsExchangeResult> callback) {
        ApiClient.call(api.exchange(gid), callback);
    }

    /** The user's exchanges, newest first. */
    public void getExchangeRecords(int page, int pageSize, ResultCallback<List<GoodsExchangeResult>> callback) {
        ApiClient.call(api.exchangeRecords(ApiClient.page(page, pageSize)), callback);
    }

    public interface Api {
        /**
         * Every endpoint is a POST. Ids go as query parameters, and paging goes in the body.
         */
        @POST("goods/categories")
        Observable<ApiResult<CategoryAndGoods>> categoryAndGoods();

        @POST("goods/list")
        Observable<ApiResult<GoodsList>> goods(@Query("cid") long cid, @Body PageQO page);

        @POST("goods/exchange")
        Observable<ApiResult<GoodsExchangeResult>> exchange(@Query("gid") long gid);

        @POST("goods/records")
        Observable<ApiResult<List<GoodsExchangeResult>>> exchangeRecords(@Body PageQO page);
    }
}

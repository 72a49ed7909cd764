package unnamed;

import com.dallara.mobile.data.ArticleList;
import com.dallara.mobile.data.CategoryAndArticle;
import com.dallara.mobile.data.qo.PageQO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The articles of a category on the app server, page by page, and the categories with the first
 * page of the first category's articles (the home tabs).
 */
public class ArticleApi {

    private static final ArticleApi INSTANCE = new ArticleApi();

    /**
     * Made when the class loads, possibly before ApiClient.init. This works because the proxy
     * reads the client at each call.
     */
    private final Api api = ApiClient.create(Api.class);

    public static ArticleApi getInstance() {
        return INSTANCE;
    }

    public void loadArticles(long cid, int page, int pageSize, ResultCallback<ArticleList> callback) {
        // The category id goes in the query string and the page in the POST body.
        ApiClient.call(api.articles(cid, ApiClient.page(page, pageSize)), callback);
    }

    public void getCategoryAndArticle(ResultCallback<CategoryAndArticle> callback) {
        ApiClient.call(api.categoryAndArticle(), callback);
    }

    public interface Api {
        @POST("articles")
        Observable<ApiResult<ArticleList>> articles(@Query("cid") long cid, @Body PageQO page);

        @POST("articles/categories")
        Observable<ApiResult<CategoryAndArticle>> categoryAndArticle();
    }
}

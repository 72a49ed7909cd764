package unnamed;

import com.dallara.mobile.data.Article;
import com.dallara.mobile.view.ArticleListFragment;

/**
 * Opens the article once its reward video has been watched; a video that failed leaves it closed.
 */
public class RewardVideoCallback implements ResultCallback<Long> {
    private final ArticleListFragment fragment;
    private final Article article;

    public RewardVideoCallback(ArticleListFragment fragment, Article article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public void onSuccess(Long result) {
        // The Long result is not used; success alone opens the article.
        fragment.openArticleWebView(article);
    }

    @Override
    public void onError(Throwable error) {
        // The failure is always logged, even when no toast can be shown.
        LogUtil.error("article video failed: " + error.getMessage());
        // No toast once the fragment has left its activity.
        if (fragment.getActivity() != null) {
            fragment.showToast(error.getMessage());
        }
    }
}

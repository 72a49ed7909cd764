package unnamed;

import com.dallara.mobile.view.ArticleListFragment;

/**
 * Hands the gold paid for reading an article to its list, which announces it and counts the read.
 */
public class ArticleRewardCallback implements ResultCallback<Long> {
    private final ArticleListFragment fragment;
    private final String busiId;

    public ArticleRewardCallback(ArticleListFragment fragment, String busiId) {
        this.fragment = fragment;
        this.busiId = busiId;
    }

    @Override
    public void onSuccess(Long reward) {
        // The read is counted only when the reward arrives; on failure the error is only logged
        // and the list is not told.
        fragment.onViewArticle(busiId, reward);
    }

    @Override
    public void onError(Throwable error) {
        LogUtil.error("article reward failed: " + error.getMessage());
    }
}

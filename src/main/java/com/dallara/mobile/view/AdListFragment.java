/*
 * Adds feed ad rows to a paged list. Each loaded page gets placeholder ad items at every global
 * row index that is a positive multiple of three. One ad-service request then fills those
 * placeholders in order. Placeholders whose request succeeded are recorded in ads, and refresh and
 * destroy walk that list to release video ad cards. Scrolling, pause and resume reach only the
 * video ad cards currently on screen.
 */
package com.dallara.mobile.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.data.AdItem;
import com.dallara.mobile.service.AdService;
import com.dallara.mobile.view.ad.AdRecyclerViewAdapter;
import com.dallara.mobile.view.ad.NativeAdCard;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.ResultCallback;

public abstract class AdListFragment<T extends AdItem> extends ListFragment<T> {
  /**
   * Placeholders from every successful feed-ad request, filled or not, in load order; while it is
   * empty, loadFeedAds tells the ad service this is the list's first ad load.
   */
  public List<AdItem> ads = new ArrayList<>();

  public AdListFragment() {
    super();
  }

  public AdListFragment(String category, int pageSize, List<T> data) {
    super(category, pageSize, data);
  }

  /**
   * Visits adapter positions from the first to the last visible one, inclusive, and hands each
   * video ad card to the visitor, skipping other rows. It needs a LinearLayoutManager, and returns
   * early when either bound is -1, as on an empty list.
   */
  private void forEachVisibleAd(AdCardVisitor visitor) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    if ((firstVisibleItemPosition < 0) || (lastVisibleItemPosition < 0)) return;
    while (firstVisibleItemPosition <= lastVisibleItemPosition) {
      AdItem adItem = adapter.getItem(firstVisibleItemPosition);
      if ((adItem != null) && adItem.isVideoAd()) {
        visitor.visitCard(firstVisibleItemPosition, adapter.getItem(firstVisibleItemPosition)
            .getNativeAdCard());
      }
      firstVisibleItemPosition++;
    }
  }

  @Override
  public void onListScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    // The scroll deltas are ignored; each visible video card gets its adapter position and the
    // list view.
    forEachVisibleAd((position, card) -> card.onScroll(position, binding.recyclerView));
  }

  @Override
  public void onListScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

  }

  @Override
  public void onPause() {
    super.onPause();
    forEachVisibleAd((position, card) -> card.onPause());
  }

  @Override
  public void onResume() {
    super.onResume();
    forEachVisibleAd((position, card) -> card.onResume());
  }

  @Override
  public CommonRecyclerViewAdapter<T> createAdapter() {
    return new AdRecyclerViewAdapter<>(getContext());
  }

  @Override
  public void onRefresh() {
    // The video ads of the rows being dropped are released, as onDestroy would; clearing ads then
    // makes the next load pass true as its first argument, as on a fresh list.
    for (AdItem item : ads) {
      if (item.isVideoAd()) {
        item.getNativeAdCard().onDestroy();
      }
    }
    ads.clear();
  }

  /**
   * Asks for as many ads as there are placeholders. Only min(placeholders, returned) are filled,
   * paired by index: with 3 placeholders and 2 ads, the third keeps its empty card. Each filled
   * row is found by adapter index and redrawn, and its close click marks the item closed and
   * redraws that same index.
   */
  private void loadFeedAds(final List<AdItem> adItems) {
    AdService.getInstance()
        .loadFeedAd((BaseActivity) getActivity(),
            ads.isEmpty(), adItems.size(), new ResultCallback<List<? extends NativeAdItem>>() {
              @Override
              public void onSuccess(List<? extends NativeAdItem> nativeAdItems) {
                LogUtil.info("load feed ad success: " + nativeAdItems.size());
                int size = adItems.size();
                if (size > nativeAdItems.size()) {
                  size = nativeAdItems.size();
                }
                for (int i = 0; i < size; i++) {
                  final AdItem item = adItems.get(i);
                  item.setNativeAdCard(
                      new NativeAdCard(getActivity(), nativeAdItems.get(i)));
                  // Looked up after onDataLoaded has inserted the placeholder, so this is the row
                  // it now occupies.
                  int position = ((CommonRecyclerViewAdapter) adapter).indexOf(item);
                  LogUtil.info("ad position:" + position);
                  item.getNativeAdCard()
                      .setOnCloseClickListener(view -> {
                        item.setAdClosed(true);
                        adapter.notifyItemChanged(position);
                      });
                  adapter.notifyItemChanged(position);
                }
                // Every placeholder of this request is recorded, including unfilled ones; on error
                // nothing is recorded.
                ads.addAll(adItems);
              }

              @Override
              public void onError(Throwable t) {
                LogUtil.error("load ad failed: " + t.getMessage());
              }
            });
  }

  @Override
  public void onDataLoaded(int page, int pageSize, List<T> list) {
    LogUtil.info("onDataLoaded:" + page + "," + pageSize);
    if (list.isEmpty()) {
      return;
    }
    int len = list.size();
    List<AdItem> adItems = new ArrayList<>();
    int j = 0;
    // Insert an ad placeholder at every third overall position
    for (int i = 0; i < len; i++) {
      // The global index counts the rows of the earlier pages; index 0 never gets an ad.
      if ((page - 1) * pageSize + i <= 0) {
        continue;
      }
      // With pageSize 10, page 2 covers global indexes 10 to 19, so i = 2, 5 and 8 (global 12, 15,
      // 18) get ads; on page 1 they go at i = 3, 6 and 9.
      if (((page - 1) * pageSize + i) % 3 == 0) {
        AdItem adItem = new AdItem(true, false,
            new NativeAdCard(getActivity(), null));
        adItems.add(adItem);
        LogUtil.info("===>" + i);
        // Each ad goes just before original row i, because j counts the ads already inserted ahead
        // of it: with ads at i = 3 and 6, the second goes in at index 7.
        list.add(i + j, (T) adItem);
        j++;
      }
    }
    if (!adItems.isEmpty()) {
      loadFeedAds(adItems);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    for (AdItem item : ads) {
      if (item.isVideoAd()) {
        item.getNativeAdCard().onDestroy();
      }
    }
  }

  /**
   * Receives each visible video ad card with its adapter position from forEachVisibleAd.
   */
  public interface AdCardVisitor {
    void visitCard(int position, NativeAdCard card);
  }
}

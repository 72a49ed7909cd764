package com.dallara.mobile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.FragmentListBinding;
import com.dallara.mobile.widget.LoadIndicator;
import com.dallara.mobile.widget.LoadIndicator.LoadStatus;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback;

/**
 * A paged list: page 1 loads when the fragment is created (shouldLoadNow) or first shown, the next
 * page when the list is scrolled to its end. Rows use itemLayoutId with the item as variable 2; the
 * last row is the load indicator. A page shorter than pageSize is the last one.
 */
public abstract class ListFragment<T> extends BaseFragment {
  public FragmentListBinding binding;
  public CommonRecyclerViewAdapter<T> adapter;
  public String category;
  /**
   * Also marks a full page: a page with fewer rows than this ends the list.
   */
  public int pageSize = 20;
  /** Rows shown as page 1 without a load; null to load page 1. */
  public List<T> data;
  public int itemLayoutId = R.layout.item_article;
  public LoadIndicator loadIndicator = new LoadIndicator();
  /** The last page shown; 0 before the first. */
  public int page;
  /**
   * True from a request until its page or error arrives, so a second request is not started
   * meanwhile.
   */
  public boolean loading;

  public ListFragment() {
  }

  /**
   * With data, page 1 is those rows and is not loaded. A full page of them still lets page 2 load.
   */
  public ListFragment(String category, int pageSize, List<T> data) {
    this.category = category;
    this.pageSize = pageSize;
    this.data = data;
  }

  /**
   * page and pageSize are those of the request, passed back so showPage knows which page arrived.
   */
  public interface LoadCallback<T> {
    void onResult(int page, int pageSize, boolean success, String errorMessage, List<T> data);
  }

  /** Hands a server page, or its error, on to the callback. */
  public ResultCallback<List<T>> pageCallback(int page, int pageSize, LoadCallback<T> callback) {
    return new ResultCallback<List<T>>() {
      @Override
      public void onSuccess(List<T> list) {
        callback.onResult(page, pageSize, true, null, list);
      }

      @Override
      public void onError(Throwable throwable) {
        callback.onResult(page, pageSize, false, throwable.getMessage(), null);
      }
    };
  }

  public CommonRecyclerViewAdapter<T> createAdapter() {
    return new CommonRecyclerViewAdapter<>();
  }

  /** True to load page 1 as soon as the views exist, false to wait until the page is shown. */
  public boolean shouldLoadNow() {
    return false;
  }

  public abstract void loadData(String category, int page, int pageSize, LoadCallback<T> callback);

  /** A page arrived; the list may still be changed before its rows are added. */
  public void onDataLoaded(int page, int pageSize, List<T> list) {
  }

  /** The list starts over from page 1. */
  public void onRefresh() {
  }

  public void onListScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
  }

  public void onListScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter = createAdapter();
    // Variable id 2 binds each item into itemLayoutId and the LoadIndicator into
    // item_load_indicator. The indicator is the footer, so it is always the last row.
    adapter.setData(itemLayoutId, 2, new ArrayList<>());
    adapter.setFooter(R.layout.item_load_indicator, 2, loadIndicator);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onListScrolled(recyclerView, dx, dy);
        // Seeing the footer means the end is reached. loadNextPage ignores the call while loading,
        // before page 1, or after the last page.
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
          // Scroll callbacks also run inside a layout pass, where the adapter may not change.
          recyclerView.post(ListFragment.this::loadNextPage);
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        onListScrollStateChanged(recyclerView, newState);
      }
    });
    if (shouldLoadNow()) {
      refresh();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page 1 loads on first show unless it is already loading. After a failed page 1, the next
    // resume tries again. Once a page is shown, coming back does not reload.
    if ((page == 0) && !loading) {
      refresh();
    }
  }

  /** Shows page 1 again, from data when given, else loaded. */
  public void refresh() {
    onRefresh();
    // Reset before page 1 arrives, so loadNextPage waits for it.
    page = 0;
    if (data != null) {
      showPage(1, pageSize, true, null, data);
    } else {
      load(1);
    }
  }

  public void loadNextPage() {
    if ((page > 0) && (loadIndicator.getStatus() != LoadStatus.noMore) && !loading) {
      load(page + 1);
    }
  }

  private void load(int nextPage) {
    loading = true;
    setLoadStatus(LoadStatus.loading, "正在加载…");
    loadData(category, nextPage, pageSize, this::showPage);
  }

  private void showPage(int page, int pageSize, boolean success, String errorMessage, List<T> list) {
    // Cleared before anything else, so a dropped or failed page does not block later loads.
    loading = false;
    // A page that arrives after the views are gone is dropped.
    if (getView() == null) {
      return;
    }
    if (!success) {
      setLoadStatus(LoadStatus.error, "加载失败：" + errorMessage);
      return;
    }
    // Copied so onDataLoaded may change the rows without touching the caller's list. A null list
    // counts as empty, which ends the list.
    List<T> rows = (list == null) ? new ArrayList<>() : new ArrayList<>(list);
    // With pageSize 20, a page of 20 rows leaves the footer idle for the next page. A page of 12
    // or 0 rows shows noMore.
    boolean hasMore = rows.size() >= pageSize;
    onDataLoaded(page, pageSize, rows);
    adapter.addPage(page, 2, rows);
    // Set only on success. After an error the footer shows error rather than noMore, so scrolling
    // to the end requests the same page again.
    this.page = page;
    setLoadStatus(hasMore ? LoadStatus.idle : LoadStatus.noMore, hasMore ? "" : "没有更多了");
  }

  private void setLoadStatus(LoadStatus status, String text) {
    loadIndicator.setStatus(status, text);
    adapter.notifyItemChanged(adapter.getItemCount() - 1);
  }
}

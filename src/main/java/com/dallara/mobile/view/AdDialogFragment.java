/*
 * Base for dialogs that show one native feed ad in a list supplied by the subclass. When the ad
 * service is enabled, onCreate requests a single feed ad. showAds keeps the first returned item in
 * nativeAd and renders it as the only row of that RecyclerView. The lifecycle overrides then pass
 * pause, resume and destroy on to the kept ad, and do nothing while no ad has arrived.
 */
package com.dallara.mobile.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.data.AdItem;
import com.dallara.mobile.service.AdService;
import com.dallara.mobile.view.ad.AdRecyclerViewAdapter;
import com.dallara.mobile.view.ad.NativeAdCard;

import java.util.Collections;
import java.util.List;

import unnamed.AdDialogLoadCallback;
import unnamed.LogUtil;

public abstract class AdDialogFragment extends BaseDialogFragment {
  public NativeAdItem nativeAd;

  public abstract RecyclerView getRecyclerView();

  public void showAds(List nativeAdItems) {
    // Only the first item is shown, so the list must hold at least one.
    nativeAd = (NativeAdItem) nativeAdItems.get(0);
    LogUtil.info("prize dialog load ad ok:" + nativeAd.getAdType());
    getRecyclerView().setVisibility(View.VISIBLE);
    getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    AdRecyclerViewAdapter<AdItem> adAdapter = new AdRecyclerViewAdapter<>(getContext());
    AdItem item = new AdItem();
    item.setAdItem(true);
    item.setNativeAdCard(new NativeAdCard(getContext(), nativeAd));
    adAdapter.addPage(1, 2, Collections.singletonList(item));
    getRecyclerView().setAdapter(adAdapter);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (AdService.getInstance().isEnabled()) {
      AdService.getInstance().loadFeedAd((BaseActivity) getActivity(), true, 1,
          new AdDialogLoadCallback(this));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (nativeAd != null) {
      nativeAd.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume also checks the ad switch, while pause and destroy act on any ad already kept.
    if (AdService.getInstance().isEnabled() && (nativeAd != null)) {
      nativeAd.onResume();
    }
  }
}

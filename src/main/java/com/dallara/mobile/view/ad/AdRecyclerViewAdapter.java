/*
 * Adapter for a common list that also shows native ad rows. The base adapter owns three built-in
 * view types. For rows of type 1002 whose item reports itself as an ad, the type is replaced by
 * the ad card's own type. Creation and binding for any type outside the built-in set go to
 * NativeAdCard. A closed ad is given the unknown type, so it gets the unknown ad layout instead of
 * its real one.
 */
package com.dallara.mobile.view.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.data.AdItem;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

public class AdRecyclerViewAdapter<T extends AdItem> extends CommonRecyclerViewAdapter<T> {

    public LayoutInflater inflater;

    public AdRecyclerViewAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewAdapter.ViewHolder holder, int position) {
        // A non-built-in type can only come from getItemViewType's ad branch, so the item here is
        // an ad whose card created this holder.
        if (!isBuiltInViewType(holder.getItemViewType())) {
            AdItem item = getItem(position);
            item.getNativeAdCard().onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Only 1002 rows are checked. For example, a closed small-picture ad reports
        // AD_TYPE_UNKNOWN here, not its small-picture type.
        if (viewType == 1002) {
            AdItem item = getItem(position);
            if (item.isAdItem()) {
                viewType = item.getNativeAdCard().getAdType();
                if (item.isAdClosed()) {
                    viewType = NativeAdItem.AD_TYPE_UNKNOWN;
                }
            }
        }
        return viewType;
    }

    @Override
    public CommonRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!isBuiltInViewType(viewType)) {
            // The inflater comes from the context given at construction and is shared by every ad
            // row.
            return NativeAdCard.onCreateViewHolder(parent, inflater, viewType);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * These three codes route creation and binding to the base adapter; every other code is
     * treated as an ad type.
     */
    private boolean isBuiltInViewType(int viewType) {
        return viewType == 1001
                || viewType == 1003
                || viewType == 1002;
    }

}

/*
 * Wraps one platform native ad item for display as a list row. The constructor hooks a listener
 * that logs ad and video events and toasts on load failure. The static onCreateViewHolder picks a
 * row layout and holder class by ad type. onBindViewHolder passes the close listener, records
 * which ad the row shows and fills the views. It records an impression for every type except
 * unknown. Holder subclasses load their type's images before the shared fields, or hand the whole
 * row to the ad item when it is an express ad. Lifecycle and scroll calls are forwarded to the ad
 * item, and download states rewrite the action button's label.
 */
package com.dallara.mobile.view.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalneno.adSdk.adListener.NativeAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.adPlatform.OnDownloadListener;
import com.dallara.mobile.R;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;

public class NativeAdCard implements Serializable {

    /**
     * 广告类型:
     * <p>
     * s:小图
     * l:大图
     * g:组图（3张）
     * v:视频
     * u:未知类型
     */
    public static final int AD_TYPE_COUNT = 5;
    /**
     * Used to build the inflater and as the context for the load-failure toast.
     */
    public Context context;
    /**
     * May be null: getAdType then reports unknown and bindData returns early. onResume, onPause,
     * onDestroy and onScroll call it without a check, so they need a card built with an item.
     */
    public NativeAdItem nativeAdItem;
    public LayoutInflater mInflater;

    /**
     * Copied into the holder at each bind, so a listener set later reaches a row only when that
     * row is bound again.
     */
    public View.OnClickListener onCloseClickListener;

    public NativeAdCard(Context context, NativeAdItem nativeAdItem) {
        this.context = context;
        this.nativeAdItem = nativeAdItem;
        mInflater = LayoutInflater.from(context);
        if (nativeAdItem != null) {
            // Java runs field initialisers before the constructor body, so nativeAdListener is
            // already built when it is handed to the ad item here.
            nativeAdItem.setAdItemListener(nativeAdListener);
        }

    }

    public static CommonRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
            // Any other value, including AD_TYPE_UNKNOWN and types from closed ads, falls through
            // to the unknown layout below.
            switch (viewType) {
                case NativeAdItem.AD_TYPE_SMALL_PIC:
                    return new SmallViewHolder(inflater.inflate(R.layout.listview_feed_ad_small_item, parent, false));
                case NativeAdItem.AD_TYPE_LARGE_PIC_AD:
                    return new LargeViewHolder(inflater.inflate(R.layout.listview_feed_ad_large_item, parent, false));
                case NativeAdItem.AD_TYPE_GROUP_PIC_AD:
                    return new GroupViewHolder(inflater.inflate(R.layout.listview_feed_ad_group_item, parent, false));
                case NativeAdItem.AD_TYPE_VIDEO:
                    return new VideoViewHolder(inflater.inflate(R.layout.listview_feed_ad_video_item, parent, false));
            }
        return new UnknownViewHolder((inflater.inflate(R.layout.listview_feed_ad_unknown_item, parent, false)));
    }

    /**
     * 获取广告的类型
     */
    public int getAdType() {
        if (nativeAdItem == null)
            return NativeAdItem.AD_TYPE_UNKNOWN;
        // For a non-null item, the type comes straight from the ad item.
        return nativeAdItem.getAdType();
    }


    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders made by onCreateViewHolder above, which all extend
        // AdViewHolder.
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        adViewHolder.setCloseClickListener(onCloseClickListener);
        // Set before bindData so the download listener installed there compares against this ad.
        // When a recycled row moves to another ad, the old ad's callbacks no longer match and
        // leave the button alone.
        adViewHolder.boundItem = nativeAdItem;
        adViewHolder.bindData(nativeAdItem);
        // Unknown rows skip the impression, and this check also covers a null ad item, since
        // getAdType then returns unknown.
        if (getAdType() != NativeAdItem.AD_TYPE_UNKNOWN)
            nativeAdItem.recordImpression((ViewGroup) holder.itemView, adViewHolder.actionButton);
    }


    /**
     * 广告监听器
     */
    public NativeAdListener nativeAdListener = new NativeAdListener() {

        /**
         * 广告请求失败
         */
        @Override
        public void onAdFailed(String s) {
            LogUtil.log("xxx", "onAdFailed :" + s);
            // The toast uses the context given to this card.
            Toast.makeText(context, "加载广告失败:" + s, Toast.LENGTH_SHORT).show();
        }

        /**
         * 广告曝光
         */
        @Override
        public void onAdPresent() {
            LogUtil.log("xxx", "onAdPresent");
        }

        /**
         * 广告点击
         */
        @Override
        public void onAdClick() {
            LogUtil.log("xxx", "onAdClick");
        }

        /**
         * 视频加载成功
         */
        @Override
        public void onVideoLoad() {
            LogUtil.log("xxx", "call onVideoLoad");
        }

        /**
         * 视频加载失败
         */
        @Override
        public void onVideoError(String error) {
            LogUtil.log("xxx", "call onVideoError ：" + error);
        }

        /**
         * 是视频开始播放回调
         */
        @Override
        public void onVideoStart() {
            LogUtil.log("xxx", "call onVideoStart");
        }

        /**
         * 视频暂停播放
         */
        @Override
        public void onVideoPause() {
            LogUtil.log("xxx", "call onVideoPause");
        }

        /**
         * 视频继续播放
         */
        @Override
        public void onVideoResume() {
            LogUtil.log("xxx", "call onVideoResume");
        }

        /**
         * 视频播放完成
         */
        @Override
        public void onVideoCompleted() {
            LogUtil.log("xxx", "call onVideoCompleted");
        }

        @Override
        public boolean onNordaRiaClickCallBack(String id, Object o) {
            return false;
        }

        @Override
        public void onADError(String s) {
            LogUtil.log("xxx", "call onADError:" + s);
        }
    };

    public void onResume() {
        // The lifecycle calls pass straight through to the ad item.
        nativeAdItem.onResume();
    }

    public void onPause() {
        nativeAdItem.onPause();
    }

    public void onDestroy() {
        nativeAdItem.destroy();
    }

    public void onScroll(int pos, View view) {
        // Passes the list position and row view to the ad item.
        nativeAdItem.onScroll(pos, view);
    }

    public void setOnCloseClickListener(View.OnClickListener l) {
        onCloseClickListener = l;
    }


    /**
     * Shared holder for all ad layouts. Each view lookup returns null when a layout lacks that id,
     * which is why bindData checks every field before use.
     */
    public static class AdViewHolder extends CommonRecyclerViewAdapter.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public ImageView platformLogoView;
        public TextView adLabelView;
        public TextView descriptionView;
        public ImageView closeButton;
        public Button actionButton;
        public View.OnClickListener closeClickListener;
        public View rootView;
        /** The ad the row shows now; a recycled row no longer takes an earlier ad's download state. */
        public NativeAdItem boundItem;

        public AdViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.desc);
            iconView = itemView.findViewById(R.id.icon);
            platformLogoView = itemView.findViewById(R.id.ad_platform_logo);
            adLabelView = itemView.findViewById(R.id.ad);
            actionButton = itemView.findViewById(R.id.creativeButton);
            closeButton = itemView.findViewById(R.id.close);
        }

        /**
         * A null title leaves the text from any earlier binding in place.
         */
        public void setTitle(String title) {
            if (title != null) {
                titleView.setText(title);
            }
        }

        /**
         * 设置点击事件
         */
        public void setCloseClickListener(View.OnClickListener l) {
            closeClickListener = l;
        }

        /**
         * 数据绑定
         */
        public void bindData(NativeAdItem nativeAdItem) {
            // A null ad leaves the row as it was last bound.
            if (nativeAdItem == null)
                return;
            if (titleView != null)
                titleView.setText(nativeAdItem.getTitle());

            if (descriptionView != null)
                descriptionView.setText(nativeAdItem.getDescription());

            if (iconView != null) {
                // The icon is hidden first and shown only when a URL exists and the Glide call
                // does not throw, so a recycled row never keeps the previous ad's icon visible.
                iconView.setVisibility(View.GONE);
                try {
                    if (nativeAdItem.getIconUrl() != null) {
                        iconView.setVisibility(View.VISIBLE);
                        Glide.with(iconView.getContext()).load(nativeAdItem.getIconUrl()).into(iconView);
                    }
                } catch (Exception e) {
                    iconView.setVisibility(View.GONE);
                }
            }

            if (platformLogoView != null) {
                platformLogoView.setVisibility(View.GONE);
                try {
                    //是否设置广告标识
                    if (nativeAdItem.getAdPlatformLogo() != null) {
                        if (!TextUtils.isEmpty(nativeAdItem.getAdPlatformLogo().adPlatformLogo)) {
                            Glide.with(platformLogoView.getContext()).load(nativeAdItem.getAdPlatformLogo().adPlatformLogo).into(platformLogoView);
                            platformLogoView.setVisibility(View.VISIBLE);
                        } else {
                            if (nativeAdItem.getAdPlatformLogo().adPlatformLogoBitmap != null && !nativeAdItem.getAdPlatformLogo().adPlatformLogoBitmap.isRecycled()) {
                                platformLogoView.setImageBitmap(nativeAdItem.getAdPlatformLogo().adPlatformLogoBitmap);
                                platformLogoView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            // This default label is later replaced by download callbacks for download ads.
            if (actionButton != null)
                actionButton.setText(nativeAdItem.isDownloadApp() ? "点击下载" : "查看详情");
            if (closeButton != null)
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (closeClickListener != null)
                            closeClickListener.onClick(v);
                    }
                });

            if (nativeAdItem.isDownloadApp()) {
                // Only download ads get state callbacks; other ads keep the label set above.
                setupDownloadListener(nativeAdItem);
            }

            List<View> clickViews = new ArrayList<>();
            clickViews.add(actionButton);
            // The action button is the only view passed in the click list.
            nativeAdItem.bindAdToView((ViewGroup) rootView, clickViews);
        }

        /**
         * Each download state replaces the action button's label while the row still shows the ad;
         * the progress state shows the percent.
         */
        private void setupDownloadListener(NativeAdItem adItem) {
            // Every callback checks that the row still shows adItem before writing the label.
            adItem.setOnDownloadListener(new OnDownloadListener() {
                @Override
                public void onDownloadActive(int percent) {
                    //下载中(进度百分比)
                    if (actionButton != null && boundItem == adItem) {
                        // For a percent of 42, the label reads "下载中 42%".
                        actionButton.setText("下载中 " + percent + "%");
                    }
                }

                @Override
                public void onDownloadPaused(int percent) {
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("下载暂停");
                    }
                }

                @Override
                public void onDownloadFailed() {
                    //下载失败
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("重新下载");
                    }
                }

                @Override
                public void onDownloadFinished() {
                    //下载完成
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("点击安装");
                    }
                }

                @Override
                public void onInstalled() {
                    //已安装
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("打开");
                    }
                }

                @Override
                public void onIdle() {
                    //未开始下载
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("开始下载");
                    }
                }

                @Override
                public void onNeedUpgrade() {
                    //需要升级
                    if (actionButton != null && boundItem == adItem) {
                        actionButton.setText("立即更新");
                    }
                }
            });
        }
    }

    /**
     * Small-picture row: it loads the ad's icon URL into the small image, then binds the shared
     * fields.
     */
    public static class SmallViewHolder extends AdViewHolder {

        public SmallViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(NativeAdItem nativeAdItem) {
            // Express ads render the whole row themselves, with no click views, and the shared
            // fields are skipped.
            if (nativeAdItem.isNativeExpress && rootView instanceof ViewGroup) {
                nativeAdItem.bindAdToView((ViewGroup) rootView, null);
                return;
            }
            ImageView imageView = rootView.findViewById(R.id.imageSmall);
            // An empty icon URL leaves the small image as it was.
            if (nativeAdItem != null && imageView != null && !TextUtils.isEmpty(nativeAdItem.getIconUrl())) {
                Glide.with(imageView.getContext()).load(nativeAdItem.getIconUrl()).into(imageView);
            }
            super.bindData(nativeAdItem);
        }
    }

    public static class LargeViewHolder extends AdViewHolder {

        public LargeViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(NativeAdItem nativeAdItem) {
            if (nativeAdItem.isNativeExpress && rootView instanceof ViewGroup) {
                nativeAdItem.bindAdToView((ViewGroup) rootView, null);
                return;
            }
            ImageView imageView = rootView.findViewById(R.id.imageLarge);
            if (nativeAdItem != null && imageView != null) {
                // The large image uses the ad's image URL, not the icon URL.
                Glide.with(imageView.getContext()).load(nativeAdItem.getImageUrl()).into(imageView);
            }
            super.bindData(nativeAdItem);
        }
    }


    public static class GroupViewHolder extends AdViewHolder {

        public GroupViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(NativeAdItem nativeAdItem) {
            if (nativeAdItem.isNativeExpress && rootView instanceof ViewGroup) {
                nativeAdItem.bindAdToView((ViewGroup) rootView, null);
                return;
            }
            ImageView image1 = rootView.findViewById(R.id.imageGroup1);
            ImageView image2 = rootView.findViewById(R.id.imageGroup2);
            ImageView image3 = rootView.findViewById(R.id.imageGroup3);

            // Only the first three images are used. For a list of two, image1 and image2 are
            // loaded and image3 keeps whatever it held before.
            if (nativeAdItem.getImgList() != null && nativeAdItem.getImgList().size() > 0) {

                for (int i = 0; i < nativeAdItem.getImgList().size(); i++) {
                    switch (i) {
                        case 0:
                            Glide.with(image1.getContext()).load(nativeAdItem.getImgList().get(i)).into(image1);
                            break;
                        case 1:
                            Glide.with(image2.getContext()).load(nativeAdItem.getImgList().get(i)).into(image2);
                            break;
                        case 2:
                            Glide.with(image3.getContext()).load(nativeAdItem.getImgList().get(i)).into(image3);
                            break;
                    }
                }

            }
            super.bindData(nativeAdItem);
        }
    }

    public static class VideoViewHolder extends AdViewHolder {

        public VideoViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(NativeAdItem nativeAdItem) {
            if (nativeAdItem.isNativeExpress && rootView instanceof ViewGroup) {
                nativeAdItem.bindAdToView((ViewGroup) rootView, null);
                return;
            }
            // The shared fields are bound first, and the video view is then placed in the frame.
            super.bindData(nativeAdItem);
            FrameLayout videoFrameLayout = rootView.findViewById(R.id.feed_video_view);
            //đưa video ads view vào frame layout
            nativeAdItem.bindVideoView(videoFrameLayout, false);
        }
    }

    /**
     * Unknown and closed ads use the base binding on the unknown layout; any view ids that layout
     * lacks stay null and are skipped.
     */
    public static class UnknownViewHolder extends AdViewHolder {

        public UnknownViewHolder(View view) {
            super(view);
        }
    }

}

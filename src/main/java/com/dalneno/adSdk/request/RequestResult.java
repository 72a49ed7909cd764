/*
 * Parses an ad request response from JSON. loadData reads the top-level fields. Unless code is 1,
 * it then re-parses each loosely typed entry of items into a subclass of AdItem chosen by its
 * adNetType, collecting them in itemsList. Any exception yields a fresh result with code 1 and a
 * fixed message. hasSuccess counts only code 0 as success.
 */
package com.dalneno.adSdk.request;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonParser;

public class RequestResult {

    /**
     * hasSuccess treats 0 as success. loadData uses 1 for its own failure result, and skips item
     * parsing when the response itself carries 1.
     */
    public int code;
    public String msg;
    public int lt;
    public int rt;
    public int dt;
    public String rid;
    public List<Object> items;

    /**
     * Typed entries built by loadData, kept in the order of items, with unrecognized entries left
     * out.
     */
    public ArrayList<AdItem> itemsList = new ArrayList<>();

    public static RequestResult loadData(String json) {
        JsonParser parser = new JsonParser();
        try {
            RequestResult result = parser.fromJson(json, RequestResult.class);
            // A null items list leaves itemsList unchanged. Any code other than 1, not only 0,
            // still gets its items parsed.
            if (result.code != 1 && result.items != null) {
                for (int i = 0; i < result.items.size(); i++) {
                    // Serializing each entry back to text lets the same JSON be read twice: first
                    // as AdItem to learn the type, then as the chosen subclass. Example: an entry
                    // with adNetType 3 is read again as NordaRiaItem.
                    String itemJson = parser.toJson(result.items.get(i));
                    // adNetType decides which item class the entry is parsed into
                    int adNetType = parser.fromJson(itemJson, AdItem.class).adNetType;
                    // Types 1, 3 and 4 share NordaRiaItem and type 2 uses SdkAdItem. Any other
                    // value, including a missing one read as 0, drops the entry.
                    switch (adNetType) {
                        case 1:
                        case 3:
                        case 4:
                            result.itemsList.add(parser.fromJson(itemJson, NordaRiaItem.class));
                            break;
                        case 2:
                            result.itemsList.add(parser.fromJson(itemJson, SdkAdItem.class));
                            break;
                        default:
                            break;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            RequestResult result = new RequestResult();
            result.code = 1;
            result.msg = "load ad data fail";
            return result;
        }
    }

    /**
     * The fallback result from loadData has code 1, so it reports false here.
     */
    public boolean hasSuccess() {
        return code == 0;
    }

    /**
     * Base type read first from each entry only to get adNetType. itemsList holds its subclasses.
     */
    public static class AdItem {
        public int adNetType;
    }


    public static class NordaRiaItem extends AdItem {
        public ArrayList<NordaRiaSubItem> ads;

        public static class NordaRiaSubItem {
            public long adId;
            public int contentType;
            public int integrationType;
            public int actionType;
            public String clickUrl;
            public String deepLink;
            public int actionName;
            public int adPlatformId;
            public String adSourceMark;
            public String adPlatformIcon;
            public String packageName;
            public String packageTitle;
            public int creativeType;
            public int drawType;
            public int rating;
            public String title;
            public String desc;
            public Icon icon;
            public ArrayList<Screenshot> screenshots;
            public Video video;	//视频广告素材
            public ArrayList<String> imptrackUrls; //展示监播
            public ArrayList<String> ctrackUrls; //点击监播
            public ArrayList<String> istrackUrls; //安装监播
            public ArrayList<String> dstrackUrls; //开始下载监测地址
            public ArrayList<String> dsuccesstrackUrls; //下载成功监测
            public ArrayList<String> dfailtrackUrls; //下载失败监测
            public String ctaText;
            public Object extFields;
            public int lt;

            /**
             * Defaults to false, and loadData never sets it.
             */
            public boolean isCopyFormSdkItem = false;

            public static class Icon {
                public String src;
                public int width;
                public int height;
            }

            public static class Screenshot {
                public String src;
                public int width;
                public int height;
            }

            public static class Video {
                public String vurl;
                public int height;
                public int width;
                public int duration;
                public ArrayList<VideoTracking> videoTracking;
                public ArrayList<String> videoStart;
                public ArrayList<String> videoComplete;
                public ArrayList<String> videoInterrupt;
                public ArrayList<String> videoAdShow;
                public int prefetch;
                public int keep;
                public ArrayList<String> endcardClose;
                public String endcardHtml;
            }

            public static class VideoTracking {
                public ArrayList<String> urls;
                public int playSec;
            }
        }
    }


    public static class SdkAdItem extends AdItem {
        public int creativeType; //广告返回样式
        public String adPid;
        public int adPlatformId;
        public String appId;
        public String appKey;
        public Banner banner;
        public ArrayList<String> imptrackUrls;
        public ArrayList<String> ctrackUrls;
        public ArrayList<String> videoStartTrackUrls;
        public ArrayList<String> videoEndTrackUrls;
        public ArrayList<String> videoClosedTrackUrls; //(关闭按钮点击)
        public ArrayList<String> reqtrackUrls; //场景请求监测信息
        public ArrayList<String> filtrackUrls; //媒体方过滤监测信息
        public int videoPlayType;
        public int drawType;
        public int lt;
        public int sdkCreativeType;
        public ArrayList<String> dsuccesstrackUrls; //下载成功监测
        public ArrayList<String> dfailtrackUrls; //下载失败监测


        public static class Banner {
            public int width;
            public int height;
        }
    }


}

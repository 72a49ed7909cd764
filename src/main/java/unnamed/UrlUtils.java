/*
 * URL helpers built on OkHttp's HttpUrl: reading an embedded url query parameter and appending
 * client parameters to a link. appendClientParams relies on hasNoQueryParams to choose "?" or "&"
 * as the separator.
 */
package unnamed;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class UrlUtils {
    public static boolean isApkUrl(String urlStr){
        // HttpUrl.parse returns null for anything but a well-formed http or https URL, so other
        // schemes give false.
        HttpUrl httpUrl = HttpUrl.parse(urlStr);
        if(httpUrl == null){
            return false;
        }
        String u = httpUrl.queryParameter("url");
        if(TextUtils.isEmpty(u)){
            return false;
        }
        // The suffix test is case-sensitive, so a value ending in .APK gives false.
        if(u.endsWith(".apk")){
            return true;
        }
        return false;
    }

    public static String getUrlParam(String urlStr){
        HttpUrl httpUrl = HttpUrl.parse(urlStr);
        if(httpUrl == null){
            return "";
        }
        // Returns null, not "", when the URL parses but has no url parameter.
        return httpUrl.queryParameter("url");
    }

    /**
     * 给 url 附加客户端参数
     * 1. 没有 Param
     * 2. 有 Param，但没有客户端参数(clientType 字段)
     * 3. 有 Param，但有客户端参数
     *
     * @param urlStr 原始 url
     * @return 带客户端参数的 url
     */
    public static String appendClientParams(String urlStr) {

        boolean noQueryParams = hasNoQueryParams(urlStr);

        //没有 Params 参数
        if (noQueryParams) {
            //后缀"?"
            urlStr += "?";
            //没有客户端型号
            if (!urlStr.contains("clientType")) {
                urlStr += "clientType=android&fromAndroid=true";
            }
        }
        //有 Params 参数
        else {

            //没有客户端型号
            if (!urlStr.contains("clientType")) {
                urlStr += "&clientType=android&fromAndroid=true";
            }
        }

        return urlStr;
    }

    /**
     * 没有 Params 参数
     */
    public static boolean hasNoQueryParams(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url.contains("/#/") ? url.replaceAll("/#", "") : url);
        if (httpUrl == null) {
            // An unparseable URL counts as having no parameters, so appendClientParams then adds
            // "?".
            return true;
        }
        return httpUrl.queryParameterNames().size() == 0;
    }
}

/*
 * Holds the IM connection and messaging constants, plus the server addresses and identifiers the
 * app keeps in shared preferences, and builds full resource URLs from relative paths. The
 * preference-backed fields are read once, when the class is first initialised. Every other public
 * static field starts empty, so any later value must be assigned to the field directly. Each URL
 * helper joins a base address and a path with exactly one slash and leaves paths starting with
 * "http" as they are. The helpers differ in which base they use and in whether they add a query
 * string.
 */
package com.galsafen.im_middleware.conn;

import com.haoge.easyandroid.easy.EasySharedPreferences;

public class IMSConfig {

    public static final int CONNECT_STATE_FAILURE = -1;// 失败
    public static final int CONNECT_STATE_CONNECTING = 0;// 连接中
    public static final int CONNECT_STATE_SUCCESSFUL = 1;// 成功
    public static final int DEFAULT_REPORT_SERVER_SEND_MSG_FAILURE = -99;// 上报消息发送情况：-99：失败
    public static final int DEFAULT_REPORT_SERVER_SEND_MSG_SUCCESSFUL = -100;// 上报消息发送情况：-100：成功
    public static final int DEFAULT_REPORT_SERVER_RECEIVE_NEW_MESSAGE = -98;// 上报消息接收情况：-98：收到消息
    public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;// 默认连接超时时间(单位为毫秒)
    public static final int DEFAULT_RECONNECT_COUNT = 3;// 默认重连次数
    public static final int DEFAULT_RECONNECT_INTERVAL = 0 * 1000;// 默认重连每次间隔时间(单位为毫秒)
    public static final int DEFAULT_RECONNECT_BASE_DELAY_TIME = 3 * 1000;// 默认重连基础时间值(单位为毫秒)
    public static final int DEFAULT_RESEND_COUNT = 3;// 默认消息重发次数
    public static final int DEFAULT_RESEND_INTERVAL = 8 * 1000;// 默认消息重发每次间隔时间(单位为毫秒)
    public static final int DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND = 3 * 1000;// 默认APP前台时，心跳包间隔时间(单位为毫秒)
    public static final int DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND = 30 * 1000;// 默认APP后台时，心跳包间隔时间(单位为毫秒)
    public static final String KEY_APP_STATUS = "key_app_status";
    public static final String DEFAULT_LOGIN_TAG = "DEFAULT_LOGIN_TAG";// 默认登录标识(协议层登录tag)
    public static final int APP_STATUS_FOREGROUND = 0;// APP处于前台
    public static final int APP_STATUS_BACKGROUND = -1;// APP处于后台

    /**
     * PMQ配置相关内容
     */
    public static String ImBasePMQURl = EasySharedPreferences.getSPValue("pmq.inter.url", "data");

    public static String getMsg = "/mq/message/take";

    public static String uploadMsg = "blade-resource/accessories/upload";

    /**
     * 平台地址配置
     */
    public static String webUrl = EasySharedPreferences.getSPValue("webUrl", "");

    //语音同步播放
    public static String ttsPlayUrl = EasySharedPreferences.getSPValue("ttsPlayUrl", "");
    //媒体存储服务器
    public static String resourceUrl = EasySharedPreferences.getSPValue("resource.server.inter.url", "");
    public static String gpsUrl = EasySharedPreferences.getSPValue("gpsUrl", "");
    public static String cityNo = EasySharedPreferences.getSPValue("cityNo", "");
    public static String caseUrl = EasySharedPreferences.getSPValue("caseUrl", "");
    /**
     * Reads the same preference key as resourceUrl, so both start equal and differ only if one is
     * reassigned at runtime.
     */
    public static String resourceCtiUrl = EasySharedPreferences.getSPValue("resource.server.inter.url", "");
    public static String proxyUrl = EasySharedPreferences.getSPValue("proxyUrl", "");
    public static String videoUrl = EasySharedPreferences.getSPValue("videoUrl", "");
    public static String videoStreamUrl = EasySharedPreferences.getSPValue("videoStreamUrl", "");
    public static String liveStreamUrl = EasySharedPreferences.getSPValue("liveStreamUrl", "");
    public static String qjUrl = EasySharedPreferences.getSPValue("qjUrl", "");
    // 重点单位自维护 (key-unit self-maintenance) page that the data-collection help screen shows as a QR code
    public static String sjcjZddwZwhkzyUrl = EasySharedPreferences.getSPValue("sjcjZddwZwhkzyUrl", "");


    //平台配置
    public static String userAgreementUrl = "";
    public static String privacyAgreementUrl = "";
    public static String newsDetailUrl = "";
    public static String copyrightInformation = "";
    public static String briefCopyrightInformation = "";
    public static String recordNumber = "";
    public static String aid = EasySharedPreferences.getSPValue("pmq.aid", "");
    public static String access_token = EasySharedPreferences.getSPValue("pmq.token", "");
    public static String PMQ = "PMQ/gz";
    public static String web_file_url = "";
    public static String seeJqUrl = "";
    public static String isShowRecord = EasySharedPreferences.getSPValue("mobile.play.bjly.flag", "");
    /**
     * Starts empty. While it stays empty, getUploadFormatUrlForPost(path, true) falls back to
     * resourceUrl, and getZdUploadFormatUrl yields just the path with a leading slash.
     */
    public static String zdResourceUrl = "";
    /**
     * Appended verbatim after "?" or "&", with no encoding. While it is empty the result ends in a
     * bare separator.
     */
    public static String sysParamsForGetUploadUrl = "";



    /**
     * 格式化上传服务器地址
     */
    /**
     * Address of a 119 call recording on the recording server (resourceCtiUrl): the path joined
     * with one slash, then the params as a query string (none when params is empty).
     */
    public static String getCtiFormatUrl(String resourcePath, org.json.JSONObject params) {
        // A null or empty path returns "" before params are looked at, so params alone never
        // produce a URL.
        if (resourcePath == null || resourcePath.length() == 0) {
            return "";
        }
        String url;
        if (resourcePath.startsWith("http")) {
            url = resourcePath;
        } else {
            // A null resourceCtiUrl counts as empty, so "a.wav" becomes "/a.wav".
            String base = resourceCtiUrl == null ? "" : resourceCtiUrl;
            // Exactly one slash at the join: "B/" + "/x.wav", "B" + "x.wav" and "B/" + "x.wav" all
            // give "B/x.wav".
            if (base.endsWith("/") && resourcePath.startsWith("/")) {
                url = base + resourcePath.substring(1);
            } else if (!base.endsWith("/") && !resourcePath.startsWith("/")) {
                url = base + "/" + resourcePath;
            } else {
                url = base + resourcePath;
            }
        }
        StringBuilder query = new StringBuilder();
        if (params != null) {
            java.util.Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Pairs are separated by "&", and key and value are both URL-encoded, so
                // {"id":7,"n":"a b"} gives "id=7&n=a+b" in the order keys() returns them. A JSON
                // null value is written as the text "null".
                query.append(query.length() == 0 ? "" : "&").append(encodeQueryPart(key)).append("=")
                        .append(encodeQueryPart(String.valueOf(params.opt(key))));
            }
        }
        // If the URL already carries a query the pairs follow "&", so "B/x?t=1" with {"id":7}
        // gives "B/x?t=1&id=7".
        return query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * UTF-8 support is required of every Java platform, so the raw-text fallback is not expected
     * to run.
     */
    private static String encodeQueryPart(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String getUploadFormatUrl(String resourcePath) {
        return getUploadFormatUrl(resourcePath, false);
    }

    public static String getUploadFormatUrl(String resourcePath, Boolean isAddSystemParams) {
        try {
            String formatPath = "";
            if (resourcePath != null && resourcePath.length() != 0) {
                // The text "null", in any letter case, is treated like a missing path and yields
                // "".
                if (resourcePath.toLowerCase().equals("null")) {
                    return formatPath;
                } else {
                    if (!resourcePath.startsWith("http")) {
                        String serverInterUrl = IMSConfig.resourceUrl;
                        // resourceUrl is read on each call, so reassigning the field takes effect
                        // on the next call. A null resourceUrl throws at endsWith.
                        if (resourcePath.startsWith("/") && serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + resourcePath.substring(1);
                        } else if (!resourcePath.startsWith("/") && !serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + "/" + resourcePath;
                        } else {
                            formatPath = serverInterUrl + resourcePath;
                        }
                    } else {
                        formatPath = resourcePath;
                    }
                    if (isAddSystemParams) {
                        // Appends "&" when the path already has a query, otherwise "?".
                        formatPath = formatPath + (formatPath.contains("?") ? "&" : "?") + IMSConfig.sysParamsForGetUploadUrl;
                    }

                    return formatPath;
                }
            } else {
                return formatPath;
            }
        } catch (Exception e) {
            // Any exception, such as a null resourceUrl or a null isAddSystemParams being unboxed,
            // returns the input path unchanged.
            return resourcePath;
        }
    }


    /**
     * 基于zdResourceUrl格式化资源地址
     */
    public static String getZdUploadFormatUrl(String resourcePath) {
        return getZdUploadFormatUrl(resourcePath, false);
    }

    public static String getZdUploadFormatUrl(String resourcePath, Boolean isAddSystemParams) {
        try {
            String formatPath = "";
            if (resourcePath != null && resourcePath.length() != 0) {
                if (resourcePath.toLowerCase().equals("null")) {
                    return formatPath;
                } else {
                    if (!resourcePath.startsWith("http")) {
                        // With zdResourceUrl still empty, "a.png" becomes "/a.png" and "/a.png"
                        // stays as it is.
                        String serverInterUrl = IMSConfig.zdResourceUrl;
                        if (resourcePath.startsWith("/") && serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + resourcePath.substring(1);
                        } else if (!resourcePath.startsWith("/") && !serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + "/" + resourcePath;
                        } else {
                            formatPath = serverInterUrl + resourcePath;
                        }
                    } else {
                        formatPath = resourcePath;
                    }
                    if (isAddSystemParams) {
                        formatPath = formatPath + (formatPath.contains("?") ? "&" : "?") + IMSConfig.sysParamsForGetUploadUrl;
                    }

                    return formatPath;
                }
            } else {
                return formatPath;
            }
        } catch (Exception e) {
            return resourcePath;
        }
    }

    /**
     * Post upload address on the key-unit resource server (zdResourceUrl) when isZd is true, where
     * getZdUploadFormatUrl later reads the files from; otherwise the same as the one-argument form.
     */
    public static String getUploadFormatUrlForPost(String resourcePath, Boolean isZd) {
        // Falls back to resourceUrl when isZd is null or false, no zd base is set, the path is
        // null, or the path is already absolute. This check also keeps a null zdResourceUrl away
        // from the joins below.
        if (isZd == null || !isZd || zdResourceUrl == null || zdResourceUrl.length() == 0
                || resourcePath == null || resourcePath.startsWith("http")) {
            return getUploadFormatUrlForPost(resourcePath);
        }
        // No "null"-text check or catch applies on this branch, so an empty path gives the base
        // plus at most one slash, e.g. "Z" + "" gives "Z/".
        if (resourcePath.startsWith("/") && zdResourceUrl.endsWith("/")) {
            return zdResourceUrl + resourcePath.substring(1);
        } else if (!resourcePath.startsWith("/") && !zdResourceUrl.endsWith("/")) {
            return zdResourceUrl + "/" + resourcePath;
        }
        return zdResourceUrl + resourcePath;
    }

    /**
     * 格式化Post上传服务器地址
     */
    public static String getUploadFormatUrlForPost(String resourcePath) {
        // Same join as getUploadFormatUrl without the system-params option. A null resourceUrl
        // again ends in the catch, which returns the input.
        try {
            String formatPath = "";
            if (resourcePath != null && resourcePath.length() != 0) {
                if (resourcePath.toLowerCase().equals("null")) {
                    return formatPath;
                } else {
                    if (!resourcePath.startsWith("http")) {
                        String serverInterUrl = IMSConfig.resourceUrl;
                        if (resourcePath.startsWith("/") && serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + resourcePath.substring(1);
                        } else if (!resourcePath.startsWith("/") && !serverInterUrl.endsWith("/")) {
                            formatPath = serverInterUrl + "/" + resourcePath;
                        } else {
                            formatPath = serverInterUrl + resourcePath;
                        }
                    } else {
                        formatPath = resourcePath;
                    }

                    return formatPath;
                }
            } else {
                return formatPath;
            }
        } catch (Exception e) {
            return resourcePath;
        }
    }

}

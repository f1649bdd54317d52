/*
 * Fetches update metadata from a version server whose host and port are stored in Preferences.
 * loadOnlineVersionInfo picks http or https from PnasConfigUtil, sends a GET for
 * /MPTTVS/versioninfo.xml, and pull-parses four tags into a PnasUpdateResponse. It returns null on
 * a failure or on a response code other than 200 or 206. getDownloadUrl on the response rebuilds
 * the same base URL and points it at the package file named by versionname.
 */
package com.syvivel.pnaslibraryapi;

import android.text.TextUtils;
import android.util.Xml;

import com.syvivel.api.TrunkingManager;
import com.syvivel.config.Preferences;
import com.syvivel.utils.PnasLogger;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class PnasUpdateUtil {

    private static final String TAG = "SDK_PnasUpdateUtil";
    /**
     * Sent as the Ptt-Extension request header on the version request.
     */
    public static final String PTT_EXTENSION_VERSION_DOWNLOAD = TrunkingManager.PTT_EXTENSION_VERSION_DOWNLOAD;

    private static volatile PnasUpdateUtil instance = null;

    public static PnasUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (PnasUpdateUtil.class) {
                if(instance == null) {
                    instance = new PnasUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Joins host and port with ':', so the result is never empty; for example host h and port p
     * give "h:p".
     */
    private static String getServerIp() {
        Preferences.getInstance();
        String serverHost = Preferences.getString("app_version_server");
        Preferences.getInstance();
        return serverHost + ":" + Preferences.getString("app_version_port");
    }

    /**
     * 网络下载的方法
     */

    public PnasUpdateResponse loadOnlineVersionInfo() {
        String serverIp = getServerIp();
        if (TextUtils.isEmpty(serverIp) == false) {
            String updateServerUrl;
            boolean https = PnasConfigUtil.getInstance().getUseHttps();
            if (https) {
                updateServerUrl = "https://" + serverIp;
            }else {
                updateServerUrl = "http://" + serverIp;
            }
            updateServerUrl += "/MPTTVS/versioninfo.xml";
            PnasLogger.debug(TAG, "updateServer" + updateServerUrl);
            HttpURLConnection connection = null;
            try {
                URL url = new URL(updateServerUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);                          //设置请求超时
                connection.setReadTimeout(5000);
                connection.setRequestMethod("GET");                          //请求方式
                // The Range header requests the whole body from byte 0, so a 206 partial reply
                // carries the same data as a 200 and is accepted the same way.
                connection.setRequestProperty("Range","bytes=" + 0 + "-");
                connection.setRequestProperty("Connection", "Keep-Alive");    //设置客户端与服务连接类型
                connection.setRequestProperty("Ptt-Extension", PTT_EXTENSION_VERSION_DOWNLOAD);
                connection.setRequestProperty("Accept", "application/xml,text/html,image/gif,image/jpeg");
                if (connection.getResponseCode() == 200 || connection.getResponseCode() == 206) {   //206: 服务器按Range应答
                    InputStream inputStream = connection.getInputStream();
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(inputStream, "utf-8");
                    int type = parser.getEventType();
                    PnasUpdateResponse response = new PnasUpdateResponse();
                    // Walks every parser event, but acts only on start tags with the four known
                    // names. A repeated tag overwrites the earlier value. A missing tag leaves its
                    // field at 0 or null.
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_TAG:
                                if ("version".equals(parser.getName())) {
                                    // A non-numeric version throws NumberFormatException, which
                                    // the outer catch turns into a null result.
                                    response.setVersion(Integer.parseInt(parser.nextText()));
                                } else if ("md5".equals(parser.getName())) {
                                    response.setMd5(parser.nextText());
                                } else if ("log".equals(parser.getName())) {
                                    response.setDescribe(parser.nextText());
                                } else if ("versionname".equals(parser.getName())) {
                                    response.setVersionName(parser.nextText());
                                }
                                break;
                        }
                        type = parser.next();
                    }
                    return response;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return null;
    }

    /**
     * Serializable holder for one parsed versioninfo.xml; fields are package-private and filled
     * through the setters.
     */
    public static class PnasUpdateResponse implements Serializable {
        int version;          //新版本的版本号
        String describe;    //新版本的描述信息
        String versionName;
        String md5;

        public String getDescribe() {
            return describe;
        }
        public String getDownloadUrl(){
            String downloadServer = "://" + PnasUpdateUtil.getServerIp();
            boolean https = PnasConfigUtil.getInstance().getUseHttps();
            if (https) {
                downloadServer = "https" + downloadServer;
            }else {
                downloadServer = "http" + downloadServer;
            }
            return downloadServer + "/MPTTVS/" + versionName;
        }

        public String getMd5() {
            return md5;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

}

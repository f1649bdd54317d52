/*
 * Configuration for the messaging engine: the server host, relative upload and history paths, file
 * transfer endpoints and the chat Activity class. Values are set through the chained Builder and
 * copied into the config by build(), after which the config exposes only getters. The image, video
 * and history getters join host and path with String.concat, while the file and group-history
 * getters return their values unchanged.
 */
package com.galsafen.imlibrary.core.engine;

public class EngineConfig {

    /**
     * Base prefix that is joined to imageUrl, videoUrl and historyUrl when those getters are
     * called.
     */
    private String host;

    private String imageUrl;

    private String videoUrl;

    private String historyUrl;

    /**
     * ImEngine.init rejects a config whose chat Activity class is null.
     */
    private Class mainClazz;
    private String projectHost;
    private String fileUpload;
    private String fileDownLoad;
    private String groupHisMessageUrl;


    /**
     * Only Builder.build calls this, copying each builder value into the matching field.
     */
    private EngineConfig(Builder builder) {
        host = builder.host;
        imageUrl = builder.imageUrl;
        videoUrl = builder.videoUrl;
        mainClazz = builder.mainClazz;
        historyUrl = builder.historyUrl;
        fileUpload = builder.fileUpload;
        fileDownLoad = builder.fileDownLoad;
        groupHisMessageUrl = builder.groupHisMessageUrl;
    }

    public String getHostUrl() {
        return host;
    }

    /**
     * 获取图片上传资源
     */
    public String getImageUrl() {
        // concat adds no separator, so host "A" and imageUrl "B" give "AB"; a null host or path
        // throws NullPointerException here.
        return host.concat(imageUrl);
    }

    /**
     * 获取视频上传资源
     */
    public String getVideoUrl() {
        return host.concat(videoUrl);
    }

    public String getHistoryUrl() {
        return host.concat(historyUrl);
    }

    public Class getChatActivityClazz() {
        return mainClazz;
    }

    /**
     * Returned exactly as configured, without the host prefix.
     */
    public String getFileUpload() {
        return fileUpload;
    }

    public String getFileDownLoad() {
        return fileDownLoad;
    }

    /**
     * Also returned without the host prefix, unlike getHistoryUrl.
     */
    public String getGroupHisMessageUrl() {
        return groupHisMessageUrl;
    }

    /**
     * Every setter stores one value and returns the same builder so calls can be chained; calling
     * a setter twice keeps the last value.
     */
    public static class Builder {
        private String host;
        private String imageUrl;
        private String videoUrl;
        private Class mainClazz;
        private String historyUrl;

        private String projectHost;
        private String fileUpload;
        private String fileDownLoad;
        private String groupHisMessageUrl;


        /**
         * This value becomes the host prefix used by the joined URL getters.
         */
        public Builder setImHostUrl(String imHost) {
            this.host = imHost;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setChatActivityClazz(Class mainClazz) {
            this.mainClazz = mainClazz;
            return this;
        }

        public Builder setFileUpload(String fileUpload) {
            this.fileUpload = fileUpload;
            return this;
        }

        public Builder setFileDownLoad(String fileDownLoad) {
            this.fileDownLoad = fileDownLoad;
            return this;
        }

        /**
         * No values are checked here; the chat Activity check happens later, in ImEngine.init.
         */
        public EngineConfig build() {
            return new EngineConfig(this);
        }

        public Builder setMsgHistoryUrl(String historyUrl) {
            this.historyUrl = historyUrl;
            return this;
        }

        public Builder setGroupHisMessageUrl(String groupHisMessageUrl) {
            this.groupHisMessageUrl = groupHisMessageUrl;
            return this;
        }

        public Builder setProjectHost(String projectHost) {
            this.projectHost = projectHost;
            return this;
        }
    }

}

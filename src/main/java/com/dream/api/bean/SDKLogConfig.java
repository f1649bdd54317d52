/*
 * Holds four log switch flags, built through the nested Builder. Each setter stores one flag and
 * returns the builder so calls can be chained, and build copies all four flags into a new config.
 * Every flag defaults to true, so a builder with no setter calls gives a config where all four are
 * true.
 */
package com.dream.api.bean;

/**
 * sdk日志开关
 */
public class SDKLogConfig {
    public boolean isPrintSupportLog;
    public boolean isPrintNoSupportLog;
    public boolean isPrintTryCatchExceptionLog;
    public boolean isPrintAllLog;

    /**
     * Private, so Builder.build is the only way to create one. The fields stay public and writable
     * afterwards.
     */
    private SDKLogConfig(Builder builder) {
        this.isPrintSupportLog = builder.isPrintSupportLog;
        this.isPrintNoSupportLog = builder.isPrintNoSupportLog;
        this.isPrintTryCatchExceptionLog = builder.isPrintTryCatchExceptionLog;
        this.isPrintAllLog = builder.isPrintAllLog;
    }

    public static class Builder {
        private boolean isPrintSupportLog = true;
        private boolean isPrintNoSupportLog = true;
        private boolean isPrintTryCatchExceptionLog = true;
        private boolean isPrintAllLog = true;

        public Builder setPrintSupportLog(boolean printSupportLog) {
            isPrintSupportLog = printSupportLog;
            return this;
        }

        public Builder setPrintNoSupportLog(boolean printNoSupportLog) {
            isPrintNoSupportLog = printNoSupportLog;
            return this;
        }

        public Builder setPrintTryCatchExceptionLog(boolean printTryCatchExceptionLog) {
            isPrintTryCatchExceptionLog = printTryCatchExceptionLog;
            return this;
        }

        public Builder setPrintAllLog(boolean printAllLog) {
            isPrintAllLog = printAllLog;
            return this;
        }

        /**
         * Each call returns a new object. Later setter calls on the same builder do not change
         * configs that were already built.
         */
        public SDKLogConfig build() {
            return new SDKLogConfig(this);
        }
    }
}

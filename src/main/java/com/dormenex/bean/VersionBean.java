/*
 * A version-check reply with a code and one VersionInfo holding banben, url and detail as Strings;
 * like UserBean, it has no message field.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 版本实体类
 */
public class VersionBean implements Serializable {
    private String code;
    private VersionInfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }

    public class VersionInfo implements Serializable {
        /**
         * Stored as text; comparing it with the installed version is left to the caller, since
         * this class does no comparison.
         */
        private String banben;
        private String url;
        private String detail;

        public String getBanben() {
            return banben;
        }

        public void setBanben(String banben) {
            this.banben = banben;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}

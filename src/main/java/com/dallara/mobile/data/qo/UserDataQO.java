/*
 * Request holding a JSON string, a uid and an invite_id, plus a nested DeviceInfo type.
 */
package com.dallara.mobile.data.qo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDataQO implements Serializable {
    public String jsonData;
    public String uid;
    public String invite_id;

    /**
     * DeviceInfo is static, so it is built without a UserDataQO; its one constructor takes all
     * four device values.
     */
    @Data
    public static class DeviceInfo implements Serializable{
        public String systemVersion;
        public String systemModel;
        public String deviceBrand;
        public String androidId;

        public DeviceInfo(String systemVersion, String systemModel, String deviceBrand, String androidId) {
            this.systemVersion = systemVersion;
            this.systemModel = systemModel;
            this.deviceBrand = deviceBrand;
            this.androidId = androidId;
        }
    }
}

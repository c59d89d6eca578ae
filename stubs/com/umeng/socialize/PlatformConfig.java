/* Stand-in for Umeng U-Share (com.umeng.socialize): the WeChat app keys; WeChat can't be reached here, so they are not kept. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }
}

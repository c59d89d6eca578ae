/* Stand-in for RongCloud IMLib (io.rong.imlib): who asks the customer service. */
package io.rong.imlib.model;

/**
 * The values are kept, but unlike the library class there are no getters to read them back.
 */
public class CSCustomServiceInfo {
    private String nickName;
    private String name;
    private String mobileNo;
    private String userId;

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder mobileNo(String mobileNo) {
            info.mobileNo = mobileNo;
            return this;
        }

        public Builder userId(String userId) {
            info.userId = userId;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}

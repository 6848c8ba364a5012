// Stand-in for com.google.android.gms.ads.RequestConfiguration (Google Mobile Ads SDK, not served):
// global request settings; no ad is requested here, so none is kept.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

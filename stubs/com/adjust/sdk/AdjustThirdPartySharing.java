// Stand-in for Adjust third-party sharing settings (com.adjust.sdk.AdjustThirdPartySharing): the
// granular options per partner, readable by tests from Adjust.getThirdPartySharings().
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustThirdPartySharing {
    private final Map<String, Map<String, String>> granularOptions = new LinkedHashMap<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
    }

    public void addGranularOption(String partnerName, String key, String value) {
        Map<String, String> options = granularOptions.get(partnerName);
        if (options == null) {
            options = new LinkedHashMap<>();
            granularOptions.put(partnerName, options);
        }
        options.put(key, value);
    }

    public Map<String, Map<String, String>> getGranularOptions() {
        return granularOptions;
    }
}

// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp); no JieLi watch is attached here.
package com.jieli.jl_rcsp.model.device;

import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;

public class DeviceInfo {
    private int sdkType;
    private HealthSettingInfo healthSettingInfo;
    private boolean mandatoryUpgrade;
    private int expandMode;

    public int getSdkType() { return sdkType; }
    public HealthSettingInfo getHealthSettingInfo() { return healthSettingInfo; }
    public boolean isMandatoryUpgrade() { return mandatoryUpgrade; }
    public int getExpandMode() { return expandMode; }
}

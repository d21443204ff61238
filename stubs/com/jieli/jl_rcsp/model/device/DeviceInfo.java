// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): what the connected watch reports of itself (see RcspOpImpl.getDeviceInfo).
package com.jieli.jl_rcsp.model.device;

import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;

public class DeviceInfo {
    private int sdkType;
    private HealthSettingInfo healthSettingInfo;
    private boolean mandatoryUpgrade;
    private int expandMode;

    public DeviceInfo(int sdkType, HealthSettingInfo healthSettingInfo, boolean mandatoryUpgrade, int expandMode) {
        this.sdkType = sdkType;
        this.healthSettingInfo = healthSettingInfo;
        this.mandatoryUpgrade = mandatoryUpgrade;
        this.expandMode = expandMode;
    }

    public int getSdkType() { return sdkType; }
    public HealthSettingInfo getHealthSettingInfo() { return healthSettingInfo; }
    public boolean isMandatoryUpgrade() { return mandatoryUpgrade; }
    public int getExpandMode() { return expandMode; }
}

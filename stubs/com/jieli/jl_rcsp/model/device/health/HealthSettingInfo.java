// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.model.device.health;

/**
 * The watch's health settings; only the sedentary reminder carries values here, the other
 * settings are not read from any watch and stay null.
 */
public class HealthSettingInfo {
    private final SedentaryReminder sedentaryReminder = new SedentaryReminder();

    public SedentaryReminder getSedentaryReminder() { return sedentaryReminder; }
    public Object getSensorInfo() { return null; }
    public Object getUserInfo() { return null; }
    public Object getDisconnectReminder() { return null; }
    public Object getLiftWristDetection() { return null; }
    public Object getFallDetection() { return null; }
    public Object getHeartRateMeasure() { return null; }
    public Object getSleepDetection() { return null; }
    public Object getExerciseHeartRateReminder() { return null; }
    public Object getAutomaticPressureDetection() { return null; }

    public static class SedentaryReminder {
        private int startHour;
        private int startMin;
        private int endHour;
        private int endMin;

        public int getStartHour() { return startHour; }
        public int getStartMin() { return startMin; }
        public int getEndHour() { return endHour; }
        public int getEndMin() { return endMin; }
    }
}

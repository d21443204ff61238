// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.model.device;

public class AlarmBean {
    private int bellCluster;
    private String bellName;
    private byte bellType;
    private byte devIndex;
    private byte hour;
    private byte index;
    private byte min;
    private String name;
    private boolean open;
    private byte repeatMode;
    private String reserved;
    private int version;

    public int getBellCluster() { return bellCluster; }
    public void setBellCluster(int v) { bellCluster = v; }
    public String getBellName() { return bellName; }
    public void setBellName(String v) { bellName = v; }
    public byte getBellType() { return bellType; }
    public void setBellType(byte v) { bellType = v; }
    public byte getDevIndex() { return devIndex; }
    public void setDevIndex(byte v) { devIndex = v; }
    public byte getHour() { return hour; }
    public void setHour(byte v) { hour = v; }
    public byte getIndex() { return index; }
    public void setIndex(byte v) { index = v; }
    public byte getMin() { return min; }
    public void setMin(byte v) { min = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean v) { open = v; }
    public byte getRepeatMode() { return repeatMode; }
    public void setRepeatMode(byte v) { repeatMode = v; }
    public String getReserved() { return reserved; }
    public void setReserved(String v) { reserved = v; }
    public int getVersion() { return version; }
    public void setVersion(int v) { version = v; }
}

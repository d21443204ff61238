// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse); no device card is online here.
package com.jieli.jl_filebrowse.bean;

public class FileStruct {
    private String name;
    private boolean file;
    private int cluster;
    private byte devIndex;

    public String getName() { return name; }
    public boolean isFile() { return file; }
    public int getCluster() { return cluster; }
    public byte getDevIndex() { return devIndex; }
}

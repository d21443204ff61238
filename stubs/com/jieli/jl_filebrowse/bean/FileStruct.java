// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse): one entry of a folder on the watch's card.
package com.jieli.jl_filebrowse.bean;

public class FileStruct {
    private String name;
    private boolean file;
    private int cluster;
    private byte devIndex;

    public FileStruct(String name, boolean file, int cluster, byte devIndex) {
        this.name = name;
        this.file = file;
        this.cluster = cluster;
        this.devIndex = devIndex;
    }

    public String getName() { return name; }
    public boolean isFile() { return file; }
    public int getCluster() { return cluster; }
    public byte getDevIndex() { return devIndex; }
}

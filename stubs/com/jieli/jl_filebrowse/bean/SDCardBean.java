// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse); no device card is online here.
package com.jieli.jl_filebrowse.bean;

public class SDCardBean {
    private int index;
    private int devHandler;

    public int getIndex() { return index; }
    public int getDevHandler() { return devHandler; }
}

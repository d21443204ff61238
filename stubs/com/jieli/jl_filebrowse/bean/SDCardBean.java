// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse): a storage device of the watch, by its index and handle.
package com.jieli.jl_filebrowse.bean;

public class SDCardBean {
    private int index;
    private int devHandler;

    public SDCardBean() {
    }

    public SDCardBean(int index, int devHandler) {
        this.index = index;
        this.devHandler = devHandler;
    }

    public int getIndex() { return index; }
    public int getDevHandler() { return devHandler; }
}

// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse): a folder of the watch's card with the entries read so far.
package com.jieli.jl_filebrowse.bean;

import java.util.ArrayList;
import java.util.List;

public class Folder {
    private final FileStruct fileStruct;
    private final Folder parent;
    private final int level;
    private final List<FileStruct> childFileStructs = new ArrayList<>();
    private boolean loadFinished;

    public Folder(FileStruct fileStruct, Folder parent, int level) {
        this.fileStruct = fileStruct;
        this.parent = parent;
        this.level = level;
    }

    public String getName() { return fileStruct.getName(); }
    public FileStruct getFileStruct() { return fileStruct; }
    public Folder getParent() { return parent; }
    public int getLevel() { return level; }
    public List<FileStruct> getChildFileStructs() { return childFileStructs; }
    public boolean isLoadFinished(boolean includeMore) { return loadFinished; }
    public void setLoadFinished(boolean loadFinished) { this.loadFinished = loadFinished; }
}

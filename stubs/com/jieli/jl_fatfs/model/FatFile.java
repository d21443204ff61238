// Stand-in for the JieLi FAT file-system SDK (com.jieli.jl_fatfs).
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String name;
    private final String path;

    public FatFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() { return name; }
    public String getPath() { return path; }

    @Override
    public String toString() { return "FatFile{" + path + "}"; }
}

// Stand-in for the JieLi watch SDK (not the real library): a file on the watch's FAT file system.
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String path, name;
    private final boolean file;

    public FatFile(String path, String name, boolean file) {
        this.path = path;
        this.name = name;
        this.file = file;
    }

    public String getPath() { return path; }
    public String getName() { return name; }
    public boolean isFile() { return file; }
}

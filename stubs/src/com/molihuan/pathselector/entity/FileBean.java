// Stand-in for molihuan's PathSelector FileBean (see PathSelector for why a stand-in): one file or
// folder of the selector's list.
package com.molihuan.pathselector.entity;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable {
    private String path;
    private String name;
    private Boolean dir;
    private String fileExtension;
    private Long size;
    private Long modifyTime;
    private Boolean boxChecked = false;

    public FileBean() {
    }

    public FileBean(File file) {
        path = file.getAbsolutePath();
        name = file.getName();
        dir = file.isDirectory();
        size = dir ? 0L : file.length();
        modifyTime = file.lastModified();
        int dot = name.lastIndexOf('.');
        fileExtension = dir || dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public Boolean isDir() {
        return dir;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public Long getSize() {
        return size;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Boolean getBoxChecked() {
        return boxChecked;
    }

    public FileBean setBoxChecked(Boolean checked) {
        boxChecked = checked;
        return this;
    }

    @Override
    public String toString() {
        return path;
    }
}

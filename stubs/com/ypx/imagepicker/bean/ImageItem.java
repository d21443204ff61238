// Stand-in for ypx ImagePicker (JitPack only, not served): one picked image or video.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String cropUrl;
    public String videoImageUri;

    public String getPath() { return path; }
    public String getCropUrl() { return cropUrl; }
    public String getVideoImageUri() { return videoImageUri; }
}

package com.valrenor.freefit.module.me.syncmusic;

import android.net.Uri;

import com.nanchen.wavesidebar.Trans2PinYinUtil;

/**
 * A song offered for transfer to the watch: a local MediaStore entry (uri, path in url, size) or a
 * server song (url, and uri once downloaded).
 */
public class Music {
    private String title;
    private long size;
    private String url;
    private Uri uri;
    private int download;
    private boolean isSelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** Upper-case first letter of the title's pinyin, or "#". */
    public String getIndex() {
        String pinyin = title == null ? "" : Trans2PinYinUtil.trans2PinYin(title);
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        String first = pinyin.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}

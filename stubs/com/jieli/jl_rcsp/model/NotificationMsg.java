// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): a notice pushed to the watch.
package com.jieli.jl_rcsp.model;

public class NotificationMsg {
    private String appName;
    private int flag;
    private String content;
    private String title;
    private long time;
    private int op;

    public NotificationMsg setAppName(String appName) { this.appName = appName; return this; }
    public NotificationMsg setFlag(int flag) { this.flag = flag; return this; }
    public NotificationMsg setContent(String content) { this.content = content; return this; }
    public NotificationMsg setTitle(String title) { this.title = title; return this; }
    public NotificationMsg setTime(long time) { this.time = time; return this; }
    public NotificationMsg setOp(int op) { this.op = op; return this; }

    /** The notice as the watch keeps it: app, flag, title, content, time and op, tab-separated. */
    @Override
    public String toString() { return appName + "\t" + flag + "\t" + title + "\t" + content + "\t" + time + "\t" + op; }
}

// Stands in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: a message to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
}

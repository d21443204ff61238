/*
 * Wraps the Tencent QQ SDK so an activity can share to QQ friends or to Qzone with a single call.
 * The three-argument constructor binds an app id and an activity into a Tencent instance. Each
 * share method then packs its arguments into a Bundle under fixed SDK keys and passes it to
 * shareToQQ along with a listener. The hosting activity must forward its onActivityResult here so
 * the SDK can hand the outcome to qqShareListener. Each Qzone variant differs from its friend
 * variant only by the extra cflag entry.
 */
package com.teltatec.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

@Suppress("NAME_SHADOWING", "DEPRECATION")
class QQShareUtils {

    /**
     * 默认的QQ分享类型（图文消息）
     */
    private val shareType = 1

    /**
     * Stays null when the no-argument constructor is used; every share call goes through ?. so it
     * then silently does nothing.
     */
    private var mTencent: Tencent? = null
    /**
     * Serves as the launch context for shareToQQ and as the Toast context when an error is
     * reported.
     */
    private var mActivity: Activity? = null

    /**
     * Default listener, used when a share method gets a null listener, by both local-image
     * methods, and by onActivityResult. It is a var, and onActivityResult reads it at call time,
     * so a replacement also receives returned results.
     */
    var qqShareListener: IUiListener = object : IUiListener {
        override fun onCancel() {

        }

        override fun onComplete(response: Any?) {

        }

        override fun onError(e: UiError?) {
            // Only errors give the user feedback; cancel, completion and warnings are ignored.
            Toast.makeText(mActivity, "分享失败!", Toast.LENGTH_SHORT).show()
        }

        override fun onWarning(warningCode: Int) {

        }

    }

    constructor()

    /**
     * Only this constructor creates the Tencent instance, so sharing does something only after it
     * has been used.
     */
    constructor(
        appId: String?,
        mActivity: Activity?,
    ) : this() {
        this.mActivity = mActivity
        this.mTencent = Tencent.createInstance(appId, mActivity)
        // Called statically on Tencent, so the flag is set for the class as a whole rather than
        // for this instance.
        Tencent.setIsPermissionGranted(true)
    }

    /**
     * Call this from the hosting activity's own onActivityResult. Results with any other request
     * code are ignored. A listener passed to a share method is not used here; returned data always
     * goes to qqShareListener.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ分享返回的结果交给分享回调处理
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
        }
    }

    /**
     * QQ分享-分享给好友
     * @param title     分享标题
     * @param summary The content to share
     * @param targetUrl 要分享的网页路径
     * @param imageUrl  要分享的图片路径
     */
    fun setFriendShare(
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?,
        iUiListener: IUiListener?
    ) {
        // The four strings go in unchanged; Bundle.putString also stores null values, so missing
        // fields are passed on as null.
        val params = Bundle()
        params.putInt(
            "req_type",
            shareType
        )    // 标识该消息的类型为图文消息
        params.putString("title", title) // 要分享的标题
        params.putString("summary", summary) // 消息摘要
        params.putString("targetUrl", targetUrl) // 这条分享消息被好友点击后的跳转URL。
        params.putString(
            "imageUrl",
            imageUrl
        ) // 分享图片的URL或者本地路径。
        // A caller-supplied listener takes precedence over qqShareListener for this one share.
        if (iUiListener == null)
            mTencent?.shareToQQ(mActivity, params, qqShareListener)
        else
            mTencent?.shareToQQ(mActivity, params, iUiListener)
    }

    /**
     * QQ分享-分享到空间
     * @param title     分享标题
     * @param summary The content to share
     * @param targetUrl 要分享的网页路径
     * @param imageUrl  要分享的图片路径
     */
    fun setQzoneShare(
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?,
        iUiListener: IUiListener?
    ) {
        // Builds the same Bundle as setFriendShare; the cflag entry added below is the only
        // difference.
        val params = Bundle()
        params.putInt(
            "req_type",
            shareType
        )    // 标识该消息的类型为图文消息
        params.putString("title", title) // 要分享的标题
        params.putString("summary", summary) // 消息摘要
        params.putString("targetUrl", targetUrl) // 这条分享消息被好友点击后的跳转URL。
        params.putString(
            "imageUrl",
            imageUrl
        ) // 分享图片的URL或者本地路径。

        // 分享额外选项：分享到QQ空间
        params.putInt("cflag", 1)
        if (iUiListener == null)
            mTencent?.shareToQQ(mActivity, params, qqShareListener)
        else
            mTencent?.shareToQQ(mActivity, params, iUiListener)
    }

    /**
     * QQ分享-分享音频给好友
     * @param title     分享标题
     * @param summary The content to share
     * @param targetUrl 要分享的网页路径
     * @param imageUrl  要分享的图片路径
     * @param audioUrl 音频的URL
     */
    fun setFriendShareWithAudio(
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?,
        audioUrl: String?,
        iUiListener: IUiListener?
    ) {
        val params = Bundle()
        params.putInt(
            "req_type",
            2
        )    // 标识该消息的类型为音频消息
        params.putString("title", title) // 要分享的标题
        params.putString("summary", summary) // 消息摘要
        params.putString("targetUrl", targetUrl) // 这条分享消息被好友点击后的跳转URL。
        // Beyond the picture-and-text keys, this adds only audio_url, and req_type changes from
        // shareType to the literal 2.
        params.putString("audio_url", audioUrl) // 音频分享
        params.putString(
            "imageUrl",
            imageUrl
        ) // 分享图片的URL或者本地路径。
        if (iUiListener == null)
            mTencent?.shareToQQ(mActivity, params, qqShareListener)
        else
            mTencent?.shareToQQ(mActivity, params, iUiListener)
    }

    /**
     * QQ分享-分享音频到空间
     * @param title     分享标题
     * @param summary The content to share
     * @param targetUrl 要分享的网页路径
     * @param imageUrl  要分享的图片路径
     * @param audioUrl 音频的URL
     */
    fun setQzoneShareWithAudio(
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?,
        audioUrl: String?,
        iUiListener: IUiListener?
    ) {
        // Mirrors setFriendShareWithAudio, plus the cflag entry.
        val params = Bundle()
        params.putInt(
            "req_type",
            2
        )    // 标识该消息的类型为音频消息
        params.putString("title", title) // 要分享的标题
        params.putString("summary", summary) // 消息摘要
        params.putString("targetUrl", targetUrl) // 这条分享消息被好友点击后的跳转URL。
        params.putString("audio_url", audioUrl) // 音频分享
        params.putString(
            "imageUrl",
            imageUrl
        ) // 分享图片的URL或者本地路径。

        // 分享额外选项：分享到QQ空间
        params.putInt("cflag", 1)
        if (iUiListener == null)
            mTencent?.shareToQQ(mActivity, params, qqShareListener)
        else
            mTencent?.shareToQQ(mActivity, params, iUiListener)
    }

    /**
     * QQ分享-分享本地图片给好友
     *
     * @param imageUrl  要分享的图片路径
     */
    fun setFriendShareWithLocalImage(imageUrl: String?) {
        // Only the local path is sent, under imageLocalUrl instead of imageUrl, with no title,
        // summary or link.
        val params = Bundle()
        // The req_type here is a literal, not the shareType field used by the picture-and-text
        // methods.
        params.putInt("req_type", 5)
        params.putString(
            "imageLocalUrl",
            imageUrl
        )
        // There is no listener parameter, so results always go to qqShareListener.
        mTencent?.shareToQQ(mActivity, params, qqShareListener)
    }

    /**
     * QQ分享-分享本地图片给空间
     *
     * @param imageUrl  要分享的图片路径
     */
    fun setQzoneShareWithLocalImage(imageUrl: String?) {
        // Same request as setFriendShareWithLocalImage, with cflag added.
        val params = Bundle()
        params.putInt("req_type", 5)
        params.putString(
            "imageLocalUrl",
            imageUrl
        )

        // 分享额外选项：分享到QQ空间
        params.putInt("cflag", 1)
        mTencent?.shareToQQ(mActivity, params, qqShareListener)
    }
}

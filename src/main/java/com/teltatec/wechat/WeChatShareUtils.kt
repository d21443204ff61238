/*
 * Wraps the WeChat Open SDK so an activity can send webpages, videos, music, images and
 * mini-program cards, or start a login. The three-argument constructor creates the IWXAPI for an
 * app id and records the activity and the target scene. Every share method builds a media object,
 * wraps it in a WXMediaMessage and sends a SendMessageToWX.Req. That request takes its scene from
 * mTargetScene, except for mini-program shares, which use FRIENDS_CIRCLE. Methods that take a
 * resource id decode it through the activity's resources. All of them except setPictureShare then
 * shrink it to a THUMB_SIZE square thumbnail.
 */
package com.teltatec.wechat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatShareUtils {

    /**
     * Stays null with the no-argument constructor; sends are then skipped through ?., and
     * isInstallWeChat returns null.
     */
    private var api: IWXAPI? = null
    /**
     * Methods that decode a resource or read the intent dereference it with !!, so they need the
     * three-argument constructor.
     */
    private var mActivity: Activity? = null
    /**
     * Copied into req.scene by every share except the mini-program one; it defaults to 0, the same
     * value as FRIENDS.
     */
    private var mTargetScene: Int = 0

    constructor()

    // type: 分享的目标场景
    constructor(
        appId: String?,
        activity: Activity?,
        type: Int
    ) {
        this.mActivity = activity
        this.mTargetScene = type
        api = WXAPIFactory.createWXAPI(mActivity, appId)
    }

    /**
     * Lets one instance switch scene between shares; only requests built after the call see the
     * new value.
     */
    fun setmTargetScene(mTargetScene: Int) {
        this.mTargetScene = mTargetScene
    }

    // 分享网页链接
    fun setHttpShare(webUrl: String?, title: String?, description: String?, picture: Int) {
        // 初始化一个 WXWebpageObject 对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webUrl // 填写网页的 Url
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        var thumb = BitmapFactory.decodeResource(mActivity!!.resources, picture)
        // Scales to a 150x150 square without keeping the aspect ratio, so a 300x200 drawable also
        // becomes 150x150.
        val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        // createScaledBitmap returns the source itself when no resize is needed. Recycling it then
        // would destroy the thumbnail still in use, hence the identity check.
        if (thumbBmp !== thumb) thumb!!.recycle()
        msg.thumbData = Tools.bmpToByteArray(thumbBmp, true) // 设置缩略图
        // 构造一个 Req
        val req = SendMessageToWX.Req()
        // Tags the request with its kind followed by the send time in milliseconds.
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = mTargetScene
        api?.sendReq(req)
    }

    // 分享视频链接
    fun setVideoShare(videoUrl: String?, title: String?, description: String?, picture: Int) {
        // 初始化一个WXVideoObject，填写url
        val video = WXVideoObject()
        video.videoUrl = videoUrl // 填写视频的 Url

        // 用 WXVideoObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(video)
        msg.title = title
        msg.description = description
        // Same thumbnail steps as in setHttpShare.
        var thumb = BitmapFactory.decodeResource(mActivity!!.resources, picture)
        val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        if (thumbBmp !== thumb) thumb!!.recycle()
        msg.thumbData = Tools.bmpToByteArray(thumbBmp, true) // 设置缩略图
        // 构造一个 Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("video")
        req.message = msg
        req.scene = mTargetScene
        api?.sendReq(req)
    }

    // 分享音乐链接
    fun setMusicShare(musicUrl: String?, title: String?, description: String?) {
        // 初始化一个 WXMusicObject，填写url
        val music = WXMusicObject()
        music.musicUrl = musicUrl

        // 用 WXMusicObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = music
        msg.title = title
        msg.description = description

        // 构造一个 Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("music")
        req.message = msg
        req.scene = mTargetScene
        api?.sendReq(req)
    }

    // 分享图片
    fun setPictureShare(picture: Int) {
        // The decoded bitmap goes into WXImageObject whole, without scaling.
        var bmp = BitmapFactory.decodeResource(mActivity!!.resources, picture)

        // 初始化 WXImageObject 和 WXMediaMessage 对象
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = mTargetScene
        api?.sendReq(req)
    }

    // 分享 Bitmap 图片
    fun setPictureShare(shareBmp: Bitmap) {
        // 初始化 WXImageObject 和 WXMediaMessage 对象
        val imgObj = WXImageObject(shareBmp)
        // The caller supplies the bitmap, so neither resource decoding nor the activity is needed.
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = mTargetScene
        api?.sendReq(req)
    }

    //小程序
    fun setWXMiniProgramObjectShare(
        webpageUrl: String?, // 网页链接
        userName: String?, // 小程序原始id
        path: String?, // 小程序页面路径
        title: String?,
        description: String?,
        picture: Int
    ) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = webpageUrl // 网页链接
        miniProgramObj.userName = userName // 小程序原始id
        miniProgramObj.path = path //小程序页面路径

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title
        msg.description = description // 小程序消息desc
        var thumb = BitmapFactory.decodeResource(mActivity!!.resources, picture)
        val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        if (thumbBmp !== thumb) thumb!!.recycle()
        msg.thumbData = Tools.bmpToByteArray(thumbBmp, true) // 小程序消息封面图片

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // The scene is fixed here, so mTargetScene and setmTargetScene have no effect on
        // mini-program shares.
        req.scene = FRIENDS_CIRCLE // 朋友圈
        api?.sendReq(req)
    }

    // 微信登录
    fun weiChatLogin(iWXAPIEventHandler: IWXAPIEventHandler?) {
        // Asks for the snsapi_userinfo scope and sends the fixed string none as state.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        api?.sendReq(req)
        // Right after sending, passes the activity's current intent and the handler to
        // handleIntent; this needs the three-argument constructor because of the !!.
        api?.handleIntent(mActivity!!.intent, iWXAPIEventHandler)
    }

    // 判断微信是否安装
    fun isInstallWeChat(): Boolean? {
        // Returns null rather than false when no API was created.
        return api?.isWXAppInstalled // 判断 用户是否已经安装微信客户端
    }

    /**
     * 构建Transaction 字符串
     *
     * 用于唯一标识一个请求
     *
     * @param type 微信类型
     * @return transaction
     */
    private fun buildTransaction(type: String?): String? {
        // For example, type img at millis 123456 gives img123456, while a null type gives just the
        // digits.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    companion object {

        /**
         * Edge length in pixels of the square thumbnails built by setHttpShare, setVideoShare and
         * setWXMiniProgramObjectShare.
         */
        private const val THUMB_SIZE = 150
        /**
         * 微信好友
         */
        const val FRIENDS = 0

        /**
         * 微信朋友圈
         */
        const val FRIENDS_CIRCLE = 1

        /**
         * 微信收藏
         */
        const val FAVORITE = 2
    }
}

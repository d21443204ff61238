/*
 * Callback contract a caller implements to follow a drawing session: connection changes, a start
 * notice with the message id, subscription info, text and image results, and one failure path
 * shared by all requests.
 */
package zw.lsd.oke.draw

import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.error.DrawError
import zw.lsd.oke.data.resp.draw.DrawImageResult
import zw.lsd.oke.data.resp.draw.DrawTextResult

interface DrawListener {
    /** 连接成功*/
    fun onConnected()
    /**连接断开*/
    fun onDisConnected()
    /**所有接口报错时，返回的错误*/
    fun onFailure(drawError: DrawError)


    /**发送请求后回调，参数为本次请求携带的 messageId*/
    fun onStart(messageId: String)

    /**订阅信息*/
    fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo)
    /**文本结果返回*/
    fun onReceiveText(textResult: DrawTextResult)
    /**图片接口返回*/
    fun onReceiveData(imageResult: DrawImageResult)

}

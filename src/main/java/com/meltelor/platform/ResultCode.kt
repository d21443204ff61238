package com.meltelor.platform

/**
 * Constants from every group share one Int space and are currently all distinct, so each value
 * maps back to a single constant. The 400/401 and 4000-6000 codes sit outside the 10000-series.
 */
internal object ResultCode {
    /** 文件地址非法 */
    const val INVALID_FILE_PATH: Int = 624

    /** 翻译文本超过字符限制 */
    const val MAX_LENGTH_LIMIT: Int = 625

    /** MAC地址非法 */
    const val INVALID_MAC_ADDRESS: Int = 626

    /** USER_ID非法 */
    const val INVALID_USER_ID: Int = 627

    /** 蓝牙连接权限检测是否拥有权限 */
    const val CHECK_BLUETOOTH_CONNECT_PERMISSION: Int = 628

    //------------- 业务错误码 ---------------
    /** 操作成功 */
    const val SUCCESS: Int = 0

    /** 操作失败 */
    const val FAIL: Int = 10000

    /** 设备已经连接 */
    const val IS_CONNECTED: Int = 10001

    /** 设备未连接 */
    const val NOT_CONNECT: Int = 10002

    //------------- 语音识别错误码 ---------------
    /** 停止录音 */
    const val STOP_RECORD: Int = 1000

    /** 识别失败 */
    const val RECOGNIZE_FAIL: Int = 10010

    /** 创建录音文件失败 */
    const val RECORDING_CREATE_FAIL: Int = 10011

    /** 正在识别中 */
    const val IS_RECOGNIZING: Int = 10012

    /**  播放错误码 */
    const val PLAY_ERROR: Int = 10013

    //------------- 服务器错误码 ---------------
    /** 非法参数 */
    const val ILLEGAL_PARAMETER: Int = 10014

    /** 无效语音文件 */
    const val INVALID_AUDIO_FILE: Int = 10015

    /** Token 过期 */
    const val TOKEN_EXPIRED: Int = 400 // Token 过期
    const val LOGIN_EXPIRED: Int = 401 // 用户未登录

    /** 网络错误  */
    const val NET_ERROR: Int = 4000

    /** JSON异常  */
    const val JSON_ERROR: Int = 5000

    /** 其它异常  */
    const val OTHER_ERROR: Int = 6000
}

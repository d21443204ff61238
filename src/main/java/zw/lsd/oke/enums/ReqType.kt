/*
 * Request kinds with integer codes 1 to 3, text through stop-and-submit.
 */
package zw.lsd.oke.enums

enum class ReqType(val value: Int) {

    /**
     * 文本
     */
    TEXT(1),

    /**
     * 文件
     */
    FILE(2),

    /**
     * 停止并提交
     */
    STOP_AND_SUBMIT(3)

}

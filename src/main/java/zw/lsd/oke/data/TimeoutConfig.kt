/*
 * Three mutable timeouts that callers may adjust, each defaulting to 60.
 */
package zw.lsd.oke.data

data class TimeoutConfig(
    var connectTimeout: Long = 60, // 连接超时时间
    var readTimeout: Long = 60, // 读取超时时间
    var writeTimeout: Long = 60, // 写入超时时间
)

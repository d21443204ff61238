/*
 * Validates email and mobile-number strings against whole-string regular expressions.
 */
package app.device

/** 校验相关工具类 */
object ValidationUtils {

    /** 是否邮箱格式 */
    fun isValidEmail(email: String): Boolean {
        return "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$".toRegex().matches(email)
    }

    /** 判断手机号是否合法 */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Requires exactly 11 digits: a leading 1, then 3–9, then nine more.
        return "^1[3-9]\\d{9}$".toRegex().matches(phoneNumber)
    }
}

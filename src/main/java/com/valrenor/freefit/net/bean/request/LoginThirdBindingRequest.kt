package com.valrenor.freefit.net.bean.request

// 绑定第三方登录
data class LoginThirdBindingRequest(
    val thirdId: String,
    val accountType: String,
    val validateParam: String,
    val validateCode: String,
    val projectId: String
)

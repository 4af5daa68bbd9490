package com.dalnevia.cmldy.analytics

/**
 * 描述：自定义事件key
 * PS：布尔值上传时请使用 “_True” 拼接成字符串
 */
object EventKey {
    // 首页相机图标点击 事件
    const val PAGE_TO_ADDRESS_PREFIX = "page_to_address_prefix"

    // 首页点击 选择地址 标题时 事件
    const val PAGE_TO_ADDRESS = "page_to_address"

    // 首页点击下方 生成报告 按钮时 事件
    const val PAGE_TO_REPORT = "page_to_report"

    // 项目页 点击 生成报告 按钮时 事件
    const val PAY_FOR_REPORT = "pay_for_report"

    // 项目页领取报告挂件时 事件
    const val PAY_FOR_PENDANT = "pay_for_pendant"

    // 项目页 点击 立即使用 按钮时 事件
    const val PAY_FOR_FREE = "pay_for_free"

    // 挂件核销浮窗 领取 按钮点击 事件 如果领取页面是 隐藏会员
    const val VIP_FORM_PENDANT = "vip_form_pendant"

    // 创建项目选择录入方式 点击相片 事件
    const val PHOTO = "photo"

    // 创建项目选择录入方式 点击视频 事件
    const val VIDEO = "video"

    // 创建项目选择录入方式 点击突发 事件
    const val BURST = "burst"

}

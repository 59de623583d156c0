package com.dormenex.util;

/**
 * 校验工具
 */
public class BaseUtils {

    // 大陆手机号: 1开头, 第二位3-9, 共11位
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    // 注册页使用, 规则同 isMobile
    public static boolean isMobiles(String phone) {
        return isMobile(phone);
    }
}

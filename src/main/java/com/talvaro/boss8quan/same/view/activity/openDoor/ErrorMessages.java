/*
 * Turns numeric error codes into Chinese messages for display, with one lookup for door-lock
 * operations and one for Wi-Fi or gateway setup. Each method is a single switch that falls back to
 * an empty string for any code it does not list. The two code sets overlap, so the caller has to
 * know which kind of operation produced the code before choosing the method.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

public class ErrorMessages {
    /**
     * 获取锁操作错误信息
     */
    public static String getLockErrorMessage(int errorCode) {
        // The empty starting value is also what the default branch returns, so an unlisted code
        // yields "" rather than null. Callers can test for emptiness to decide whether to show
        // their own text.
        String content = "";
        // The cases are not in numeric order, but a switch matches by value, so order has no
        // effect. For example, 1280 returns "非法的应用" even though it sits between 5 and 6.
        switch (errorCode) {
            case -1:
                content = "操作失败";
                break;
            case 1:
                content = "CRC错误";
                break;
            case 2:
                content = "非管理员,无权限";
                break;
            case 3:
                content = "管理员密码错误";
                break;
            case 5:
                content = "门锁处于设置模式";
                break;
            // Codes from 1024 upward mix with the small codes in this switch, so adding a new case
            // needs a check that its value is not already used, since a duplicate label will not
            // compile.
            case 1280:
                content = "非法的应用";
                break;
            case 6:
                content = "门锁未配置管理员";
                break;
            case 7:
                content = "门锁处于无设置模式";
                break;
            case 8:
                content = "动态码无效";
                break;
            case 10:
                content = "电量不足";
                break;
            case 11:
                content = "初始化键盘密码失败";
                break;
            case 48:
                content = "aes解析失败";
                break;
            case 49:
                content = "key非法,请重设";
                break;
            case 13:
                content = "ekey无效,门锁标志位过低";
                break;
            case 14:
                content = "ekey已过期";
                break;
            case 15:
                content = "密码长度非法";
                break;
            case 16:
                content = "超管密码和删除密码相同";
                break;
            case 17:
                content = "ekey尚未生效";
                break;
            case 18:
                content = "用户未登录";
                break;
            case 19:
                content = "操作失败,未知错误";
                break;
            case 20:
                content = "操作失败,密码已存在";
                break;
            case 21:
                content = "密码不存在或者从未使用过";
                break;
            case 22:
                content = "内存溢出";
                break;
            case 23:
                content = "卡号不存在";
                break;
            case 28:
                content = "门锁已被冻结";
                break;
            case 29:
                content = "非法的供应商字符串";
                break;
            case 30:
                content = "门锁重复锁定";
                break;
            case 31:
                content = "记录不存在";
                break;
            case 32:
                content = "参数非法";
                break;
            case 33:
                content = "停车场锁上可能存在障碍物或者汽车";
                break;
            case 1027:
                content = "参数格式或内容非法";
                break;
            case 1028:
                content = "门锁不支持该操作";
                break;
            case 1029:
                content = "蓝牙被禁用或未初始化";
                break;
            case 1030:
                content = "app已开启蓝牙扫描";
                break;
            case 1031:
                content = "由于app注册未成功因此启动扫描失败";
                break;
            case 1032:
                content = "由于内部错误启动扫描失败";
                break;
            case 1033:
                content = "启动节能模式扫描失败,不支持该功能";
                break;
            case 1040:
                content = "启动扫描失败,硬件资源不足";
                break;
            case 1041:
                content = "添加键盘失败";
                break;
            case 1043:
                content = "设备连接超时";
                break;
            case 1024:
                content = "锁连接超时";
                break;
            case 1025:
                content = "每次只能处理一个请求";
                break;
            case 1042:
                content = "无线键盘未响应";
                break;
            case 26:
                content = "指纹不存在";
                break;
            case 27:
                content = "非法命令";
                break;
            // Anything not listed, including 0, 4, 9, 12, 24 and 25, lands here and gives an empty
            // message.
            default:
                content = "";
                break;
        }
        return content;
    }

    /**
     * 获取wifi错误信息
     */
    public static String getWifiErrorMessage(int errorCode) {
        // The codes here reuse values from getLockErrorMessage with other meanings. For example, 3
        // gives "无效的wifi名称" here but "管理员密码错误" there, so passing a lock code to this method gives
        // the wrong text.
        String content = "";
        switch (errorCode) {
            case 3:
                content = "无效的wifi名称";
                break;
            case 4:
                content = "无效的wifi密码";
                break;
            // 1027 is the one code whose message is nearly the same in both methods, differing
            // only in the last word.
            case 1027:
                content = "参数格式或内容不正确";
                break;
            case 7:
                content = "超时";
                break;
            case 8:
                content = "未找到sim卡";
                break;
            case 9:
                content = "未找到网线";
                break;
            case 1:
                content = "添加失败";
                break;
            case 512:
                content = "配置路由失败";
                break;
            case 513:
                content = "配置服务器失败";
                break;
            case 514:
                content = "配置账户失败";
                break;
            case 515:
                content = "连接断开";
                break;
            case 516:
                content = "请先连接网关";
                break;
            // Unlisted codes, such as 2, 5, 6 or anything above 516, return an empty string, as in
            // the lock lookup.
            default:
                content = "";
                break;

        }
        return content;
    }
}

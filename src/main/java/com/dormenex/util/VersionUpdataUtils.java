/*
 * Compares the server version banben with this app's versionName. Only when the server's version
 * is newer does it show a dialog titled with banben and showing detail, whose confirm button opens
 * url with ACTION_VIEW. All of this happens inside the constructor.
 */
package com.dormenex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 版本更新: 服务器版本比本机新时弹窗提示, 确认后打开下载地址
 */
public class VersionUpdataUtils {

    public VersionUpdataUtils(final Context context, String banben, final String url, String detail) {
        // Stays empty if the package lookup fails, and empty compares as 0, so any server version
        // with a non-zero segment shows the dialog.
        String local = "";
        try {
            local = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (compare(banben, local) <= 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + banben)
                .setMessage(detail)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    // 按 "." 分段逐段比较数字, 返回 >0 表示 a 比 b 新
    private static int compare(String a, String b) {
        // Missing segments count as 0, so "2.0" equals "2", and "1.10" is newer than "1.9" because
        // 10 > 9.
        String[] as = (a == null ? "" : a).split("\\.");
        String[] bs = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? number(as[i]) : 0;
            int y = i < bs.length ? number(bs[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    private static int number(String s) {
        // Non-digits are dropped, so "3-beta" reads as 3 and "rc" as 0; a digit run beyond int
        // range makes parseInt throw NumberFormatException.
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}

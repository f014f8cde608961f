/*
 * Shows a modal prompt telling the user how many points unlock the app and how many they currently
 * hold. It offers either opening the AppConnect offers screen to earn points or closing the
 * prompt.
 */
package com.norvetro.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.waps.AppConnect;

import com.norvetro.yeziZ.data.CacheMain;

/**
 * 弹出积分框
 */
public class PointDialog {
    private Activity mContext;

    public PointDialog(Activity context) {
        mContext = context;
    }

    //花费积分
    public void pointSpendDialog() {
        // The message and the positive button label are built from CacheMain values read at the
        // moment this method runs. setCancelable(false) means the back key cannot dismiss the
        // dialog, so the user must pick one of the two buttons.
        AlertDialog.Builder buy = new AlertDialog.Builder(mContext);
        buy.setMessage("您只需下载1个应用，打开一次，获取积分后，消耗 "
                + String.valueOf(CacheMain.pointSpend) + CacheMain.pointStr + "。\n便永久免费使用(当前积分数:" + CacheMain.pointNum + ")").setCancelable(false)
                .setPositiveButton("获取" + CacheMain.pointStr, new DialogInterface.OnClickListener() {
                    // Opens the AppConnect offers list using this dialog's Activity as both the
                    // lookup context and the host.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 使用自有广告条,显示获取积分专区
                        AppConnect.getInstance(mContext).showOffers(mContext);
                    }

                }).setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancels only the dialog and takes no other action.
                dialog.cancel();
            }
        });
        AlertDialog alert = buy.create();
        alert.show();
    }
}

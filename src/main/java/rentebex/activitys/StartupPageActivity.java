/*
 * Splash screen that gets runtime permissions where needed, waits three seconds, and then makes
 * the start-ad request. After that request it finishes itself and opens AuthenticationActivity.
 * Below API 23 initApp runs at once. Otherwise PermissionHelper either reports that everything is
 * granted, or is asked to apply permissions, and its listener calls initApp when done. Activity
 * and permission results are passed on to the helper. The Handler that posts the delayed step is
 * cleared in onDestroy.
 */
package rentebex.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.game.plugin.protocol;

import utils.gamebox.req.ProtocolBase;

import rentebex.baseframe.kengsdk.R;
import rentebex.handler.PermissionHelper;
import rentebex.handler.StartAdHandler;
import rentebex.listeners.CommonCallListener;
import rentebex.utils.KSDK;
import rentebex.utils.SharedObject;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

/**
 * 启动页
 */

public class StartupPageActivity extends KengBaseActivity {
    PermissionHelper myPermission;
    /**
     * Used only to post the delayed ad step; onDestroy removes everything pending on it.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        protocol.r(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentebex_start_vertical);
        Utils.init(this);
        hideBottomUIMenu();

        // Before Marshmallow permissions are granted at install time, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.initApp();
        } else {
            ZLog.log("请求获取权限！");
            myPermission = new PermissionHelper(this);
            myPermission.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
                @Override
                public void onAfterApplyAllPermission() {
                    ZLog.log("权限已应用！");
                    initApp();
                }
            });
            // The listener covers only the asynchronous request path; if everything is already
            // granted, initApp is called here directly.
            if (myPermission.isAllRequestedPermissionGranted()) {
                ZLog.log("已获得基本权限！");
                this.initApp();
            } else {
                ZLog.log("正在申请基本权限！");
                myPermission.applyPermissions();
            }
        }
        // Runs whichever permission branch was taken, so every creation of the splash resets the
        // stored notice flag to "unclick".
        SharedObject.updateKey("k_click_Notice","unclick");
    }

    public void initApp() {
        ZLog.log("initApp");
        checkPermiss();
        // The 3000 ms delay keeps the splash layout on screen for three seconds before the ad
        // step; if the activity is destroyed first, onDestroy drops this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZLog.log("启动页关闭");
                showStartAd();
            }
        }, 3000);
    }

    /**
     * 检查权限配置（仅调试模式）
     */
    private void checkPermiss() {
        // Only in debug builds: reads the permissions requested by the manifest and logs the
        // package name, or logs that the list could not be read when it is null.
        if (KSDK.isDebug) {
            PackageManager pm = this.getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] packagePermissions = info.requestedPermissions;
                Log.i("name", info.packageName);

                if (packagePermissions != null) {
                    for (int j = 0; j < packagePermissions.length; j++) {
                    }
                } else {
                    ZLog.log("权限配置[无法读取]");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private Boolean check(String permission) {
        // Returns true only when the given permission is currently granted.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }


    /**
     * 开屏广告调起展示
     */
    public void showStartAd() {
        ZLog.log("开屏广告调起展示");

        // Success and error both lead to startIntroductoryPages, so a failed ad never blocks the
        // move to the next page.
        StartAdHandler.getInstance().requestOtherStartAd(new CommonCallListener() {
            @Override
            public void onSuccess() {
                ZLog.log("广告调起展示成功");
                startIntroductoryPages();
            }

            @Override
            public void onError(int msgCode, String msg) {
                ZLog.log("广告调起展示失败，错误代码：" + msgCode + "，错误信息：" + msg);
                startIntroductoryPages();
            }
        });


    }

    /**
     * 授权启动
     */
    public void startIntroductoryPages() {
        finish();
        // finish only marks this activity for closing, so the new activity can still be started
        // from it afterwards. The transition is applied to the Activity from Utils.getContext(),
        // and that cast throws if the context is not an Activity.
        Intent i = new Intent(this, AuthenticationActivity.class);
        startActivity(i);
        ((Activity) Utils.getContext()).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // showStartAd.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myPermission.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the outcome of the request it started, so its
        // onAfterApplyAllPermission listener can run initApp.
        myPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart, on every start of this activity, not only the first.
        ProtocolBase.postRequest(this);
        super.onStart();
    }
}

/*
 * Keeps app-wide state in static fields: on creation the Application stores itself and its
 * context, then starts JPush in debug mode. Activities register and unregister themselves through
 * add and remove, and finishProgram resets both login flags and finishes every registered
 * activity. getApp and getContext return null until onCreate has run.
 */
package com.first.viise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 全局变量
 */
public class MyApplication extends Application {
    /**
     * Only activities that call add themselves are listed, so finishProgram cannot close any
     * others.
     */
    private static List<Activity> mActivityList=new ArrayList<Activity>();
    private static Context mContext;
    private static MyApplication mAppApplication;
    public static boolean isLogin =false;//是否终端登录
    public static boolean isLoginCc =false;//传递过来，是否需要cc自动登录

    @Override
    public void onCreate() {
        super.onCreate();
        mAppApplication=this;
        mContext=getApplicationContext();
        //极光推送初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 添加到list
     * @param activity
     */
    public static void add(Activity activity){
        mActivityList.add(activity);
    }

    /**
     * 从集合移除
     * @param activity
     */
    public static void remove(Activity activity){
        mActivityList.remove(activity);
    }


    /**
     * 结束程序，所有的Activity
     */
    public static void finishProgram(){
        /**
         * 退出所有的Activity
         */
        isLogin=false;//设置非登录状态
        isLoginCc=false;//设置非CC登录状态
        // Finishing does not empty the list; an entry leaves only when remove is called for it.
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }

    /**
     * 隐藏应用，回到手机桌面
     */
    public static void hidenProgram(Context context){
        /** 隐藏应用程序,回到手机桌面 **/
        Intent startMain = new Intent();
        startMain.setAction(Intent.ACTION_MAIN);
        // ACTION_MAIN with CATEGORY_HOME opens the home screen, sending this app to the background
        // without finishing any activity.
        startMain.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(startMain);
    }

    /**
     * 得到MyApplication 对象
     * @return
     */
    public static MyApplication getApp(){
        return mAppApplication;
    }
    /**
     * 得到全局Context
     * @return
     */
    public static Context getContext(){
        return mContext;
    }
    public static int getActivitySize(){
        if (mActivityList==null) {
            return 0;
        }
        return mActivityList.size();
    }

    //整个程序的退出，释放全局Context
    public void destory(){
        // Clears the shared static context, so getContext returns null from here on.
        this.mContext=null;
    }

}

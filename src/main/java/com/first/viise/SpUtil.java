package com.first.viise;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述： SharePreferences加密存储，自动加密解密
 */
public class SpUtil {

    /**
     * 加密密码，存进去之前加密，读取之后解密
     */
    public static final String MASTERPASSWORD = "MASTER_PASSWORD_PLACEHOLDER";
    public static final String SP_NAME = "Mhome_Sp";  //内部SharePrefrence的名称
    private static SpUtil mSpUtil; //单例获取本类实例
    private SharedPreferences mSp; //内部保存数据的SharedPreferences

    /**
     * 构造方法，打开内部SharedPreferences
     */
    public SpUtil(Context context) {
        // Every value lives as a string in this private file, whatever its type.
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 初始化本工具类，之后返回本类对象，保证单例
     *
     * @return 一个本类的实例
     */
    public final static SpUtil getInstance(Context context) {
        // Only the first context passed is used; later calls return that same instance and ignore
        // their argument.
        if (null == mSpUtil) {
            mSpUtil = new SpUtil(context);
        }
        return mSpUtil;
    }

    /**
     * 保存一个数据
     * @param key 数据name
     * @param value 数据
     * @return  true，成功
     */
    public boolean put(String key,Object value){
        SharedPreferences.Editor e=mSp.edit();
        String result=null;
        try {
            // A null value throws here; if encryption fails, result stays null and null is written
            // under the key.
            result= AESUtil.encrypt(MASTERPASSWORD, value.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        e.putString(key, result);//存进去已加密的
        // commit writes synchronously and reports whether the write succeeded.
        return e.commit();
    }
    /**
     * 通过key获取一个数据
     * @param key  name
     * @param defValue 默认值
     * @return 查询到的数据
     */
    public String getString(String key,String defValue){
        String result=mSp.getString(key, defValue);
        //判断是不是默认值
        if (result == null || result.equals(""+defValue)) {
            return result;//是默认值就不用解码
        }
        try {
            // If decryption fails, the still-encrypted text is returned.
            result= AESUtil.decrypt(MASTERPASSWORD, result);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * 通过key获取一个数据
     *
     * @param key          数据Key
     * @param defaultValue 默认值
     * @return 查询到的数据
     */
    public int getInt(String key, int defaultValue){
        // The default is turned into text so a missing key takes the same path, e.g. default 0
        // becomes "0" and parses back to 0. If decryption fails, parsing the encrypted text throws
        // NumberFormatException.
        String value =mSp.getString(key,""+defaultValue);
        if (value.equals(""+defaultValue)) {
            return Integer.parseInt(value);//是默认值就不用解码,直接转换
        }
        try {
            value=AESUtil.decrypt(MASTERPASSWORD, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(value); //从加密的string里面转换成int类型返回
    }
    /**
     * 通过key获取一个数据
     *
     * @param key          数据Key
     * @param defaultValue 默认值
     * @return 查询到的数据
     */
    public long getLong(String key, long defaultValue){
        String value =mSp.getString(key,""+defaultValue);
        if (value.equals(""+defaultValue)) {
            return Long.parseLong(value);//是默认值就不用解密码,直接return
        }
        try {
            value=AESUtil.decrypt(MASTERPASSWORD, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Long.parseLong(value); //从加密的string里面转换成long类型返回
    }

    /**
     * 通过key获取一个数据
     *
     * @param key          数据Key
     * @param defaultValue 默认值
     * @return 查询到的数据
     */
    public float getFloat(String key, float defaultValue){
        // Float text follows Java's form, e.g. default 1.5f becomes "1.5".
        String value = mSp.getString(key,""+defaultValue);
        if (value.equals(""+defaultValue)) {
            return Float.parseFloat(value);//是默认值就不用解码,直接返回
        }
        try {
            value=AESUtil.decrypt(MASTERPASSWORD, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Float.parseFloat(value);//从加密的string类型转换成float类型返回
    }

    /**
     * 通过key获取一个数据
     *
     * @param key          数据Key
     * @param defaultValue 默认值
     * @return 查询到的数据
     */
    public boolean getBoolean(String key, boolean defaultValue){
        String value =mSp.getString(key,""+defaultValue);
        if (value.equals(""+defaultValue)) {
            // parseBoolean gives false for anything but "true" in any case, so a failed decryption
            // yields false instead of throwing.
            return Boolean.parseBoolean(value);//是默认值就不用解多密码，直接返回
        }
        try {
            value=AESUtil.decrypt(MASTERPASSWORD, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.parseBoolean(value);//从加密的string类型转换成boolean返回
    }

    /**
     * 检测key在不在内部SharedPreferences中。
     *
     * @param key
     * @return
     */
    public boolean contains(String key)
    {
        //只是判断系统中是否有这个key
        return mSp.contains(key);
    }


}

/*
 * Produces a stable per-device identifier: getDeviceId first reads a cached value from a hidden
 * file, and only on a miss builds one from the telephony device ID and a network MAC address,
 * falling back to a random UUID. It hashes that with MD5 into lowercase hex and writes the result
 * back to the same file. getDevicesDir picks the file's location at each call, preferring mounted
 * external storage over the app's private files directory, and both readDeviceID and saveDeviceID
 * go through it. getIMEI is a separate public lookup that tries both SIM slots by reflection
 * before falling back to the legacy device ID and ANDROID_ID.
 */
package com.obronex.huakaixy;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Relative path, under the chosen storage root, of the directory holding the cached ID file.
     */
    private static final String CACHE_DEVICES_DIR = "csair-mmp-devices/devices";
    private static final String DEVICES_FILE_NAME = ".DEVICES";

    /**
     * bytesToHex:(将字节数组转换为十六进制字符串)
     *
     * @param: [bytes, isUpper 是否要大写]
     * @result: java.lang.String
     */
    private static String bytesToHex(byte[] bytes, boolean isUpper) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g. byte -1 becomes
            // 255 and prints as ff.
            if (digital < 0) {
                digital += 256;
            }
            // Pads single-digit values so every byte yields exactly two characters, e.g. 10 gives
            // 0a rather than a; a 16-byte MD5 digest thus becomes 32 characters.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        String result = md5str.toString();
        if (isUpper) {
            result = result.toUpperCase();
        } else {
            result = result.toLowerCase();
        }
        return result;
    }

    public static String getDeviceId(Context c) {
        //先从本地缓存取
        String deviceId = readDeviceID(c);
        // A missing or empty cache file counts as a miss; readDeviceID returns null when the file
        // cannot be opened, and stored content is used as is, without trimming.
        if (deviceId == null || "".equals(deviceId)) {
            StringBuffer uniqueInfo = new StringBuffer();
            // Each source sits in its own try so that a failure in one still lets the other
            // contribute.
            try {
                String imei = getIMIEStatus(c);
                Log.e("获取设备IMEI", imei);
                uniqueInfo.append(imei);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String mac = getLocalMac(c);
                // Colons are stripped so only the hex digits feed the hash.
                uniqueInfo.append(mac.replace(":", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String uuid = uniqueInfo.toString();
            // When neither source yielded anything, a random dashless UUID is hashed instead; that
            // ID then stays stable only through the cache file.
            if (uuid == null || uuid.length() <= 0) {
                uuid = UUID.randomUUID().toString().replace("-", "");
            }

            //md5生成唯一标识
            uuid = getMD5(uuid, false);
            if (uuid != null) {
                //把生成的数据保存在文件
                saveDeviceID(uuid, c);
            }
            deviceId = uuid;
        }
        return deviceId;
    }

    /**
     * getDevicesDir:(获取存设备文件)
     *
     * @param: [c]
     * @result: java.io.File
     */
    private static File getDevicesDir(Context c) {
        // Returns the ID file itself, not the directory; the result of mkdirs is ignored, so a
        // failure shows up later as an IOException in the read or write.
        File ret = null;
        // 若存在存储卡则保存至存储卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), CACHE_DEVICES_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            ret = new File(file, DEVICES_FILE_NAME);
        } else {
            File file = new File(c.getFilesDir(), CACHE_DEVICES_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            ret = new File(file, DEVICES_FILE_NAME);
        }
        return ret;
    }

    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getImei(int) is looked up by reflection, so on a platform without it the call throws
            // and control moves to the fallback in the catch.
            Method getImei = telephonyManager.getClass().getMethod("getImei", int.class);
            String imei1 = (String) getImei.invoke(telephonyManager, 0);
            String imei2 = (String) getImei.invoke(telephonyManager, 1);
            if (TextUtils.isEmpty(imei2)) {
                // If slot 1 has no IMEI, slot 0's value is returned even when it is also empty or
                // null.
                return imei1;
            } else {
                if (!TextUtils.isEmpty(imei1)) {
                    // With two IMEIs the lexicographically smaller one wins, so the result does
                    // not depend on slot order; e.g. "456" and "123" give "123".
                    return imei1.compareTo(imei2) <= 0 ? imei1 : imei2;
                }
                return imei2;
            }
        } catch (Exception e) {
            try {
                // Falls back to the legacy device ID, then to ANDROID_ID when that is null or the
                // call throws.
                if (telephonyManager.getDeviceId() != null) {
                    return telephonyManager.getDeviceId();
                } else {
                    return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } catch (Exception e1) {
                return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
    }

    /**
     * getIMIEStatus:(获取imei)
     *
     * @param: [context]
     * @result: java.lang.String
     */
    private static String getIMIEStatus(Context context) {
        // Any exception here propagates to getDeviceId, which catches it.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

    /**
     * getLocalMac:(获取mac地址)
     *
     * @param: [context]
     * @result: java.lang.String
     */
    private static String getLocalMac(Context context) {
        StringBuffer buf = new StringBuffer();
        try {
            NetworkInterface networkInterface = null;
            // Tries eth1 first and wlan0 second; with neither present the result is empty.
            networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits and a colon, e.g. 0x02 0x1A gives
                // 02:1A:, and the trailing colon is removed below.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    /**
     * getMD5:(创建唯一标识)
     *
     * @param: [message, isUpper]
     * @result: java.lang.String
     */
    private static String getMD5(String message, boolean isUpper) {
        // On any failure the empty string is returned, not null.
        String md5str = "";
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //2 将消息变成byte数组
            byte[] input = message.getBytes();
            //3 计算后获得字节数组,这就是那128位了
            byte[] buff = md.digest(input);
            //4 把数组每一字节换成16进制连成md5字符串
            md5str = bytesToHex(buff, isUpper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }

    /**
     * readDeviceID:(读取设备ID)
     *
     * @param: [c]
     * @result: java.lang.String
     */
    private static String readDeviceID(Context c) {
        File file = getDevicesDir(c);
        StringBuffer buffer = new StringBuffer();
        // A missing file raises FileNotFoundException, an IOException, so the result is null and
        // getDeviceId regenerates the ID.
        try (FileInputStream stream = new FileInputStream(file)) {
            InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            BufferedReader input = new BufferedReader(reader);
            int data;
            // Reads one char at a time until read returns -1 at end of stream.
            while ((data = input.read()) > -1) {
                buffer.append((char) data);
            }
            input.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * saveDeviceID:(保存设备ID)
     *
     * @param: [deviceID, c]
     * @result: void
     */
    private static void saveDeviceID(String deviceID, Context c) {
        File file = getDevicesDir(c);
        // The file is truncated and overwritten; on failure the error is only logged, so the ID
        // still reaches the caller but is rebuilt on the next call.
        try (FileOutputStream output = new FileOutputStream(file)) {
            OutputStreamWriter writer = new OutputStreamWriter(output, StandardCharsets.UTF_8);
            writer.write(deviceID);
            // Closing the writer flushes its buffered characters before try-with-resources closes
            // the stream.
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

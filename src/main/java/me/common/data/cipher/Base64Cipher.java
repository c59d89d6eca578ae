/*
 * Layers Base64 over an optional inner Cipher. encrypt runs the inner cipher first and then
 * Base64-encodes; decrypt Base64-decodes first and then runs the inner cipher. The two calls undo
 * each other whenever the inner cipher's pair does.
 */
package me.common.data.cipher;

import android.util.Base64;

/**
 * Description ：{@link Base64}方式解密加密
 */
@SuppressWarnings("unused")
public class Base64Cipher extends Cipher {
    /**
     * 在Base64之外额外使用的密码，可为空
     */
    private Cipher cipher;

    /**
     * With no inner cipher, both directions are plain Base64.
     */
    public Base64Cipher() {

    }

    public Base64Cipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public byte[] decrypt(byte[] data) {
        byte[] decoded = Base64.decode(data, Base64.DEFAULT);
        return cipher != null ? cipher.decrypt(decoded) : decoded;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return Base64.encode(cipher != null ? cipher.encrypt(data) : data, Base64.DEFAULT);
    }

}

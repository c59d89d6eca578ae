/*
 * Direction for turning encrypted bytes back into plain bytes; Cipher joins it with Encrypt.
 */
package me.common.data.cipher;

/**
 * Description ：解密
 */
@SuppressWarnings("WeakerAccess")
public interface Decrypt {
    byte[] decrypt(byte[] d);
}

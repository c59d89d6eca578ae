/*
 * Direction for encryption; Cipher implements both, so one object serves both ways.
 */
package me.common.data.cipher;

/**
 * Description :加密
 *
 */
@SuppressWarnings("WeakerAccess")
public interface Encrypt {
    byte[] encrypt(byte[] d);
}

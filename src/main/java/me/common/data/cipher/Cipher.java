package me.common.data.cipher;

/**
 * Description ：密码算法抽象,可根据需求实现加密和解密
 */
@SuppressWarnings("unused")
public abstract class Cipher implements Encrypt, Decrypt {
}

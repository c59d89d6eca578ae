/*
 * Converts objects to and from bytes through Java serialization, and renders bytes as text bits.
 * byteToObject and objectToByte are inverses for serializable objects. Each closes its object
 * stream in a finally block, even when reading or writing throws, and any exception goes to the
 * caller.
 */
package me.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteUtil {

    /**
     * The result needs a cast by the caller; an empty or malformed array makes the
     * ObjectInputStream constructor or readObject throw.
     */
    public static Object byteToObject(byte[] bytes) throws Exception {
        Object obj = null;
        ObjectInputStream oi = null;
        try {
            // bytearray to object
            ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
            oi = new ObjectInputStream(bi);
            obj = oi.readObject();
        } finally {
            if (oi != null) {
                oi.close();
            }
        }
        return obj;
    }

    public static byte[] objectToByte(Object obj) throws Exception {
        byte[] bytes = null;
        ObjectOutputStream oo = null;
        try {
            // object to bytearray
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            bytes = bo.toByteArray();
        } finally {
            if (oo != null) {
                oo.close();
            }
        }
        return bytes;
    }

    /**
     * Appends to the caller's builder instead of returning a string, writing 8 characters per
     * byte; an empty array appends nothing.
     */
    public static void byteToBit(byte[] data, StringBuilder sb) {
        for (int i = 0; i < data.length * 8; i++) {
            // Shifting left by the bit's position moves it into bit 7, and 0x80 picks it out. For
            // byte 0x05 (00000101) at position 5, 5<<5 gives 0xA0, and masking leaves 0x80, so '1'
            // is appended. Sign extension of negative bytes only touches higher bits, so the mask
            // ignores it.
            int bit = 0x80 & (data[i / 8] << (i % 8));
            sb.append(bit == 0 ? '0' : '1');
        }
    }

    /**
     * Same loop as the builder overload, but it returns a new string.
     */
    public static String byteToBit(byte[] data) {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < data.length * 8; i++) {
            int bit = 0x80 & (data[i / 8] << (i % 8));
            sBuilder.append(bit == 0 ? '0' : '1');
        }
        return sBuilder.toString();
    }
}

/*
 * Decrypts hex-encoded AES/CBC data with a key and IV both cut from the user id, and offers a
 * static encrypt path that pads text with spaces and returns hex. The instance builds its key, IV
 * and Cipher once and reuses them for every decrypt; toHex, fromHex and padToBlock move data
 * between strings and bytes.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public final IvParameterSpec iv;
    public final SecretKeySpec key;
    public Cipher cipher;

    public AesCipher(Context context) {
        // The IV is the user id's first 16 characters and the key its characters 16 to 32; an id
        // under 16 characters makes substring throw here, and one under 32 gives a key shorter
        // than 16 bytes, which cipher init rejects.
        iv = new IvParameterSpec(AppUtils.getUserId(context).substring(0, Math.min(AppUtils.getUserId(context).length(), 16)).getBytes());
        key = new SecretKeySpec(AppUtils.getUserId(context).substring(16, Math.min(AppUtils.getUserId(context).length(), 32)).getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
            // If no provider is found, cipher stays null and decrypt later fails with a wrapped
            // exception.
            e.printStackTrace();
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String str = "";
        for (byte b : bytes) {
            // Masking to 0..255 makes negative bytes print as two digits, e.g. -1 becomes 255,
            // "ff", and 10 becomes "0a".
            int value = b & 255;
            str = value < 16 ? str + "0" + Integer.toHexString(value) : str + Integer.toHexString(value);
        }
        return str;
    }

    public static String encrypt(Context context, String str) throws Exception {
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        }
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(AppUtils.getUserId(context).substring(0, Math.min(AppUtils.getUserId(context).length(), 16)).getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec(AppUtils.getUserId(context).substring(16, Math.min(AppUtils.getUserId(context).length(), 32)).getBytes(), "AES");
            String result = "";
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE; NoPadding needs whole 16-byte blocks, which
                // padToBlock gives for single-byte characters.
                cipher.init(1, secretKeySpec, ivParameterSpec);
                result = toHex(cipher.doFinal(padToBlock(str).getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } catch (Exception outer) {
            throw new Exception("[encrypt] " + outer.getMessage());
        }
    }

    public static byte[] fromHex(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() < 2) {
            return null;
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            // Reads two hex digits per byte, so "0aff" gives {10, -1}; an odd trailing character
            // is ignored and a non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(str.substring(offset, offset + 2), 16);
        }
        return bytes;
    }

    public byte[] decrypt(String str) throws Exception {
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        }
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; re-initialising on each call resets the shared cipher
            // to the stored IV.
            cipher.init(2, key, iv);
            return cipher.doFinal(fromHex(str));
        } catch (Exception e) {
            ErrorLogger.log(e);
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }

    public static String padToBlock(String str) {
        // Always appends 1 to 16 spaces: length 5 gets 11 to reach 16, while length 16 gets a full
        // 16 to reach 32.
        int length = 16 - (str.length() % 16);
        for (int i = 0; i < length; i++) {
            str = str + " ";
        }
        return str;
    }
}

/*
 * Keeps an RSA key pair in the Android KeyStore and uses it to encrypt and decrypt byte arrays of
 * any length; a separate path does DESede with Base64 text, keyed from a built-up string.
 * generateKeyPair creates the key entry. rsaEncrypt reads the entry's public key through
 * getPublicKey2, and rsaDecrypt reads its private key, so an entry must exist before either can
 * work. rsaEncryptLong splits input into chunks that fit one RSA block and joins the encrypted
 * chunks with DELIMITER; rsaDecryptLong splits on that delimiter and decrypts each piece in order.
 * The static mAlias is the shared state that picks the entry every lookup uses.
 */
package tv.everest.codein.util;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import tv.everest.codein.R;

public class CipherUtils {
    /**
     * On API 23 and later, generateKeyPair allows only PKCS#1 padding for encryption, so this
     * transformation must keep using it.
     */
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final int RSA_KEY_SIZE = 2048;
    /**
     * With a 2048-bit key, PKCS#1 v1.5 padding takes 11 bytes of the 256-byte block, so 256 - 11 =
     * 245 is the largest plaintext one RSA call accepts.
     */
    public static final int RSA_MAX_BLOCK_SIZE = 245;
    private static final String DES_ALGORITHM = "DESede";
    public static final String DEFAULT_ALIAS = "finalCodeInKey";
    /**
     * rsaEncryptLong writes this separator between ciphertext blocks and rsaDecryptLong searches
     * for it; getBytes uses the platform default charset, which gives 13 bytes for these ASCII
     * characters.
     */
    public static final byte[] DELIMITER = "#FINALCODEIN#".getBytes();

    /**
     * 用来区别不同的KeyStore实体
     */
    private static String mAlias = null;

    /**
     * Changes the entry for every later lookup, because hasKeyEntry, rsaDecrypt and getPublicKey2
     * all read this one static field.
     */
    public static void setAlias(String alias) {
        CipherUtils.mAlias = alias;
    }

    /**
     * Always resets the alias to DEFAULT_ALIAS first. It then builds a spec for a self-signed
     * certificate with subject CN=<alias> and serial number 10, valid for 30 years from now. Below
     * API 23 it uses KeyPairGeneratorSpec; from 23 on, KeyGenParameterSpec also fixes 2048 bits,
     * SHA-256 and SHA-1 digests, and PKCS#1 padding.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static KeyPair generateKeyPair(Context context)
            throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException {
        // 注意这里我们使用RSA加密
        setAlias(CipherUtils.DEFAULT_ALIAS);
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 30);
        AlgorithmParameterSpec algorithmParameterSpec;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            algorithmParameterSpec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(mAlias)
                    .setSubject(new X500Principal("CN=" + mAlias))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

        }else{
            algorithmParameterSpec = new KeyGenParameterSpec.Builder(mAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
                    .setKeySize(RSA_KEY_SIZE)
                    .setUserAuthenticationRequired(false)
                    .setCertificateSubject(new X500Principal("CN=" + mAlias))
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                    .setCertificateSerialNumber(BigInteger.TEN)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime())
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build();

        }
        // Naming the AndroidKeyStore provider stores the new pair in the device keystore under the
        // alias, which is where rsaDecrypt and getPublicKey2 later look it up.
        KeyPairGenerator keyGenerator  = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        keyGenerator.initialize(algorithmParameterSpec);

        // 生成密匙对
        return keyGenerator.generateKeyPair();
    }

    /**
     * Encrypts one block of at most RSA_MAX_BLOCK_SIZE bytes. If there is no key entry,
     * getPublicKey2 returns null and getEncoded throws a NullPointerException.
     */
    public static byte[] rsaEncrypt(byte[] data) throws Exception{
        PublicKey key;

        // Rebuilds the keystore public key from its X.509 encoding through the default RSA
        // KeyFactory, so the cipher receives a plain public key object.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(getPublicKey2().getEncoded());
        key = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);

        // 获取公匙  密码器
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * Input of up to 245 bytes goes straight to rsaEncrypt with no delimiter. Longer input is
     * encrypted in 245-byte blocks, with DELIMITER before every block except the first. Example:
     * 500 bytes gives blocks of 245, 245 and 10 bytes; with a 2048-bit key each block encrypts to
     * 256 bytes, so the output is 3 × 256 + 2 × 13 = 794 bytes.
     */
    public static byte[] rsaEncryptLong(byte[] data) throws Exception {
        int len = data.length;
        if (len <= RSA_MAX_BLOCK_SIZE) {
            return rsaEncrypt(data);
        }
        int k=0;
        byte[] buf = new byte[RSA_MAX_BLOCK_SIZE];
        List<Byte> result = new ArrayList<Byte>(2048);
        int blockNumber = 0;
        for(int i=0; i<len; i++) {
            buf[k++] = data[i];
            // A block is closed when the buffer is full or when the last input byte has been
            // copied into it.
            if (k == RSA_MAX_BLOCK_SIZE || i == (len - 1)) {
                blockNumber++;
                if (blockNumber!=1) {
                    for (byte b : DELIMITER) {
                        result.add(b);
                    }
                }
                byte[] encryptBuf = rsaEncrypt(buf);
                for(byte b : encryptBuf) {
                    result.add(b);
                }
                if (i == (len - 1)) {
                    buf = null;
                }else {
                    // The next buffer is sized to what remains, capped at 245, so the final block
                    // carries no trailing zero bytes; in the 500-byte example the third buffer is
                    // 10 bytes.
                    int size = Math.min(RSA_MAX_BLOCK_SIZE, len - i - 1);
                    buf = new byte[size];
                }
                k = 0;
            }
        }
        byte[] encryptBuf = new byte[result.size()];
        int r = 0;
        for (byte b : result){
            encryptBuf[r++] = b;
        }
        return encryptBuf;
    }

    /**
     * Decrypts one RSA block with the private key of the current alias, falling back to
     * DEFAULT_ALIAS when no alias is set. It returns null when the alias has no entry or the entry
     * has no private key; other keystore and cipher errors propagate.
     */
    public static byte[] rsaDecrypt(byte[] data) throws Exception{
        // 取得公钥和私钥的匹配的一个密匙 对
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        ///保存在keyStore中的密钥是通过alais来查询的, alais会指定对应的KeyPair
        if (mAlias == null) {
            setAlias(CipherUtils.DEFAULT_ALIAS);
        }
        KeyStore.Entry entry = keyStore.getEntry(mAlias, null);
        if(entry == null){
            return null;
        }
        if(!( entry instanceof KeyStore.PrivateKeyEntry))
            return null;
        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry)entry).getPrivateKey();
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        // 解密的话,当然使用的是私匙
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // 对结果的解密
        return cipher.doFinal(data);
    }

    /**
     * Reverses rsaEncryptLong. On each full DELIMITER match it decrypts the bytes since the last
     * boundary, and the last input byte closes the final block. It returns null as soon as any
     * block decrypts to null; empty input yields an empty array.
     */
    public static byte[] rsaDecryptLong(byte[] data) throws Exception{
        int indexLength = DELIMITER.length;
        if(indexLength <= 0){
            return rsaDecrypt(data);
        }
        int len = data.length;
        List<Byte> result = new ArrayList<Byte>(1024);
        int beginPosition = 0;
        for(int i = 0;i<len;i++){
            boolean doDecrypt = false;
            byte cur = data[i];
            // The last byte decrypts everything from beginPosition to the end; the index set
            // afterwards lies beyond len, so the loop ends.
            if(i==len-1){
                byte[] block = new byte[len-beginPosition];
                System.arraycopy(data,beginPosition,block,0,block.length);
                byte[] decryptBuf = rsaDecrypt(block);
                if (decryptBuf == null) {
                    return null;
                }
                for(byte b : decryptBuf){
                    result.add(b);
                }
                beginPosition = i+indexLength;
                i = beginPosition-1;
            }else if(cur == DELIMITER[0]){
                if(indexLength<=1){
                    doDecrypt = true;
                }else if((i+indexLength < len)) {
                    for(int j = 1;j<indexLength;j++){
                        if(DELIMITER[j]!=data[i+j]){
                            break;
                        }
                        if(j==indexLength-1){
                            doDecrypt = true;
                        }
                    }
                }
            }else{
                doDecrypt = false;
            }
            if(doDecrypt){
                byte[] block = new byte[i-beginPosition];
                System.arraycopy(data, beginPosition, block, 0, block.length);
                byte[] decryptBuf = rsaDecrypt(block);
                if (decryptBuf == null) {
                    return null;
                }
                for(byte b : decryptBuf){
                    result.add(b);
                }
                // Moves the start past the delimiter and sets i one short of it, because the loop
                // increment then brings i to beginPosition.
                beginPosition = i+indexLength;
                i = beginPosition-1;
            }
        }
        byte[] decryptBuf = new byte[result.size()];
        int r = 0;
        for (byte b : result){
            decryptBuf[r++] = b;
        }
        return decryptBuf;

    }

    /**
     * base64 des加密方式
     *
     * @param data
     * @return
     * @throws Exception
     */
    public static String desEncryptBase64(byte[] data) throws Exception {
        // The DESede key comes from padKey applied to a fixed prefix, a RandomUtils value and a
        // string resource. desDecryptBase64 uses the same expression, so decryption recovers the
        // text only when that expression gives the same bytes both times.
        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey(("finalcodein"+ RandomUtils.generate(13, 8) + AppUtils.getString(R.string.BK)).getBytes()),
                DES_ALGORITHM);
        // With only the algorithm name given, the provider's default mode and padding for DESede
        // apply, and desDecryptBase64 must get the same ones.
        Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return new String(Base64.encode(cipher.doFinal(data), Base64.DEFAULT),"UTF-8");
    }

    /**
     * base64 des解密方式
     *
     * @param data
     * @return
     * @throws Exception
     */
    public static String desDecryptBase64(String data) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey(("finalcodein"+RandomUtils.generate(13, 8) + AppUtils.getString(R.string.BK)).getBytes()),
                DES_ALGORITHM);
        Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // The plaintext bytes are read as UTF-8, so the result round-trips only if the input to
        // desEncryptBase64 was UTF-8 text.
        return new String(cipher.doFinal(Base64.decode(data.getBytes("UTF-8"),Base64.DEFAULT)),"utf-8");
    }

    /**
     * Fits key material to the 24 bytes a DESede key needs: shorter input is copied with the rest
     * left as zeros, and longer input is cut. For example, 10 bytes become those 10 bytes plus 14
     * zeros, and 30 bytes keep only the first 24.
     */
    public static byte[] padKey(byte[] key) throws Exception{
        byte[] temp = new byte[24];
        if(temp.length>key.length){
            System.arraycopy(key,0,temp,0,key.length);
        }else {
            System.arraycopy(key,0,temp,0,temp.length);
        }
        return temp;
    }

    /**
     * Returns false for a missing entry and for any of the caught keystore exceptions. Unlike
     * rsaDecrypt and getPublicKey2, it does not fill in DEFAULT_ALIAS first, so it looks up
     * whatever value mAlias holds at that moment.
     */
    public static boolean hasKeyEntry() {
        KeyStore keyStore = null;
        KeyStore.Entry entry = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            entry = keyStore.getEntry(CipherUtils.mAlias, null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        } catch (CertificateException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
            return false;
        }
        return entry == null ? false : true;
    }

    /**
     * Takes the public key from the certificate stored with the alias's private key entry, setting
     * the default alias first if none is set. It returns null when there is no entry, when the
     * entry is not a private key entry, or on any caught exception.
     */
    public static PublicKey getPublicKey2() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            ///保存在keyStore中的密钥是通过alais来查询的, alais会指定对应的KeyPair
            if (mAlias == null) {
                setAlias(CipherUtils.DEFAULT_ALIAS);
            }
            KeyStore.Entry entry = keyStore.getEntry(mAlias, null);
            if(entry == null){
                return null;
            }
            if(!( entry instanceof KeyStore.PrivateKeyEntry))
                return null;
            PublicKey key = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            return key;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        } catch (CertificateException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
            return null;
        }
    }

}

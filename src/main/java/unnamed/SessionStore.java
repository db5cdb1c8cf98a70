/*
 * Persists one session object in the app's no-backup files area as JSON encrypted with an AES-GCM
 * key kept in the Android Keystore. saveSession deletes the token file when given null, and
 * otherwise calls writeSessionFile. That method serializes with Gson, encrypts, wraps the IV and
 * ciphertext as Base64 in a payload object, and swaps the result in through a temporary file.
 * readSession reverses the path: it parses the payload, requires version 1, decrypts with the key
 * under the same alias and parses the session. getOrCreateKey serves both directions and creates
 * the key when none exists.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class SessionStore {
    /**
     * UTF-8 is used both for the file text and for the plaintext bytes, so reading and writing
     * agree.
     */
    public static final Charset CHARSET = TextCharsets.UTF_8;
    public final Gson gson;
    public final File authDirectory;
    public final File tokenFile;

    public SessionStore(Context context) {
        Gson gson = new Gson();
        this.gson = gson;
        // The application context's directory is used so the paths do not depend on the passed
        // context.
        this.authDirectory = new File(context.getApplicationContext().getNoBackupFilesDir(), "auth");
        this.tokenFile = new File(this.authDirectory, "center_token.json");
    }

    public static byte[] decrypt(EncryptedTokenPayload encryptedTokenPayload) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64 flag 2 is NO_WRAP, matching encodeToString in writeSessionFile.
        byte[] ivBytes = Base64.decode(encryptedTokenPayload.getIv(), 2);
        byte[] cipherText = Base64.decode(encryptedTokenPayload.getCipherText(), 2);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE, and the 128-bit tag length must match the one used at
        // encryption; altered ciphertext or a different key makes doFinal throw.
        cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, ivBytes));
        byte[] bFinal = cipher.doFinal(cipherText);
        return bFinal;
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        // Returns the entry under the fixed alias when it is a secret key; any other result,
        // including no entry, leads to generating a key under that alias.
        KeyStore keyStoreInstance = KeyStore.getInstance("AndroidKeyStore");
        keyStoreInstance.load(null);
        KeyStore.Entry entry = keyStoreInstance.getEntry("brivelix.auth.center.token", null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            return secretKey;
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt and decrypt; randomized encryption makes the cipher pick its
        // own IV, which writeSessionFile reads back through getIV.
        KeyGenParameterSpec keyGenParameterSpecBuild = new KeyGenParameterSpec.Builder("brivelix.auth.center.token", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(true).build();
        keyGenerator.init(keyGenParameterSpecBuild);
        SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
        return secretKeyGenerateKey;
    }

    public final CenterSession readSession() {
        Gson gson = this.gson;
        File file = this.tokenFile;
        // Returns null when no file exists, and also when any later step fails, because failures
        // are logged rather than thrown; callers cannot tell a corrupt file from a missing one.
        if (!file.exists()) {
            return null;
        }

        try {
            Charset charset = CHARSET;
            String text = kotlin.io.FilesKt.readText(file, charset);
            EncryptedTokenPayload encryptedTokenPayload = gson.fromJson(text, EncryptedTokenPayload.class);
            if (encryptedTokenPayload == null) {
                throw new IllegalStateException("Center token payload is empty.");
            }
            // Only payload version 1 is read; any other value falls into the logged failure path
            // and yields null.
            if (encryptedTokenPayload.getVersion() != 1) {
                throw new IllegalStateException("Unsupported center token payload version.");
            }
            byte[] plainBytes = decrypt(encryptedTokenPayload);

            CenterSession centerSession = gson.fromJson(new String(plainBytes, charset), CenterSession.class);
            if (centerSession != null) {
                return centerSession;
            }
            throw new IllegalStateException("Center token session is empty.");
        } catch (Exception e) {
            LogLevel logLevel = LogLevel.ERROR;
            ArrayList sinks = Logger.sinksFor(logLevel, "CenterSessionPersistence");
            if (!sinks.isEmpty()) {
                Logger.dispatch(sinks, logLevel, "CenterSessionPersistence", e, "Read center token failed.");
            }
            Errors.logError("Read center token failed.", e);
            return null;
        }
    }

    public final void saveSession(CenterSession centerSession) {
        try {
            // A null session means delete; errors on either path are logged and rethrown unchecked
            // through sneakyThrow.
            if (centerSession == null) {
                File file = this.tokenFile;
                // The second exists check lets a failed delete pass when the file has disappeared
                // anyway.
                if (file.exists() && !file.delete() && file.exists()) {
                    throw new IOException("Delete center token file failed.");
                }
                return;
            }

            writeSessionFile(centerSession);
        } catch (Exception e) {
            String action = centerSession == null ? "Delete" : "Write";
            LogLevel logLevel = LogLevel.ERROR;
            String tag = "CenterSessionPersistence";
            ArrayList sinks = Logger.sinksFor(logLevel, tag);
            if (!sinks.isEmpty()) {
                String strConcat;
                // Building the message is guarded; if it fails, the original exception is attached
                // as suppressed and rethrown.
                try {
                    strConcat = action.concat(" center token failed.");
                } catch (Throwable th) {
                    Logger.attachSuppressed(th, e);
                    Logger.dispatch(sinks, logLevel, tag, th, "Quill message supplier failed. Original throwable is attached as suppressed.");
                    throw sneakyThrow(e);
                }
                Logger.dispatch(sinks, logLevel, tag, e, strConcat);
            }
            throw sneakyThrow(e);
        }
    }

    public final void writeSessionFile(CenterSession centerSession) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        LogLevel logLevel = LogLevel.WARN;
        File file = this.authDirectory;
        // Creation counts as failed only when the directory did not exist, could not be made, and
        // did not appear meanwhile.
        if (!file.exists() && !file.mkdirs() && !file.isDirectory()) {
            Errors.throwIo("Create center token directory failed.");
            return;
        }

        Gson gson = this.gson;
        String json = gson.toJson(centerSession);
        Charset charset = CHARSET;
        byte[] bytes = json.getBytes(charset);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE, with no IV passed so the keystore key generates a fresh
        // one.
        cipher.init(1, getOrCreateKey());
        byte[] encryptedBytes = cipher.doFinal(bytes);
        EncryptedTokenPayload encryptedTokenPayload = new EncryptedTokenPayload(Objects.requireNonNull(Base64.encodeToString(cipher.getIV(), 2)), Objects.requireNonNull(Base64.encodeToString(encryptedBytes, 2)));

        String payloadJson = gson.toJson(encryptedTokenPayload);
        byte[] payloadBytes = payloadJson.getBytes(charset);
        // The temporary file sits in the same directory, so renameTo is a move within one folder.
        File tempFile = new File(file, "center_token.json.tmp");
        // Write to a temporary file first, then move it over the token file.
        try {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                output.write(payloadBytes);
                output.flush();
                // Syncing forces the bytes to storage before the rename, so the replacing file is
                // complete.
                output.getFD().sync();
            } catch (Throwable th) {
                Closeables.closeFinally(output, th);
                throw th;
            }
            output.close();

            File tokenFile = this.tokenFile;
            // A false result from renameTo raises an error, and the finally block then removes the
            // leftover temporary file.
            if (!tempFile.renameTo(tokenFile)) {
                throw new IOException("Replace center token file failed.");
            }
        } finally {
            // Also runs on success, where the temporary file no longer exists after the rename; a
            // failed cleanup only logs a warning.
            if (tempFile.exists() && !tempFile.delete()) {
                ArrayList sinks = Logger.sinksFor(logLevel, "CenterSessionPersistence");
                if (!sinks.isEmpty()) {
                    Logger.dispatch(sinks, logLevel, "CenterSessionPersistence", null, "Delete temporary center token file failed.");
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception propagate unchanged; the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}

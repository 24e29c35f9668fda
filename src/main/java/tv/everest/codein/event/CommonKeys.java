/*
 * String constants used as key names for a tag, token, AES settings, device type, version name and
 * home video duration.
 */
package tv.everest.codein.event;

public interface CommonKeys {
    String TAG  = "tag";
    String TOKEN = "tokenVal";
    String AES_KEY = "aesKey";
    String BASE_DEVICE_TYPE = "base_device_type";
    String BASE_VERSION_NAME = "base_version_name";
    String ENCRYPT = "encrypt";
    String ENCRYPT_KEY = "AES_KEY_16_BYTES";
    String ENCRYPT_IV = "AES_IV_16_BYTES_";
    String HOME_VIDEO_DURATION = "home_video_duration";
}

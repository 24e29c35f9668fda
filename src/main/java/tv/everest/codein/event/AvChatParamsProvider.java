/*
 * Builds one AVChatParameters object for the audio/video SDK from the app's default
 * SharedPreferences. The constructor reads each setting into a field, then applyParameters
 * translates those fields into SDK keys, so loading must come first. Callers take the result from
 * getParameters. List settings are stored as strings, parsed to ints, and numeric codes are mapped
 * to SDK mode strings.
 */
package tv.everest.codein.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import tv.everest.codein.R;

public class AvChatParamsProvider {

    /**
     * The context is used only to resolve preference key strings from resources while loading.
     */
    public AvChatParamsProvider(Context context) {
        this.context = context;
        parameters = new AVChatParameters();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadPreferences(preferences);
        // Order matters: applyParameters reads fields that stay zero or false until
        // loadPreferences fills them.
        applyParameters();
    }

    private void loadPreferences(SharedPreferences preferences) {
        // String settings go through Integer.parseInt, which throws NumberFormatException on a
        // non-numeric value; the default "0" applies only when the key is absent.
        cropRatio = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_crop_ratio_key), "0"));
        rotationEnabled = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_rotation_key), true);
        videoQuality = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_quality_key),  "0"));
        recordAudio = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_audio_key),  false);
        recordVideo = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_video_key),  false);
        defaultFrontCamera = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_default_front_camera_key), true);
        callProximity = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_call_proximity_key), true);
        hwEncoder = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_encoder_key), "0"));
        hwDecoder = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_decoder_key), "0"));
        fpsReported = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_fps_reported_key), true);
        // Echo cancellation and noise suppression default to code 2, the
        // platform-built-in-priority branch in applyParameters.
        aecMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_aec_key), "2"));
        nsMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_ns_key), "2"));
        String maxBitrateStr = preferences.getString(context.getString(R.string.nrtc_setting_vie_max_bitrate_key), "0");
        // isDigitsOnly returns true for an empty string, so the isEmpty check keeps "" away from
        // parseInt; e.g. "512" gives 512, while "" or "-5" gives 0, and a digit string beyond int
        // range still throws.
        maxBitrate = Integer.parseInt(TextUtils.isDigitsOnly(maxBitrateStr)&& !TextUtils.isEmpty(maxBitrateStr) ? maxBitrateStr : "0") ;
        String rotation = preferences.getString(context.getString(R.string.nrtc_setting_other_device_default_rotation_key),  "0");
        // Same guard as the bitrate, here for rotation and, below, the fixed offset.
        deviceDefaultRotation = Integer.parseInt(TextUtils.isDigitsOnly(rotation) && !TextUtils.isEmpty(rotation) ? rotation : "0");
        String fixedOffset = preferences.getString(context.getString(R.string.nrtc_setting_other_device_rotation_fixed_offset_key), "0");
        rotationFixedOffset = Integer.parseInt(TextUtils.isDigitsOnly(fixedOffset) && !TextUtils.isEmpty(fixedOffset) ? fixedOffset : "0");
        highQuality = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_high_quality_key), false);
        dtx = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_dtx_key), true);
    }

    private void applyParameters(){
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, callProximity);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, cropRatio);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, rotationEnabled);
        parameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, recordAudio);
        parameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, recordVideo);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, videoQuality);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_FPS_REPORTED, fpsReported);
        parameters.setInteger(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, deviceDefaultRotation);
        parameters.setInteger(AVChatParameters.KEY_DEVICE_ROTATION_FIXED_OFFSET, rotationFixedOffset);
        // Set only when positive, so 0 leaves the SDK default; the stored value is multiplied by
        // 1024, e.g. 512 becomes 524288.
        if (maxBitrate > 0) {
            parameters.setInteger(AVChatParameters.KEY_VIDEO_MAX_BITRATE, maxBitrate * 1024);
        }

        // Codes 0, 1 and 2 map to disabled, SDK built-in priority and platform built-in priority;
        // any other code sets nothing and leaves the SDK default.
        switch (aecMode) {
            case 0:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_disable");
                break;
            case 1:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_platform_builtin_priority");
            default:
                break;
        }

        // Same code-to-mode mapping as echo cancellation.
        switch (nsMode) {
            case 0:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_disable");
                break;
            case 1:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                parameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_platform_builtin_priority");
            default:
                break;
        }
        // Codes 0, 1 and 2 select automatic, software or hardware codec mode; other codes set
        // nothing.
        switch (hwEncoder){
            case 0:
                parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_auto");
                break;
            case 1:
                parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_software");
                break;
            case 2:
                parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_hardware");
            default:
                break;
        }

        // Same mapping as the encoder, applied to the decoder.
        switch (hwDecoder){
            case 0:
                parameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_auto");
                break;
            case 1:
                parameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_software");
                break;
            case 2:
                parameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_hardware");
            default:
                break;
        }

        parameters.setBoolean(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, highQuality);
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_DTX_ENABLE, dtx);
        // Fixed values that do not depend on any preference.
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_FILTER_FORMAT, 1);
    }

    /**
     * Returns the same instance each time, so a caller's changes are seen by every later caller.
     */
    public AVChatParameters getParameters(){
        return parameters;
    }

    /**
     * Filled once in the constructor and never replaced.
     */
    private AVChatParameters parameters;
    private Context context;

    private boolean callProximity;
    private int videoQuality;
    private int maxBitrate;
    private int cropRatio;
    private boolean recordAudio;
    private boolean recordVideo;
    private boolean defaultFrontCamera;
    private int deviceDefaultRotation;
    private int rotationFixedOffset;
    private boolean rotationEnabled;
    private int hwEncoder;
    private int hwDecoder;
    private boolean fpsReported;
    private int aecMode;
    private int nsMode;
    private boolean highQuality;
    private boolean dtx;

}

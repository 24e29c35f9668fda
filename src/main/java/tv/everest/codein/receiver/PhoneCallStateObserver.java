/*
 * Tracks the device's call state for any number of observers through one shared instance.
 * observePhoneState adds or removes an observer, then attaches a PhoneStateListener when the first
 * observer arrives and detaches it when the last one leaves. onStateChanged maps each raw call
 * state to the enum and keeps it in state. Observers get the raw TelephonyManager code, and only
 * when the mapped value changes.
 */
package tv.everest.codein.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.util.AppUtils;

/**
 * The state of the phone's own calls. Observers hear of each change while they are registered.
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE, INCOMING_CALL, DIALING_OUT
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneCallStateEnum state = PhoneCallStateEnum.IDLE;
    private PhoneStateListener listener;

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        return state;
    }

    public void observePhoneState(Observer<Integer> observer, boolean register) {
        if (register) {
            // Duplicates are allowed: registering twice adds two entries, and each unregister
            // removes one of them.
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
        // The list is updated before this lookup, so without a telephony service the observers are
        // still stored but no listener is attached.
        TelephonyManager manager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        if (!observers.isEmpty() && listener == null) {
            listener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int callState, String phoneNumber) {
                    onStateChanged(callState);
                }
            };
            manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } else if (observers.isEmpty() && listener != null) {
            manager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }

    private void onStateChanged(int callState) {
        // Ringing maps to INCOMING_CALL, off-hook to DIALING_OUT and anything else to IDLE, so
        // answering a ringing call also reads as DIALING_OUT.
        PhoneCallStateEnum next = callState == TelephonyManager.CALL_STATE_RINGING ? PhoneCallStateEnum.INCOMING_CALL
                : callState == TelephonyManager.CALL_STATE_OFFHOOK ? PhoneCallStateEnum.DIALING_OUT : PhoneCallStateEnum.IDLE;
        if (next == state) {
            return;
        }
        state = next;
        // Iterates over a copy, so an observer may unregister inside onEvent without breaking the
        // loop.
        for (Observer<Integer> observer : new ArrayList<>(observers)) {
            observer.onEvent(callState);
        }
    }
}

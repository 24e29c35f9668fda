/*
 * Mirrors the phone field into the phoneNumber observable on every edit, and the next button sends
 * that number to the server's SMS endpoint. The outcome goes out as an EventBus MessageEvent
 * rather than a callback, so whichever subscriber handles type 9009 moves the flow on.
 */
package tv.everest.codein.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableField;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityInputPhoneBinding;
import tv.everest.codein.event.MessageEvent;
import tv.everest.codein.model.bean.GetSms;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.InputPhoneActivity;

/**
 * Phone entry: keeps the typed number and asks the server for an SMS code. On success event 9009
 * carries the resend interval, and the screen moves on to the code entry.
 */
public class InputPhonePresenter extends BaseViewModel<ActivityInputPhoneBinding> {

    /**
     * Starts as "" and is set only from the field's text, so getSmsCode never reads null.
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>("");
    private final boolean loading;
    private final InputPhoneActivity activity;

    public InputPhonePresenter(LoadingPager loadingPager, InputPhoneActivity activity, ActivityInputPhoneBinding binding, boolean loading) {
        super(activity, binding);
        this.loading = loading;
        this.activity = activity;
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the raw text, spaces included; they are stripped only when the request is
                // built.
                phoneNumber.set(s.toString());
            }
        });
        binding.nextButton.setOnClickListener(v -> getSmsCode());
    }

    /**
     * The uid given to the screen (an account to bind the phone to) goes along as unionid.
     */
    public void getSmsCode() {
        // Spaces are removed, so "12 34 56" becomes "123456". The type goes as 0 and the invite
        // code as an empty string.
        ApiRepository.api.sendSms(phoneNumber.get().replaceAll(" ", ""), 0, "", activity.getUid())
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<GetSms>(activity, loading) {
                    @Override
                    protected void onSuccess(GetSms sms) {
                        MessageEvent event = new MessageEvent();
                        event.type = 9009;
                        // The interval is taken from the server's reply, so the countdown length
                        // on the next screen is set by the server.
                        event.data = sms.getInterval();
                        EventBus.getDefault().post(event);
                    }
                });
    }
}

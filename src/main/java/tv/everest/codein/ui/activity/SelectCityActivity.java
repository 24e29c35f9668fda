/*
 * Shows one country, passed in the intent, as a list the user can pick a city from. A city pick is
 * posted on EventBus as a message of type 9127 with the city text as payload. onMessageEvent
 * closes this screen when a message of that type arrives, so the same post both carries the choice
 * and, once delivered here, ends the screen.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySelectCityBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.CountryBean;
import tv.everest.codein.ui.adapter.CountryListAdapter;
import tv.everest.codein.util.AppUtils;

public class SelectCityActivity extends BaseActivity<ActivitySelectCityBinding> {
    private ArrayList<CountryBean> countries = new ArrayList<>();
    private CountryListAdapter countryAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.top.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        countryAdapter = new CountryListAdapter(activity, countries, 1);
        binding.recyclerView.setAdapter(countryAdapter);
        // Adds an elastic bounce when scrolling past either end of the list.
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    protected void initData() {
        // Without an intent, the list stays empty and the adapter is not refreshed. A missing bean
        // also leaves the list empty.
        if (getIntent() == null)
            return;
        CountryBean bean = (CountryBean) getIntent().getSerializableExtra("bean");
        if (bean != null)
            countries.add(bean);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        countryAdapter.setOnItemClickListener(new CountryListAdapter.OnCountryClickListener() {
            // Country taps are ignored here; only city picks do anything.
            @Override
            public void onCountrySelected(CountryBean bean) {
            }

            @Override
            public void onCitySelected(String from) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.type = 9127;
                messageInfo.payload = from;
                EventBus.getDefault().post(messageInfo);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Reacts to the same type code posted in onCitySelected. Other message types only reach
        // the base handler.
        if (messageInfo.type == 9127) {
            onBackIntercepted();
        }
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }
}

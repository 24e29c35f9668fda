/*
 * Shows a country list loaded from a bundled JSON asset and handles both ways of choosing a place.
 * Tapping a country opens SelectCityActivity for that country. Choosing a city posts a MessageInfo
 * of type 9127 on the EventBus. The activity also receives that event type in onMessageEvent and
 * closes itself, so a single pick both publishes the city and dismisses the screen. initData and
 * setupNetworkBarClick use the adapter that initViews creates, so initViews must run before them.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityCountryListBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.CountryBean;
import tv.everest.codein.ui.adapter.CountryListAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.TextFileUtils;

public class CountryListActivity extends BaseActivity<ActivityCountryListBinding> {
    /**
     * This list is handed to the adapter while still empty and is filled in place later by
     * initData.
     */
    private ArrayList<CountryBean> countries = new ArrayList<>();
    private CountryListAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        binding.topBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CountryListAdapter(activity, countries, 0);
        binding.recyclerView.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_list;
    }

    @Override
    protected void initData() {
        // A TypeToken is needed because a generic List type loses its element type at runtime, so
        // Gson could not build CountryBean items from a plain class literal.
        List<CountryBean> countryBeans = new Gson().fromJson(TextFileUtils.readAsset("city.json", this), new TypeToken<List<CountryBean>>() {
        }.getType());
        countries.addAll(countryBeans);
        // The list was filled directly rather than through the adapter, so the adapter must be
        // told to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        adapter.setOnItemClickListener(new CountryListAdapter.OnCountryClickListener() {
            @Override
            public void onCountrySelected(CountryBean countryBean) {
                // The whole bean travels to the next screen as an Intent extra under the key
                // "bean".
                activity.startActivity(new Intent(activity, SelectCityActivity.class).putExtra("bean", countryBean));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

            @Override
            public void onCitySelected(String cityName) {
                MessageInfo info = new MessageInfo();
                info.type = 9127;
                info.payload = cityName;
                // Every subscriber of the default bus gets this, including this activity's own
                // onMessageEvent, which closes the screen.
                EventBus.getDefault().post(info);
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image shares the hardware back path, so both close with the same
                // animation.
                onBackIntercepted();
            }
        });
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        // Pairs with the slide-in used when SelectCityActivity opens and plays the reverse
        // direction for leaving.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    public void onMessageEvent(MessageInfo msg) {
        // The base handling runs first, and then this screen reacts to its own type.
        super.onMessageEvent(msg);
        switch (msg.type) {
            // A city was picked: close this screen as well
            case 9127:
                onBackIntercepted();
                break;
        }
    }
}

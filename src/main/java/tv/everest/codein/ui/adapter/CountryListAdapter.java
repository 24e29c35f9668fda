/*
 * Shows a list of countries, or the cities of one country, in a RecyclerView and reports taps
 * through OnCountryClickListener. The type passed to the constructor fixes the mode. TYPE_COUNTRY
 * binds one row per CountryBean, and TYPE_CITY binds one row per city of the first CountryBean in
 * the list. Every row uses the same item_country_view layout. getItemCount and onBindViewHolder
 * branch on the same type field, so they must agree on which list is being counted.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemCountryViewBinding;
import tv.everest.codein.model.bean.CountryBean;

public class CountryListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_COUNTRY = 0;
    public static final int TYPE_CITY = 1;

    private List<CountryBean> countryList = new ArrayList<>();
    private final Context context;
    /**
     * Checked against TYPE_COUNTRY and TYPE_CITY on every bind and count. Any other value makes
     * getItemCount return the list size while onBindViewHolder binds nothing.
     */
    public int type = -1;
    private OnCountryClickListener clickListener;

    public CountryListAdapter(Context context, List<CountryBean> countryList, int type) {
        this.countryList = countryList;
        this.type = type;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil so that onBindViewHolder can get the binding back from
        // the item view with findBinding.
        ItemCountryViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_country_view, parent, false);
        return new CountryViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemCountryViewBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (type == TYPE_COUNTRY) {
            CountryBean country = countryList.get(position);
            binding.name.setText(country.getName());
            // A country whose only city has the same name, for example a country X with cities
            // [X], counts as a single destination and loses its arrow. A null or multi-city list
            // keeps the arrow.
            boolean isOnlyCity = country.getCitys() != null && country.getCitys().size() == 1 &&
                    TextUtils.equals(country.getName(), country.getCitys().get(0));
            binding.nextImage.setVisibility(isOnlyCity ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The arrow's visibility, set just above, decides what a tap means. A
                        // hidden arrow reports the sole city directly, and a visible arrow reports
                        // the whole country.
                        if (binding.nextImage.getVisibility() == View.GONE) {
                            clickListener.onCitySelected(country.getCitys().get(0));
                        } else if (binding.nextImage.getVisibility() == View.VISIBLE) {
                            clickListener.onCountrySelected(country);
                        }
                    }
                }
            });
        } else if (type == TYPE_CITY) {
            // In city mode only the first country's cities are shown, so the list is expected to
            // hold the chosen country at index 0.
            String city = countryList.get(0).getCitys().get(position);
            binding.name.setText(city);
            binding.nextImage.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onCitySelected(city);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (type == TYPE_COUNTRY) {
            return countryList.size();
        } else if (type == TYPE_CITY) {
            // City mode needs countryList to be non-empty and its first entry to have a non-null
            // city list, because both are read here before any row is bound.
            return countryList.get(0).getCitys().size();
        } else {
            return countryList.size();
        }
    }

    public void setOnItemClickListener(OnCountryClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCountryClickListener {
        void onCountrySelected(CountryBean country);

        void onCitySelected(String city);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

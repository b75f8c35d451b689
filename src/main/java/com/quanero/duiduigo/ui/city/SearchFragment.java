/*
 * Filters a city list as the user types and, when a row is tapped, asks the server to switch to
 * that city. bindDatas copies the cities and precomputes an upper-case pinyin string for each, in
 * a list kept index-aligned with mCities. search scans both lists together and fills mResults and
 * the adapter in the same order, so a tapped row position indexes straight into mResults. On
 * success the chosen name is stored in FRApplication.mCityName and the host activity finishes with
 * RESULT_OK.
 */
package com.quanero.duiduigo.ui.city;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.promeg.pinyinhelper.Pinyin;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.core.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search over PickCityActivity's city list: the cities whose name contains the typed text or whose
 * pinyin starts with it. Tapping one switches to it the way a tap in the list does.
 */
public class SearchFragment extends Fragment {
    private final List<CityEntity> mCities = new ArrayList<>();
    private final List<String> mPinyins = new ArrayList<>();
    /**
     * Matches in adapter order, rebuilt on each search.
     */
    private final List<CityEntity> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mNoResultTv;
    private EditText mSearchEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mSearchEt = view.findViewById(R.id.et_search);
        mNoResultTv = view.findViewById(R.id.tv_no_result);
        ListView listView = view.findViewById(R.id.search_list);
        mAdapter = new ArrayAdapter<>(getContext(), R.layout.item_city, R.id.tv_name, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> pickCity(mResults.get(position)));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        return view;
    }

    /** The cities to search in, once the list has indexed them. */
    public void bindDatas(List<CityEntity> datas) {
        mCities.clear();
        mPinyins.clear();
        for (CityEntity city : datas) {
            mCities.add(city);
            // The empty separator joins the syllables into one word, for example BEIJING, so
            // typing "bei" or "beij" matches by prefix.
            mPinyins.add(Pinyin.toPinyin(city.getName(), "").toUpperCase());
        }
        // Data can arrive before onCreateView; in that case the search is skipped and runs on the
        // next edit.
        if (mSearchEt != null) {
            search();
        }
    }

    private void search() {
        String query = mSearchEt.getText().toString().trim();
        mResults.clear();
        List<String> names = new ArrayList<>();
        // An empty or blank query lists nothing and keeps the no-result text hidden.
        if (!query.isEmpty()) {
            for (int i = 0; i < mCities.size(); i++) {
                // The name test is case-sensitive containment, while the pinyin test upper-cases
                // the query to match the stored upper-case pinyin.
                if (mCities.get(i).getName().contains(query) || mPinyins.get(i).startsWith(query.toUpperCase())) {
                    mResults.add(mCities.get(i));
                    names.add(mCities.get(i).getName());
                }
            }
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        mNoResultTv.setVisibility(!query.isEmpty() && names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void pickCity(CityEntity city) {
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", city.getId());
        ApiClient.getApi().changeCity(map)
                .subscribe(response -> {
                    FRApplication.mCityName = city.getName();
                    Activity activity = getActivity();
                    // The fragment may be detached when the reply arrives; the city name is still
                    // stored, but nothing is shown and nothing is finished.
                    if (activity == null) {
                        return;
                    }
                    Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // Returns the activity's own launch intent as the result data.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                }, throwable -> {
                    // On failure the activity stays open and shows the error message.
                    Activity activity = getActivity();
                    if (activity != null) {
                        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

/*
 * The province column is built once in onCreate, and each tap fills the column to its right and
 * empties the columns beyond it. provincePosition and cityPosition record the current path, and
 * pick reads them to send the indexes and close the dialog. onStart rebuilds the columns from
 * select each time the dialog is shown, so a reopened dialog starts from the stored pick, not from
 * the last taps.
 */
package com.quanero.duiduigo.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AddressBean;

import java.util.List;

/**
 * Bottom dialog with three columns: province, city and district of the region tree. Picking a
 * district hands (province, city, district) indexes to the callback; picking a city that has no
 * districts hands (province, city). setSelect reopens the columns on an earlier pick.
 */
public class AreaPickerView extends Dialog {
    /**
     * Region tree in which provinces hold cities and cities hold districts; the code here reads it
     * and never changes it.
     */
    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;
    private int[] select;
    private ListView provinceLv;
    private ListView cityLv;
    private ListView districtLv;
    /**
     * Province whose cities are shown; showCities sets it, and showDistricts and pick read it.
     */
    private int provincePosition;
    /**
     * Index of the tapped city, read when a district is picked.
     */
    private int cityPosition;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        provinceLv = findViewById(R.id.provinceLv);
        cityLv = findViewById(R.id.cityLv);
        districtLv = findViewById(R.id.districtLv);
        String[] provinces = new String[addressBeans.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = addressBeans.get(i).getLabel();
        }
        fill(provinceLv, provinces);
        provinceLv.setOnItemClickListener((parent, view, position, id) -> showCities(position));
        cityLv.setOnItemClickListener((parent, view, position, id) -> {
            cityPosition = position;
            // A city with an empty or null district list ends the pick with two indexes.
            if (showDistricts(position) == 0) {
                pick(provincePosition, cityPosition);
            }
        });
        districtLv.setOnItemClickListener((parent, view, position, id) -> pick(provincePosition, cityPosition, position));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the checked rows and empties the other columns, so nothing from an earlier
        // showing remains.
        provinceLv.clearChoices();
        fill(cityLv);
        fill(districtLv);
        if (select != null) {
            // Indexes in select are used as they are, so they must fit the current tree.
            provinceLv.setItemChecked(select[0], true);
            provinceLv.setSelection(select[0]);
            showCities(select[0]);
            // showCities sets provincePosition, but the city index has to be set here because no
            // tap happens.
            cityPosition = select[1];
            cityLv.setItemChecked(select[1], true);
            cityLv.setSelection(select[1]);
            showDistricts(select[1]);
            // A two-index pick came from a city without districts, so no district row is checked.
            if (select.length == 3) {
                districtLv.setItemChecked(select[2], true);
                districtLv.setSelection(select[2]);
            }
        }
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * The indexes of the earlier pick, or null for none.
     */
    public void setSelect(int[] select) {
        this.select = select;
    }

    private void showCities(int position) {
        provincePosition = position;
        List<AddressBean.CityBean> cities = addressBeans.get(position).getChildren();
        // A province with a null city list shows an empty column.
        String[] labels = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = cities.get(i).getLabel();
        }
        fill(cityLv, labels);
        fill(districtLv);
    }

    /**
     * Shows the city's districts and gives their number.
     */
    private int showDistricts(int position) {
        // Uses the province chosen by the last showCities, so that call must come first.
        List<AddressBean.CityBean.AreaBean> areas = addressBeans.get(provincePosition).getChildren().get(position).getChildren();
        String[] labels = new String[areas == null ? 0 : areas.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = areas.get(i).getLabel();
        }
        fill(districtLv, labels);
        return labels.length;
    }

    private void fill(ListView listView, String... labels) {
        listView.clearChoices();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // simple_list_item_activated_1 highlights the checked row in single-choice mode.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, labels));
    }

    private void pick(int... indexes) {
        // The callback must be set before any pick; the dialog closes after the callback returns.
        areaPickerViewCallback.callback(indexes);
        dismiss();
    }

    public interface AreaPickerViewCallback {
        /**
         * Gets two or three indexes, in province, city, district order.
         */
        void callback(int... value);
    }
}

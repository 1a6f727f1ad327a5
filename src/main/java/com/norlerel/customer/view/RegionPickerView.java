/*
 * Two-column region picker: the left ListView shows provinces from a string array, and the right
 * shows the cities of the highlighted province. initView reads the city lists once into
 * citiesByProvince, keyed by province index. cityNames is the single list handed to cityAdapter,
 * and ProvinceClickListener and setSelectByCity refill it in place. The click listeners write
 * selectedProvince and selectedCity, and a city tap sends both to the SelectListener.
 */
package com.norlerel.customer.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlerel.customer.R;
import com.norlerel.customer.easemob.adapter.TextAdapter;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.Selectable;

import java.util.ArrayList;
import java.util.LinkedList;

public class RegionPickerView extends LinearLayout implements Selectable {
    private Context context;
    private ListView provinceList;
    private TextAdapter provinceAdapter;
    private ListView cityList;
    /**
     * Package-private so ProvinceClickListener can notify it after refilling cityNames.
     */
    TextAdapter cityAdapter;
    private String[] provinces;
    ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Never replaced, only cleared and refilled, since it is the list passed to cityAdapter.
     */
    LinkedList<String> cityNames = new LinkedList<>();
    SparseArray<LinkedList<String>> citiesByProvince = new SparseArray<>();
    /**
     * Both indices stay 0 in this class, so the first province and the first city start
     * highlighted.
     */
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    /**
     * Null until the first province tap; CityClickListener resets both to an empty string after
     * reporting.
     */
    String selectedProvince;
    String selectedCity;
    private String showText = "地区";

    public String getShowText() {
        return showText;
    }

    public RegionPickerView(Context context) {
        super(context);
        initView(context);
    }

    public RegionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Must follow the order of R.array.province1: province i reads its cities from
     * cityArrayIds[i], so this array needs at least one entry per province.
     */
    private int cityArrayIds[] = {R.array.buxian, R.array.guangdong,
            R.array.sichuan};

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_region, this, true);
        provinceList = (ListView) findViewById(R.id.listView);
        cityList = (ListView) findViewById(R.id.listView2);
        this.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.choosearea_bg_mid));
        provinces = context.getResources().getStringArray(R.array.province1);
        for (int i = 0; i < provinces.length; i++) {
            provinceNames.add(provinces[i]);
            // 初始化该省份的城市列表
            LinkedList<String> cities = new LinkedList<String>();
            String[] strings = context.getResources().getStringArray(
                    cityArrayIds[i]);
            for (int j = 0; j < strings.length; j++) {
                cities.add(strings[j]);
            }
            // Key i matches the province's row position in the list.
            citiesByProvince.put(i, cities);
        }
        provinceAdapter = new TextAdapter(context, provinceNames,
                R.mipmap.choose_item_selected, R.drawable.choose_eara_item_selector);
        provinceAdapter.setTextSize(17);
        provinceAdapter.setSelectedPositionNoNotify(selectedProvinceIndex);
        provinceList.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new ProvinceClickListener(this));
        // Guards against an empty province array; in that case the city list starts empty.
        if (selectedProvinceIndex < citiesByProvince.size()) {
            cityNames.addAll(citiesByProvince.get(selectedProvinceIndex));
        }
        cityAdapter = new TextAdapter(context, cityNames,
                R.drawable.choose_item_right,R.drawable.choose_plate_item_selector);
        cityAdapter.setTextSize(15);
        cityAdapter.setSelectedPositionNoNotify(selectedCityIndex);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityClickListener(this));
        // showText becomes the first city's name; with no cities it keeps the fixed label.
        if (selectedCityIndex < cityNames.size()) {
            showText = cityNames.get(selectedCityIndex);
        }
    }

    /**
     * Highlights the province and city that match a city name by rescanning every city array; if
     * several provinces contain it, the last one wins, and an unknown name changes nothing. It
     * does not update selectedProvince, selectedCity or showText, and it sets the province
     * highlight without a refresh.
     */
    public void setSelectByCity(String city) {
        Logger.log("provinces.length is :"+provinces.length);
        for (int i = 0; i < provinces.length; i++) {
            LinkedList<String> cities = new LinkedList<>();
            String[] strings = context.getResources().getStringArray(
                    cityArrayIds[i]);
            for (int j = 0; j < strings.length; j++) {
                cities.add(strings[j]);
            }
            Logger.log("i :"+i);
            if (cities.indexOf(city) != -1) {
                Logger.log("cities.indexOf is :" + city + "..." + i + "..." + cities.indexOf(city));
                provinceAdapter.setSelectedPositionNoNotify(i);
                cityNames.clear();
                // Takes the cached list rather than the freshly read one, and keeps cityNames the
                // same list object.
                cityNames.addAll(citiesByProvince.get(i));
                cityAdapter.notifyDataSetChanged();
                cityAdapter.setSelectedPositionNoNotify(cities.indexOf(city));
            }
        }
    }

    /**
     * Only scrolls both lists to the given rows; highlights and listeners are untouched.
     */
    public void selectPosition(int province, int city) {
        provinceList.setSelection(province);
        cityList.setSelection(city);
    }


    /**
     * Package-private for CityClickListener; while null, city taps update selectedCity but report
     * nothing.
     */
    RegionPickerView.SelectListener selectListener;

    public void setOnSelectListener(RegionPickerView.SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onPanelShown() {
    }

    @Override
    public void onPanelHidden() {
    }


    /**
     * Receives the province and city names.
     */
    public interface SelectListener {
        void onSelected(String province, String city);
    }
}

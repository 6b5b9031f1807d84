/*
 * Fills a province wheel from AddressManager and a city wheel with the chosen province's children;
 * each wheel's value is an index into its list. Turning the province wheel reloads the cities and
 * selects the first one. The confirm button joins the two names with "-" and returns them. The
 * starting region is matched by exact name against the incoming address, falling back to the first
 * entry.
 */
package com.tellatec.xntalk.support.widget.wheel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.Address;
import com.tellatec.xntalk.utils.AddressManager;
import com.tellatec.xntalk.utils.ChineseData;

import java.util.List;

/**
 * The province/city wheels. Starts at the region in the extra "address" ("province-city", as the
 * profile shows it) and answers RESULT_OK with the picked "province-city" in the extra "data".
 */
public class MainActivity extends XXXBaseActivity {
    private List<Address> provinces;
    private List<Address> cities;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_picker);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("选择地区");
        titleBar.setLeftClickFinish(this);
        titleBar.setRightTextButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel values run from 0, so they index provinces and cities directly.
                String picked = provinces.get(provinceWheel.getValue()).getName() + "-" + cities.get(cityWheel.getValue()).getName();
                setResult(Activity.RESULT_OK, new Intent().putExtra("data", picked));
                finish();
            }
        });
        provinceWheel = (NumberPicker) findViewById(R.id.np_province);
        cityWheel = (NumberPicker) findViewById(R.id.np_city);
        provinces = AddressManager.listChildByType(ChineseData.PROVINCE, 0L);
        provinceWheel.setMinValue(0);
        // Assumes at least one province, since the range ends at size - 1.
        provinceWheel.setMaxValue(provinces.size() - 1);
        provinceWheel.setDisplayedValues(names(provinces));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal, null);
            }
        });
        String address = getIntent().getStringExtra("address");
        // Splits on runs of spaces or dashes: "Hebei-Baoding" and "Hebei Baoding" both give the
        // two names.
        String[] parts = address == null ? new String[0] : address.trim().split("[\\s-]+");
        int province = 0;
        for (int i = 0; i < provinces.size(); i++) {
            // The match is exact; with no match the first province stays selected.
            if (parts.length > 0 && provinces.get(i).getName().equals(parts[0])) {
                province = i;
            }
        }
        provinceWheel.setValue(province);
        showCities(province, parts.length > 1 ? parts[1] : null);
    }

    private void showCities(int province, String selected) {
        cities = AddressManager.listChild(provinces.get(province).getId());
        // Clearing the old names first keeps the picker from indexing the previous province's name
        // array, which may be shorter, while the range changes.
        cityWheel.setDisplayedValues(null);
        cityWheel.setMinValue(0);
        cityWheel.setMaxValue(cities.size() - 1);
        cityWheel.setDisplayedValues(names(cities));
        int city = 0;
        for (int i = 0; i < cities.size(); i++) {
            // A null selected never matches, so a province change lands on the first city.
            if (cities.get(i).getName().equals(selected)) {
                city = i;
            }
        }
        cityWheel.setValue(city);
    }

    private static String[] names(List<Address> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }
}

/*
 * Lets the user pick a province, and then a city, from string-array resources sorted by pinyin
 * initial, with a letter sidebar to jump through the list. onCreate reads the "dataType" extra,
 * initView sets the title and back handler, and initData builds the province list through
 * buildCityModels, which also fills the sidebar index. Province item clicks go to a listener
 * helper that receives this activity, and the city-level state fields are package-private. Back,
 * from the title bar or the key, either closes the page or returns from the city level to the
 * province level. getProvinceArrayId maps a province name to its city array.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.customer.R;
import com.norlerel.customer.adapter.SortAdapter;
import com.norlerel.customer.model.CitySortModel;
import com.norlerel.customer.model.Event;
import com.norlerel.customer.tools.CharacterParser;
import com.norlerel.customer.tools.CitySortComparator;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地点页面
 */
public class PositionSelectActivity extends BaseActivity implements BaseActivity.BackClickListener {
    @Bind(R.id.province_lv)
    ListView provinceLv;
    @Bind(R.id.city_lv)
    ListView cityLv;

    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.position_sidebar)
    SideBar positionSidebar;
    @Bind(R.id.province_unlimited)
    TextView provinceUnlimited;

    /**
     * Province models in display order; a fresh sorted list replaces it in initData and each time
     * back returns to the province level.
     */
    private List<CitySortModel> provinceList;
    /**
     * Left package-private, like the adapters and selected names, so same-package helpers can set
     * them; in this class only selectedProvince is written, reset to "" on back.
     */
    List<CitySortModel> cityList;
    SortAdapter provinceAdapter;
    SortAdapter cityListAdapter;
    private CharacterParser pinyinHelper;
    String selectedProvince;
    String selectedCity;

    /**
     * Replaced in onCreate by the "dataType" intent extra before any method compares it with
     * "findLawyer".
     */
    private String dataType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_position_select);
        // The layout must be set before bind, which looks up every bound view in it and fails on a
        // missing id.
        ButterKnife.bind(this);
        // Read before initData, which needs it to decide whether the unlimited choice is shown.
        dataType = getIntent().getStringExtra("dataType");
        Logger.log(dataType);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initView() {
        setTitle(R.string.select_position);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        // Only the "findLawyer" mode offers the unlimited choice; any other mode uses GONE, so the
        // view takes no space.
        if (dataType.equals("findLawyer")) {
            provinceUnlimited.setVisibility(View.VISIBLE);
        } else {
            provinceUnlimited.setVisibility(View.GONE);
        }
        // Must be set before buildCityModels runs below, because that method converts each name to
        // pinyin with it.
        pinyinHelper = CharacterParser.getInstance();
        positionSidebar.setTextView(dialog);

        //设置侧边栏触摸监听
        positionSidebar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));


        provinceLv.setOnItemClickListener(new ProvinceItemClickListener(this));


        // buildCityModels also replaces the sidebar's index letters, so after this line the
        // sidebar matches the province set.
        provinceList = buildCityModels(getResources().getStringArray(R.array.province));
        // 根据a-z进行排序源数据
        Collections.sort(provinceList, new CitySortComparator());
        provinceAdapter = new SortAdapter(PositionSelectActivity.this, provinceList);
        provinceLv.setAdapter(provinceAdapter);
    }

    /**
     * Turns resource names into sort models and, as a side effect, sets the sidebar index to the
     * distinct initials found, sorted A to Z. Entries equal to "其他" are dropped. The sort letter
     * is the upper-cased first pinyin letter, except that a pinyin starting with "zhongqing" gets
     * C, so 重庆市 files under C, not Z. Names with no A–Z initial are kept but get no letter.
     * Example: 河北省, 湖北省, 其他 give two models lettered H and an index of [H].
     */
    List<CitySortModel> buildCityModels(String[] sourceData) {
        List<CitySortModel> result = new ArrayList<CitySortModel>();
        List<String> characterList = new ArrayList<String>();
        String character = "";
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals("其他")) {
                continue;
            }
            CitySortModel model = new CitySortModel();
            model.setName(sourceData[i]);
            String pinyin = pinyinHelper.getPinyin(sourceData[i]);
            character = pinyin.substring(0, 1).toUpperCase();
            if (character.matches("[A-Z]")) {
                if (pinyin.startsWith("zhongqing")) {
                    character = "C";
                    model.setSortLetters("C");
                } else {
                    model.setSortLetters(character.toUpperCase());
                }
                if (!characterList.contains(character)) {
                    characterList.add(character);
                }

            }
            result.add(model);
        }
        // With the contains check above, each letter appears once and in order; for example Z, H,
        // C becomes C, H, Z.
        Collections.sort(characterList);
        positionSidebar.setIndexText(characterList);
        return result;
    }

    /**
     * Title-bar back: at the province level it closes the page; at the city level it returns to
     * provinces, the same as the back-key branch of onKeyDown.
     */
    @Override
    public void onBackClick() {
        if (provinceLv.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            // Clears the chosen province so no earlier selection carries over after stepping back.
            selectedProvince = "";
            provinceLv.setVisibility(View.VISIBLE);
            if (dataType.equals("findLawyer")) {
                provinceUnlimited.setVisibility(View.VISIBLE);
            }
            cityLv.setVisibility(View.GONE);

            // Rebuilding rather than reusing provinceList also resets the sidebar index to
            // province initials through buildCityModels.
            provinceList = buildCityModels(getResources().getStringArray(R.array.province));
            // 根据a-z进行排序源数据
            Collections.sort(provinceList, new CitySortComparator());
            provinceAdapter = new SortAdapter(PositionSelectActivity.this, provinceList);
            provinceLv.setAdapter(provinceAdapter);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (provinceLv.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                selectedProvince = "";
                provinceLv.setVisibility(View.VISIBLE);
                if (dataType.equals("findLawyer")) {
                    provinceUnlimited.setVisibility(View.VISIBLE);
                }
                cityLv.setVisibility(View.GONE);

                provinceList = buildCityModels(getResources().getStringArray(R.array.province));
                // 根据a-z进行排序源数据
                Collections.sort(provinceList, new CitySortComparator());
                provinceAdapter = new SortAdapter(PositionSelectActivity.this, provinceList);
                provinceLv.setAdapter(provinceAdapter);
            }

            // Returning true consumes the key, so the system does not finish the activity when the
            // press only steps back from cities to provinces.
            return true;
        } else {
            // Keys other than back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Maps a full province-level name to the string-array resource holding its cities. Every case
     * reassigns arrayId, and any name not listed, including 其它, falls to R.array.qita. Example:
     * "广东省" returns R.array.guangdong.
     */
    int getProvinceArrayId(String province) {
        int arrayId = R.array.hebei;
        switch (province) {
            case "河北省":
                arrayId = R.array.hebei;
                break;
            case "湖北省":
                arrayId = R.array.hubei;
                break;
            case "山西省":
                arrayId = R.array.shan1xi;
                break;
            case "内蒙古自治区":
                arrayId = R.array.neimeng;
                break;
            case "辽宁省":
                arrayId = R.array.liaoning;
                break;
            case "吉林省":
                arrayId = R.array.jilin;
                break;
            case "黑龙江省":
                arrayId = R.array.heilongjiang;
                break;
            case "上海市":
                arrayId = R.array.shanghai;
                break;
            case "江苏省":
                arrayId = R.array.jiangsu;
                break;
            case "浙江省":
                arrayId = R.array.zhejiang;
                break;
            case "安徽省":
                arrayId = R.array.anhui;
                break;
            case "福建省":
                arrayId = R.array.fujian;
                break;
            case "江西省":
                arrayId = R.array.jiangxi;
                break;
            case "山东省":
                arrayId = R.array.shandong;
                break;
            case "河南省":
                arrayId = R.array.henan;
                break;
            case "湖南省":
                arrayId = R.array.hunan;
                break;
            case "广东省":
                arrayId = R.array.guangdong;
                break;
            case "广西壮族自治区":
                arrayId = R.array.guangxi;
                break;
            case "海南省":
                arrayId = R.array.hainan;
                break;
            case "重庆市":
                arrayId = R.array.chongqing;
                break;
            case "四川省":
                arrayId = R.array.sichuan;
                break;
            case "贵州省":
                arrayId = R.array.guzhou;
                break;
            case "云南省":
                arrayId = R.array.yunan;
                break;
            case "西藏自治区":
                arrayId = R.array.xizang;
                break;
            case "陕西省":
                arrayId = R.array.shan3xi;
                break;
            case "甘肃省":
                arrayId = R.array.gansu;
                break;
            case "青海省":
                arrayId = R.array.qinghai;
                break;
            case "宁夏回族自治区":
                arrayId = R.array.ningxia;
                break;
            case "新疆维吾尔自治区":
                arrayId = R.array.xinjiang;
                break;
            case "北京市":
                arrayId = R.array.bj;
                break;
            case "天津市":
                arrayId = R.array.tianjing;
                break;
            case "香港特别行政区":
                arrayId = R.array.xianggang;
                break;
            case "澳门特别行政区":
                arrayId = R.array.aomen;
                break;
            case "台湾省":
                arrayId = R.array.taiwan;
                break;
            case "其它":
                arrayId = R.array.qita;
                break;
            default:
                arrayId = R.array.qita;
                break;
        }
        return arrayId;
    }

    /**
     * Posts a PositionEvent whose two values are both the "unlimited" string, sets them as the
     * result ("province", "city") for callers that started the page for a result, then closes it.
     */
    @OnClick(R.id.province_unlimited)
    public void onClick() {
        // Both event values use the same string, so a subscriber sees the unlimited choice for
        // province and city alike.
        EventBus.getDefault().post(new Event.PositionEvent(getResources().getString(R.string.position_unlimated),
                getResources().getString(R.string.position_unlimated)));
        setResult(0, new Intent().putExtra("province", getString(R.string.position_unlimated)).putExtra("city", getString(R.string.position_unlimated)));
        // finish comes after setResult so the result set above is delivered to the caller.
        finish();
    }

}

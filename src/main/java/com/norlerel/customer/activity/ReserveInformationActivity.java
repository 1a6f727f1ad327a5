/*
 * Screen that fetches one user's reservation details over HTTP and shows them. The onCreate method
 * binds the views, reads userId from the launching intent and starts requestReserveInfo. That
 * method posts the action, userId and shared token through the application's Volley queue with a
 * callback that holds this activity. The showReserveInfo method parses a JSON reply into the text
 * fields and swaps the no-data layout for the content. The swapToken method sends a separate token
 * request. When offline, both request methods only show a toast.
 */
package com.norlerel.customer.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveInformationActivity extends BaseActivity implements BaseActivity.BarBackListener{

    /**
     * Values parsed by showReserveInfo. The userId field comes from the intent extra and is null
     * if that extra is absent.
     */
    private String userId,userName,phone,office,address,reserveTime;
    /**
     * The same three keys are overwritten on each request, so the map does not grow.
     */
    private Map<String,String> params = new HashMap<>();
    private Map<String,String> tokenParams = new HashMap<>();
    private RequestQueue requestQueue;
    String responseCode;
    private String url;
    @Bind(R.id.guojing_name)
    TextView guojingName;
    @Bind(R.id.guojing_office_name)
    TextView guojingOfficeName;
    @Bind(R.id.guojing_office_address)
    TextView guojingOfficeAddress;
    @Bind(R.id.guojing_office_time)
    TextView guojingOfficeTime;
    @Bind(R.id.reserve_content_ll)
    LinearLayout reserveContentLl;
    @Bind(R.id.nodata_layout)
    FrameLayout nodataLayout;
    @Bind(R.id.guojing_phone)
    TextView guojingPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_reserveinformation,R.color.user_order_bg);
        // Runs after the content layout is set so the ids can be found. The bound fields stay null
        // until this call.
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;
        userId = getIntent().getStringExtra("userId");
        Logger.log(userId);
        initView();
        initData();
    }


    @Override
    public void initView() {
        setTitle(R.string.reserveinformation_title);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {
        requestReserveInfo();
    }

    /**
     * 获取预约信息
     */
    final void requestReserveInfo() {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            url = "http://203.0.113.10/interface/third_party/partner.php";
            params.put("action","getReserveInformation");
            params.put("userId",userId);
            params.put("token",CustomerApplication.token);
            HttpUtil.request(requestQueue, url, params, new ReserveInfoCallback(this));
        }
    }

    public void bindBarTextClick(int resId) {
        setOnBarTextClick(new ReserveApplyListener(this),resId);
    }

    /**
     * 显示预约信息
     */
    public void showReserveInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            userName = jsonObject.getString("user_name");
            phone = jsonObject.getString("registration_phone");
            office = jsonObject.getString("office");
            address = jsonObject.getString("address");
            reserveTime = jsonObject.getString("reserve_time");
            // The content becomes visible only after all five keys parse. A missing key throws
            // JSONException before this line, so the visibility is left unchanged and the error is
            // only printed.
            reserveContentLl.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            guojingName.setText(userName);
            guojingPhone.setText(phone);
            guojingOfficeName.setText(office);
            guojingOfficeAddress.setText(address);
            // Keeps the first ten characters of the reserve time; for example, a 19-character
            // value is cut to its leading 10. A shorter value throws
            // StringIndexOutOfBoundsException, which this catch does not handle.
            guojingOfficeTime.setText(reserveTime.substring(0,10));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新token
     */
    public void swapToken() {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
        } else {
            // Clears the previous response code and overwrites url, which requestReserveInfo also
            // writes. As a result, url holds whichever request was sent last.
            responseCode = "";
            url = "";
            url = "http://203.0.113.10/interface/token.php";
            tokenParams.put("action","swapToken");
            tokenParams.put("token",CustomerApplication.token);
            HttpUtil.request(requestQueue,url,tokenParams,new ReserveInfoTokenCallback(this));
        }
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and returns true, which skips the default handling.
        // Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Collects three search criteria for a lawyer (lawsuit type, location and years in practice) and
 * posts them to the server to get matching lawyers. Tapping a row opens a picker through
 * startActivityForResult. onActivityResult stores the returned value in a field and shows it in
 * that row's label. The submit button checks that all three are set, shows a progress dialog and
 * calls requestMatchedLawyers, whose reply goes to MatchLawyersCallback. onLawyersLoaded parses a
 * JSON reply and opens LawyerListActivity with the list. swapToken posts the current token to the
 * token endpoint and passes the given action to MatchLawyersTokenRefreshCallback.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.norlerel.customer.CustomerApplication;
import com.norlerel.customer.R;
import com.norlerel.customer.model.LawyerListModel;
import com.norlerel.customer.tools.HttpUtil;
import com.norlerel.customer.tools.Logger;
import com.norlerel.customer.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements BarBackListener so that the title bar's back button, registered in initView, calls
 * onBackClick.
 */
public class FindLawyerActivity extends BaseActivity implements BaseActivity.BarBackListener{

    @Bind(R.id.findlawyer_lawsuit_rl)
    RelativeLayout findlawyerLawsuitRl;
    @Bind(R.id.findlawyer_lawsuit_text)
    TextView findlawyerLawsuitText;
    @Bind(R.id.findlawyer_position_rl)
    RelativeLayout findlawyerPositionRl;
    @Bind(R.id.findlawyer_positioin_text)
    TextView findlawyerPositioinText;
    @Bind(R.id.findlawyer_prolife_rl)
    RelativeLayout findlawyerProlifeRl;
    @Bind(R.id.findlawyer_prolife_text)
    TextView findlawyerProlifeText;
    @Bind(R.id.question_submit_btn)
    TextView questionSubmitBtn;

    /**
     * Taken from CustomerApplication in onCreate; both requests are queued on it.
     */
    private RequestQueue requestQueue;
    /**
     * One map is reused by requestMatchedLawyers and swapToken, and each call puts its own keys
     * into it.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Set only in requestMatchedLawyers; swapToken passes its URL directly.
     */
    private String requestUrl;

    /**
     * Replaced by the parsed reply in onLawyersLoaded.
     */
    private ArrayList<LawyerListModel> lawyerList = new ArrayList<LawyerListModel>();

    /**《找律师》诉讼类型*/
    private String lawsuitType;

    /**《找律师》省份，这里指期望律师的位置*/
    private String province;

    /**接收到的城市，这里指期望律师的位置*/
    private String city;

    /**《找律师》执业年份*/
    private String professionalLife;

    /**matchLawyers 返回的状态码，由 MatchLawyersCallback 写入*/
    String responseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks up required views that
        // the layout must already contain.
        setContentLayout(R.layout.activity_findlawyer);
        ButterKnife.bind(this);
        requestQueue = CustomerApplication.requestQueue;
        initData();
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.homefragment_findlawyer_title);
        setOnBarBackClick(this);
    }

    @Override
    public void initData() {

    }


    /**
     * 获得推荐的律师们的信息
     */

    final void requestMatchedLawyers(){
        // With no network, no request is sent, so the progress dialog that onClick opened is
        // closed here.
        if (!com.easemob.util.NetUtils.hasNetwork(FindLawyerActivity.this)) {
            ToastUtil.show(FindLawyerActivity.this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            dismissProgressDialog();
        } else {
            // 将参数发到服务器然后获取拥有相关律所技能的律师列表
            Logger.debug(lawsuitType+"..."+city+"..."+professionalLife);
            requestUrl = "http://203.0.113.1/interface/getPersonalInfo.php";
            // Province is not sent, so city alone carries the location. professionalLife is
            // already the number mapped in onActivityResult, e.g. "5" for the 5–10 years choice.
            requestParams.put("action","matchLawyers");
            requestParams.put("type",lawsuitType);
            requestParams.put("city",city);
            requestParams.put("professionalLife",professionalLife);

            requestParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, requestUrl, requestParams, new MatchLawyersCallback(this));
        }
    }

    public void onLawyersLoaded(String response){

        // Closes the dialog opened by the submit button before parsing, so it is gone whichever
        // branch follows.
        dismissProgressDialog();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The target type comes from LawyerListTypeToken. The result replaces the previous
        // lawyerList.
        lawyerList = gson.fromJson(response,new LawyerListTypeToken(this).getType());

        //成功得到数据，跳到律师列表界面
        if(lawyerList.size() != 0) {
            Intent returnIntent = new Intent().setClass(this, LawyerListActivity.class);
            Bundle bundle = new Bundle();
            // Passed under the key "list"; putParcelableArrayList requires LawyerListModel to
            // implement Parcelable.
            bundle.putParcelableArrayList("list", lawyerList);
            returnIntent.putExtras(bundle);
            startActivity(returnIntent);
        } else {
            // An empty list only shows a toast and leaves the user on this screen.
            showShortToast("无匹配律师");
        }

    }


    /**
     * The action string is not used here; it goes only to MatchLawyersTokenRefreshCallback.
     */
    public void swapToken(final String action) {
        if (!com.easemob.util.NetUtils.hasNetwork(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            dismissProgressDialog();
        } else {

            requestParams.put("action", "swapToken");
            requestParams.put("token", CustomerApplication.token);
            HttpUtil.request(requestQueue, "http://203.0.113.1/interface/token.php", requestParams, new MatchLawyersTokenRefreshCallback(this,action));
        }

    }


    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.findlawyer_lawsuit_rl, R.id.findlawyer_position_rl, R.id.findlawyer_prolife_rl,R.id.question_submit_btn})
    public void onClick(View view) {
        // Request codes 1, 0 and 2 match the result codes that onActivityResult switches on for
        // lawsuit type, location and years in practice.
        switch (view.getId()) {

            //找律师诉讼类型选择
            case R.id.findlawyer_lawsuit_rl:
                // The same picker serves two rows; the dataType extra, "professional" or
                // "prolife", tells the two uses apart.
                Intent selectLawsuitType = new Intent(FindLawyerActivity.this, ProfessionalSelectActivity.class).putExtra("dataType", "professional");
                startActivityForResult(selectLawsuitType, 1);
                break;


            //找律师期望律师所在的城市
            case R.id.findlawyer_position_rl:
                Intent positionFindLawyer = new Intent(FindLawyerActivity.this, PositionSelectActivity.class).putExtra("dataType", "findLawyer");
                startActivityForResult(positionFindLawyer, 0);
                break;


            //找律师期望的执业年份
            case R.id.findlawyer_prolife_rl:
                Intent selectProFessional = new Intent(FindLawyerActivity.this, ProfessionalSelectActivity.class).putExtra("dataType", "prolife");
                startActivityForResult(selectProFessional, 2);
                break;
            case R.id.question_submit_btn:

                //判断三项是否为空,把响应的文本提示给用户
                if (TextUtils.isEmpty(lawsuitType)) {
                    ToastUtil.show(FindLawyerActivity.this, getResources().getString(R.string.findlawyer_lawsuit_title) + getResources().getString(R.string.notnull));
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtil.show(FindLawyerActivity.this, getResources().getString(R.string.findlawyer_position_title) + getResources().getString(R.string.notnull));
                } else if (TextUtils.isEmpty(professionalLife)) {
                    ToastUtil.show(FindLawyerActivity.this, getResources().getString(R.string.findlawyer_prolife_title) + getResources().getString(R.string.notnull));
                }
                else {
                    // The dialog opened here is closed in requestMatchedLawyers when there is no
                    // network, or else in onLawyersLoaded.
                    showProgressDialog(R.string.progressdialog_loading);
                    requestMatchedLawyers();
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回时未带数据（如按返回键取消选择）则不处理
        if (data == null) {
            return;
        }

        // The branch follows resultCode, not requestCode, so each picker must return 0 for
        // location, 1 for lawsuit type or 2 for years.
        switch (resultCode) {

            //接收用户选择的省份，城市信息
            case 0:
                Logger.debug(data.getStringExtra("province"));
                // An empty province leaves the previously chosen location unchanged.
                if (!TextUtils.isEmpty(data.getStringExtra("province"))) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    // When the province equals the "unlimited" string, only the city is shown;
                    // otherwise the two are joined with a space. province is non-empty here, so
                    // equals is never called on null.
                    if(province.equals(getResources().getString(R.string.position_unlimated)))
                            findlawyerPositioinText.setText(city);
                    else
                        findlawyerPositioinText.setText(province+" "+city);
                }
                break;

            //接收用户点选的擅长的律师法律诉讼类型
            case 1:
                Logger.debug(data.getStringExtra("professionalType"));
                if (!TextUtils.isEmpty(data.getStringExtra("professionalType")))
                {
                    lawsuitType = data.getStringExtra("professionalType");
                    findlawyerLawsuitText.setText(lawsuitType);
                }
                break;
            case 2:
                Logger.debug(data.getStringExtra("prolifeType"));
                if (!TextUtils.isEmpty(data.getStringExtra("prolifeType"))) {
                    professionalLife = data.getStringExtra("prolifeType");
                    /**
                     * 将ProfessionalSelectActivity给的字符串参数分别用于请求数据
                     */
                    switch (professionalLife){
                        case "5年以下":
                            professionalLife = "1";
                            break;
                        case "5-10年":
                            professionalLife = "5";
                            break;
                        case "10年以上":
                            professionalLife = "10";
                            break;
                        default:
                            break;
                    }
                    // The label shows the original text from the extra, not the mapped number.
                    findlawyerProlifeText.setText(data.getStringExtra("prolifeType"));
                }
                break;
            default:
                break;
        }
    }
}

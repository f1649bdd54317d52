/*
 * Shows an AMap-based screen that either displays one location or lets the user pick one, and
 * returns the pick to the caller. The static starters put different extras into the Intent,
 * initParam reads them, and onCreate derives the mode: isChooseLocation or a nonzero index enables
 * picking. A pick comes from the map's position listener or from the POI search popup, and both
 * write latLonPoint and chooseAddress. The right title button runs alertTips, which may send the
 * point to the case through CaseDetailsViewModel before returning latitude, longitude, address and
 * allBean.
 */
package com.cn.talrovo.chinafree.ui.warn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.title.TitleBarView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.PoiSearchPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.vincent.abcl.library_core.base.CoreBaseActivity;
import com.vincent.abcl.library_core.base.IDisposable;
import com.vincent.abcl.library_map.location.MyMapView;
import com.vincent.abcl.library_map.utils.Converter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LocationCaseActivity extends CoreBaseActivity implements IDisposable, PoiSearch.OnPoiSearchListener {
    /**
     * Starts without expecting a result; index becomes position, and a nonzero value opens pick
     * mode even when a point is given.
     */
    public static void startLocationActivity(Activity activity, LatLng point, String address, String ajlxValue, String cfZqxxId, int index) {
        Intent intent = new Intent(activity, LocationCaseActivity.class);
        intent.putExtra("point", point)
                .putExtra("address", address)
                .putExtra("ajlxValue", ajlxValue)
                .putExtra("cfZqxxId", cfZqxxId)
                .putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * Index 1001 opens pick mode and also marks the given point when both its coordinates are
     * nonzero.
     */
    public static void startLocationActivityForResult(Activity activity, LatLng point, String address, int requestCode) {
        Intent intent = new Intent(activity, LocationCaseActivity.class);
        intent.putExtra("point", point)
                .putExtra("address", address)
                .putExtra("index", 1001);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * No point is passed, so point is null and pick mode follows; the non-null type also hides the
     * title back button.
     */
    public static void startLocationActivityForResult(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(activity, LocationCaseActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private TitleBarView titleBar;
    private CaseDetailsViewModel viewModel;
    private MyMapView mapView;
    private LatLng point;
    private String address;
    private String ajlxValue;
    private String type;
    private String cfZqxxId;
    private int position;
    /**
     * True when both case extras are present or no point was given; together with position it
     * selects pick mode over display mode.
     */
    private boolean isChooseLocation;
    private int resoursCaseId;
    /**
     * Last picked point; it stays null until the user picks, which alertTips checks.
     */
    private LatLonPoint latLonPoint;
    private RadiusLinearLayout rrl_search;
    private String chooseAddress;
    private PoiSearch.Query query;
    // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
    private String keyWord;
    private PoiSearch poiSearch;
    /**
     * Address object from the map listener; the POI popup leaves it unchanged.
     */
    private RegeocodeAddress allBean;

    @Override
    public void initParam() {
        super.initParam();
        this.point = getIntent().getParcelableExtra("point");
        this.address = getIntent().getStringExtra("address");
        this.ajlxValue = getIntent().getStringExtra("ajlxValue");
        this.cfZqxxId = getIntent().getStringExtra("cfZqxxId");
        this.position = getIntent().getIntExtra("index", 0);
        this.type = getIntent().getStringExtra("type");
    }

    /**
     * With nothing picked, confirming leaves with RESULT_OK and no data.
     */
    private void alertTips() {
        if (latLonPoint == null) {
            new XPopup.Builder(this).asConfirm("提醒", "您还未选取位置，是否确认放弃选择",
                    "否", "是",
                    () -> {
                        setResult(RESULT_OK);
                        this.finish();
                    }, () -> {
                    }, false
            ).show();
        } else {
            // With both case extras, the pick replaces the case's address only after the user
            // confirms; otherwise the result is returned at once.
            if (ajlxValue != null && cfZqxxId != null) {
                new XPopup.Builder(this).asConfirm("提醒", "您需要修改该地址为案发地址？",
                        "否", "是",
                        () -> {
                            if (cfZqxxId != null && ajlxValue != null) {
                                uploadLocationToCase();
                            }
                            setResult();
                            this.finish();
                        }, () -> {
                        }, false
                ).show();
            } else {
                setResult();
            }
        }
    }

    private void uploadLocationToCase() {
        // The point sent to the case is converted with Converter.toWGS84Point; the point in the
        // returned result stays unconverted.
        LatLonPoint target = Converter.INSTANCE.toWGS84Point(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        viewModel.updateLocal(cfZqxxId, target.getLatitude(), target.getLongitude(), chooseAddress);
    }

    /**
     * This overload fills the Intent, while the Activity.setResult(int) used by the back button
     * and the abandon dialog sends no data.
     */
    private void setResult() {
        Intent intent = new Intent();
        // Index 0 is latitude and index 1 longitude; both stay 0.0 if nothing was picked.
        double[] doubles = new double[2];
        if (latLonPoint != null) {
            doubles[0] = latLonPoint.getLatitude();
            doubles[1] = latLonPoint.getLongitude();
        }
        intent.putExtra("point", doubles);
        intent.putExtra("address", this.chooseAddress);
        intent.putExtra("allBean", allBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new CaseDetailsViewModel();
        // The flag depends on values assigned only in initParam, and initTitleView below reads it,
        // so it must be computed first.
        isChooseLocation = (ajlxValue != null && cfZqxxId != null) || point == null;
        initTitleView();
        mapView = findViewById(R.id.map_view);
        View iv_image = findViewById(R.id.iv_image);
        mapView.initMap(savedInstanceState, getLifecycle());
        if (isChooseLocation || position != 0) {
            iv_image.setVisibility(View.VISIBLE);
            // Each map pick updates the subtitle and the three fields the result is built from.
            mapView.openLocation(true).setOperatePosListener((addressName, point, allBean) -> {
                titleBar.setTitleSubText(addressName);
                latLonPoint = point;
                chooseAddress = addressName;
                this.allBean = allBean;
            }).moveCamera().operatePos(true);
            if (position == 1001 && point != null && point.latitude != 0 && point.longitude != 0) {
                mapView.addMarkersToMap(point).moveCamera(point);
            }
        } else {
            // Display mode marks only the given point and hides iv_image.
            mapView.addMarkersToMap(point).moveCamera(point);
            iv_image.setVisibility(View.GONE);
        }
        // A case type adds a fire2 marker at the given point on top of pick mode.
        if (isChooseLocation && ajlxValue != null) {
            resoursCaseId = R.drawable.fire2;
            mapView.addMarkersToMap(point, R.drawable.fire2).moveCamera(point);
        }
    }

    @Override
    public void initView() {

    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 解析result获取POI信息
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (null != poiResult && poiResult.getQuery() != null) {
                // 搜索poi的结果
                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois != null) {
                    int size = pois.size();
                }
            }
        }
    }

    private void initTitleView() {
        titleBar = findViewById(R.id.titleBar_headFastLib);
        titleBar.setTitleMainTextMarquee(true);
        titleBar.setTitleMainTextColor(getResources().getColor(R.color.white));
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        // Back leaves with RESULT_OK and no data, the same as abandoning in alertTips.
        titleBar.setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        // Only pick mode gets the confirm button; display mode titles the screen with the address
        // or a placeholder.
        if (isChooseLocation || position != 0) {
            titleBar.setTitleMainText("选取地址")
                    .setRightText("确定")
                    .setTitleSubTextSize(10)
                    .setOnRightTextClickListener(v -> {
                        alertTips();
                    });

        } else {
            titleBar.setTitleMainText(TextUtils.isEmpty(address) ? "无详细地址" : address);
        }
        if (type != null) {
            titleBar.setLeftVisible(false);
        }
        rrl_search = findViewById(com.galsafen.imlibrary.R.id.rrl_search);
        rrl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchAddressDialog();
            }
        });

    }

    private void doSearchQueryKey() {
        // Results arrive asynchronously in onPoiSearched, because this activity is registered as
        // the listener.
        query = new PoiSearch.Query(keyWord, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(0);
        //构造 PoiSearch 对象
        poiSearch = new PoiSearch(this, query);
        //设置poi搜索监听者
        poiSearch.setOnPoiSearchListener(this);
        //调用poi搜索
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void showSearchAddressDialog() {
        new XPopup.Builder(this)
                .maxHeight((int) (XPopupUtils.getScreenHeight(this) * .8f))  //设置弹窗最大高度
                .maxWidth((int) (XPopupUtils.getWindowWidth(this) * .9f))  //设置弹窗最大宽度
                .asCustom(new PoiSearchPopupView(this, new Function1<PoiItem, Unit>() {
                    @Override
                    public Unit invoke(PoiItem poiItem) {
                        // A POI pick builds the address from province, city, district and title
                        // and moves the camera, but leaves allBean as the map listener last set
                        // it.
                        chooseAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle();
                        latLonPoint = poiItem.getLatLonPoint();
                        titleBar.setTitleSubText(TextUtils.isEmpty(chooseAddress) ? "无详细地址" : chooseAddress);
                        mapView.moveCamera(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        return null;
                    }
                }))
                .show();
    }
}

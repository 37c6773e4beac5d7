/*
 * Screen that scans for BLE devices, lists them and binds the one the user taps. onCreate wires
 * the views, asks the client to switch Bluetooth on, then secures location permission (request
 * code 100) before init creates the device list and starts a 5 s scan; pulling the list down
 * rescans. A tap passes the MAC to BleKitService.connectDevice with this activity as the
 * OnBleListener, and those callbacks drive the progress HUD, store the bound device and close the
 * screen. Every exit path goes through closeActivity, which stops the scan before finishing.
 */
package yuan.blekit.library.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import yuan.blekit.library.R;
import yuan.blekit.library.listener.OnBleListener;
import yuan.blekit.library.scan.adapter.DeviceListAdapter;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.view.PullRefreshListView;
import yuan.blekit.library.view.PullToRefreshFrameLayout;

/**
 * 描述:搜索设备并且配对
 */
public class ScanBleActivity extends AppCompatActivity implements OnBleListener {

    private static final String TAG = ScanBleActivity.class.getSimpleName();
    private TextView mTvTitle;
    private PullToRefreshFrameLayout mRefreshLayout;
    private PullRefreshListView mListView;
    private DeviceListAdapter mAdapter;
    /**
     * Created only in init, which runs once location permission is granted; the search callbacks
     * clear and fill it.
     */
    private List<SearchResult> mDevices;

    /**
     * Built in initViews; the callbacks still null-check it before showing or dismissing.
     */
    private SVProgressHUD mSVProgressHUD;  //dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initViews();
        // Only asks the client to open Bluetooth when it is off; it does not wait for the result
        // before the permission step.
        checkBle();
        requestPermissions();
    }

    private void checkBle() {
        if (!ClientManager.getClient().isBluetoothOpened()) {
            ClientManager.getClient().openBluetooth();
        }
    }

    //申请运行时权限
    private void requestPermissions() {
        // If permission is already held the first scan starts at once; otherwise the request uses
        // code 100, which AndPermission routes to getMoreYes or getMoreNo below.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //有权限
            init();
        } else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(ScanBleActivity.this, rationale).show();
                        }
                    }).send();
        }
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.head_title);
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        mRefreshLayout = findViewById(R.id.pulllayout);
        // The list view is owned by the refresh layout, so state changes go through mRefreshLayout
        // and refresh completion through mListView.
        mListView = mRefreshLayout.getPullToRefreshListView();

        mAdapter = new DeviceListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new BleListItemClickListener());
        mListView.setOnRefreshListener(new PullRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchDevice();
            }
        });

        mSVProgressHUD = new SVProgressHUD(this);
    }


    private class BleListItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Click positions are one ahead of the adapter index: tapping position 1 reads adapter
            // item 0.
            SearchResult device = (SearchResult) mAdapter.getItem(position - 1);
            bandWristband(device.getAddress());
        }
    }

    private void init() {
        // A new list each time init runs, including after the user returns from the settings
        // screen and permission is re-checked.
        mDevices = new ArrayList<>();
        searchDevice();
    }

    /**
     * 配对手环
     *
     * @param macAddress mac地址
     */
    private void bandWristband(String macAddress) {
        // Passing this activity as the listener makes connectDevice report back through
        // connecting, bandSuccess and end, and also makes it skip its own background scan.
        BleKitService.connectDevice(macAddress, this);
    }


    @Override
    public void connecting() {
        LogUtils.e(TAG, getResources().getString(R.string.bing_wristband_ing));
        if (mSVProgressHUD != null) {
            mSVProgressHUD.showWithStatus(StringUtils.getResStr(ScanBleActivity.this, R.string.bing_wristband_ing));
        }
    }

    @Override
    public void end() {
        LogUtils.e(TAG, StringUtils.getResStr(ScanBleActivity.this, R.string.conn_wristband_over));
        if (mSVProgressHUD != null) {
            mSVProgressHUD.dismiss();
        }
        closeActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }

    /**
     * Stops any running scan first so search callbacks stop arriving for a finishing screen.
     */
    private void closeActivity() {
        ClientManager.getClient().stopSearch();
        finish();
    }

    @Override
    public void bandSuccess(String bleName, String macAddress) {
        //保存数据
        SharedPreferencesUtils.setBle(this, bleName, macAddress, System.currentTimeMillis());
        Toast.makeText(ScanBleActivity.this, StringUtils.getResStr(ScanBleActivity.this, R.string.conn_wristband_success), Toast.LENGTH_SHORT).show();
        LogUtils.e(TAG, StringUtils.getResStr(ScanBleActivity.this, R.string.conn_wristband_success));
        if (mSVProgressHUD != null) {
            mSVProgressHUD.showSuccessWithStatus(StringUtils.getResStr(ScanBleActivity.this, R.string.conn_wristband_success));
        }
    }

    /**
     * One response object shared by every scan: a start clears results and shows the refreshing
     * title, while a stop or cancel restores the devices title.
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            LogUtils.e(TAG, "ScanBleActivity.onSearchStarted");
            mListView.onRefreshComplete(true);
            mRefreshLayout.showState(PullToRefreshFrameLayout.STATE_LIST);
            mTvTitle.setText(R.string.string_refreshing);
            // Old results are dropped at each new scan; the adapter receives the list again when
            // the first new device is found.
            mDevices.clear();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // Duplicates are detected with SearchResult equality; only a new entry triggers
            // setDataList.
            if (!mDevices.contains(device)) {
                mDevices.add(device);
                mAdapter.setDataList(mDevices);
            }
            if (mDevices.size() > 0) {
                mRefreshLayout.showState(PullToRefreshFrameLayout.STATE_LIST);
            }
        }

        @Override
        public void onSearchStopped() {
            LogUtils.e(TAG, "ScanBleActivity.onSearchStopped");
            mListView.onRefreshComplete(true);
            mRefreshLayout.showState(PullToRefreshFrameLayout.STATE_LIST);
            mTvTitle.setText(R.string.devices);
        }

        @Override
        public void onSearchCanceled() {
            LogUtils.e(TAG, "ScanBleActivity.onSearchCanceled");
            mListView.onRefreshComplete(true);
            mRefreshLayout.showState(PullToRefreshFrameLayout.STATE_LIST);
            mTvTitle.setText(R.string.devices);
        }
    };


    private void searchDevice() {
        // LE-only scan of 5000 ms per round, run for two rounds.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 2).build();    //搜索5s

        ClientManager.getClient().search(request, mSearchResponse);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops the scan, and nothing restarts it on resume; the user pulls
        // down to search again.
        ClientManager.getClient().stopSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the HUD from outliving the activity's window.
        if (mSVProgressHUD != null)
            mSVProgressHUD.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //指定位权限的申请
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(100)
    private void getMoreYes(List<String> grantPermissions) {
        Toast.makeText(this, R.string.message_post_succeed, Toast.LENGTH_SHORT).show();
        init();
    }

    @PermissionNo(100)
    private void getMoreNo(List<String> deniedPermissions) {
        Toast.makeText(this, R.string.message_post_failed, Toast.LENGTH_SHORT).show();
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 300 is handled: on return from settings the permission is checked again, so
        // init runs if it is now granted, or the request is repeated.
        switch (requestCode) {
            case 300: {
                Toast.makeText(this, R.string.message_setting_back, Toast.LENGTH_LONG).show();
                requestPermissions();
                break;
            }
        }
    }
}

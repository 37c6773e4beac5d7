/*
 * Runs the heart rate screen: tapping measure sends a start command to the wristband when it is
 * connected, plays the ring animation, and sends the close command when that animation ends.
 * Readings arrive as HeartRateEvent on the main thread through EventBus. Interim readings
 * (isGoing) appear in the live value view. A final event either reloads the stored records or
 * shows 0 with a wear hint. Stored records are queried on a worker thread and passed to
 * setHeartSqlAdapter on the UI thread, which shows the first record and fills the list. EventBus
 * is registered in init and unregistered in onDestroy, so events reach the screen only while it
 * lives.
 */
package valmetec.wristband.demo.library.ui.heart;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.HeartRateEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.ToastUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.wristband.db.Heart;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.demo.library.view.RingView;

public class HeartRateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = HeartRateActivity.class.getSimpleName();
    private Unbinder mUnbinder;
    @BindView(R.id.heart_rate_going_value)
    TextView heartRateGoingValue;
    @BindView(R.id.heart_rate_unit)
    TextView heartRateUnitTv;
    @BindView(R.id.measuring)
    TextView btnMeasuring;

    @BindView(R.id.heart_rate_value)
    TextView heartRateValueTv;
    @BindView(R.id.heart_rate_status)
    TextView heartRateStatusTv;


    @BindView(R.id.heart_rate_list_view)
    ListView heartRateListView;

    HeartRateSqlAdapter heartRateSqlAdapter;
    @BindView(R.id.ring_view)
    RingView ringView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Replaced as a whole by each background query and then read by the UI runnable that query
     * posts.
     */
    ArrayList<Heart> heartList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        // Binding must come first because initViews and init use the bound btnMeasuring and
        // toolbar.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews() {
        findViewById(R.id.head_back).setOnClickListener(this);
        btnMeasuring.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        // Without this registration onHeartEvent never runs; the matching unregister in onDestroy
        // lets the bus drop its reference to the activity.
        EventBus.getDefault().register(this);
        // Loads stored records at start, so the last saved result shows before any new
        // measurement.
        getHeartList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before unbinding keeps later events from reaching onHeartEvent after its
        // views have been nulled.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        ringView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.head_back) {
            finish();
        } else if (view.getId() == R.id.measuring) {
            clickMeasuring();
        }
    }

    private void clickMeasuring() {
        // The start command is sent only while a wristband is connected; otherwise a disconnected
        // toast is shown and nothing else changes.
        if (CommandUtils.getWristbandConnStatus(this)) {
            CommandUtils.openHeartRateCommand(this);
            // The previous result is cleared and its views hidden during measuring; onHeartEvent
            // shows them again on the final event.
            heartRateValueTv.setText("");
            setHeartValueVisible(View.GONE);
            // The ring is found again by id in the current layout rather than taken from the bound
            // field.
            ringView = null;
            ringView = findViewById(R.id.ring_view);



            // The close command is sent only from this callback, so a measurement lasts exactly as
            // long as the ring animation.
            ringView.startAnim(new RingView.OnAnimFinishListener() {
                @Override
                public void onAnimFinish() {
                    CommandUtils.closeHeartRateCommand(HeartRateActivity.this);
                }
            });
        } else {
            ToastUtils.showShortToast(this, StringUtils.getResStr(this, R.string.dis_conn_wristband));
        }
    }

    /**
     * Each view is null-checked, so this is harmless after unbind has cleared the fields.
     */
    private void setHeartValueVisible(int visible) {
        if (heartRateValueTv != null) {
            heartRateValueTv.setVisibility(visible);
        }
        if (heartRateStatusTv != null) {
            heartRateStatusTv.setVisibility(visible);
        }
        if (heartRateUnitTv != null) {
            heartRateUnitTv.setVisibility(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartEvent(HeartRateEvent event) {
        LogUtils.e(TAG, "心率=" + event.isGoing + "," + event.value);
        // isGoing events carry interim values; only the live view changes, and the result views
        // stay hidden.
        if (event.isGoing) {
            heartRateGoingValue.setVisibility(View.VISIBLE);
            heartRateGoingValue.setText("" + event.value);
        } else {
            heartRateGoingValue.setVisibility(View.GONE);
            setHeartValueVisible(View.VISIBLE);
            // A positive final value reloads the list from the database, and its first record then
            // supplies the shown result. A value of 0 or below shows "0" with a hint to wear the
            // band correctly.
            if (event.value > 0) {
                getHeartList();
            } else {
                heartRateValueTv.setText("0");
                heartRateStatusTv.setText(StringUtils.getResStr(this, R.string.please_wear_the_bracelet_correctly_and_measure_again));
            }
        }
    }

    private void getHeartList() {
        // The database query runs on a plain worker thread, so the main thread is not blocked. The
        // cast requires the returned list to be an ArrayList.
        new Thread() {
            @Override
            public void run() {
                super.run();
                heartList = (ArrayList<Heart>) HeartSqlUtils.queryAllHeartSqlByDate(HeartRateActivity.this);
                LogUtils.e("TAG", "heartList.size()=" + heartList.size());
                for (int i = 0; i < heartList.size(); i++) {
                    LogUtils.e("TAG", heartList.get(i).getBleName() + "mac=" + heartList.get(i).getBleMac() + "时间" +
                            heartList.get(i).getStrDate() + "心率" + heartList.get(i).getValue());
                }
                // Views may be touched only on the UI thread, so the result is handed back through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the query ran; unbind has nulled its views.
                        if (!isDestroyed()) {
                            setHeartSqlAdapter(heartList);
                        }
                    }
                });
            }
        }.start();


    }

    /**
     * The first record is shown as the last measurement; for a list with values 72 and 80, the
     * screen shows "72". The adapter is created once and later reused with the new list plus
     * notifyDataSetChanged. A null or empty list shows "0" with the not-measured text.
     */
    public void setHeartSqlAdapter(ArrayList<Heart> sqlList) {
        if (sqlList != null && sqlList.size() > 0) {
            heartRateValueTv.setText("" + sqlList.get(0).getValue());
            heartRateStatusTv.setText(StringUtils.getResStr(this, R.string.last_measurement_result));
            if (heartRateSqlAdapter == null) {
                heartRateSqlAdapter = new HeartRateSqlAdapter(getLayoutInflater(), sqlList);
                heartRateListView.setAdapter(heartRateSqlAdapter);
            } else {
                heartRateSqlAdapter.setHeartRateList(sqlList);
                heartRateSqlAdapter.notifyDataSetChanged();
            }
        } else {
            heartRateValueTv.setText("0");
            heartRateStatusTv.setText(StringUtils.getResStr(this, R.string.heart_rate_is_not_measured));

        }
    }
}

/*
 * Developer screen that lists every stored wristband record from the local database. The queries
 * run on a worker thread while a progress overlay is shown. The result is then handed to the UI
 * thread, which builds or refreshes the list adapter and dismisses the overlay. Stored heart
 * records are queried alongside and only written to the log.
 */
package valmetec.wristband.demo.library.ui.dev;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;
import yuan.wristband.db.Heart;
import yuan.wristband.db.Wristband;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;

/**
 * 描述：开发模式-Activity
 */
public class DevSqlActivity extends BaseActivity implements View.OnClickListener {

    DevSqlAdapter devSqlAdapter;
    ListView devSqlListView;
    ArrayList<Wristband> sqlList = new ArrayList<>();
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: initView looks up its views, and init needs the list view
        // and progress overlay that initView creates.
        setContentView(R.layout.activity_dev_sql);
        initView();
        init();
    }

    private void initView() {
        TextView headTitle = findViewById(R.id.public_head_title);
        devSqlListView = findViewById(R.id.dev_sql_list_view);
        //设置标题
        headTitle.setText(StringUtils.getResStr(DevSqlActivity.this, R.string.dev));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        mSVProgressHUD = new SVProgressHUD(DevSqlActivity.this);
    }

    private void init() {
        //设置沉浸式
        ImmersionBar.with(this)
                .barColor(R.color.wristband_colorPrimary)
                .init();
        if (mSVProgressHUD != null) {
            mSVProgressHUD.showWithStatus(StringUtils.getResStr(DevSqlActivity.this, R.string.querying_data));
        }
        //新建一个线程获取数据库数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                //查询数据库,要放到子线程里面
                sqlList = (ArrayList<Wristband>) WristbandSqlUtils.querySqlAll(DevSqlActivity.this);
                ArrayList<Heart> heartList = (ArrayList<Heart>) HeartSqlUtils.queryAllHeartSqlByDate(DevSqlActivity.this);
                LogUtils.e("TAG" ,"heartList.size()=" + heartList.size());
                for (int i=0; i < heartList.size(); i++) {
                    LogUtils.e("TAG" , heartList.get(i).getBleName() + "mac="+ heartList.get(i).getBleMac() +"时间"+ heartList.get(i).getStrDate() + "心率"+heartList.get(i).getValue());
                }
                //数据库查询到数据后，刷新UI界面要放到主线程里面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //刷新UI必须在主线程
                        setDevSqlAdapter(sqlList);
                        if (mSVProgressHUD != null) {
                            mSVProgressHUD.dismiss();//隐藏掉
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 设置数据源
     */
    public void setDevSqlAdapter(ArrayList<Wristband> sqlList) {

        // The first call creates the adapter around the given list; later calls only notify it, so
        // they redraw the list the adapter already holds and do not swap in the argument.
        if (devSqlAdapter == null) {
            devSqlAdapter = new DevSqlAdapter(this, getLayoutInflater(), sqlList);
            devSqlListView.setAdapter(devSqlAdapter);
        } else {
            devSqlAdapter.notifyDataSetChanged();//为添加数据后更新。
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.public_head_back) {//退出
            finish();
        }
    }
}

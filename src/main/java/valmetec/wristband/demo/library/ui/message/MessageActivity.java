/*
 * Shows a list of messages, or a background view when there are none. init shows a progress dialog
 * and queries heart records on a background thread, writing each one to the log. It then switches
 * to the UI thread to pass the messageList field to setMessageAdapter and dismiss the dialog.
 * onDestroy stops the background view's animation.
 */
package valmetec.wristband.demo.library.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.wristband.db.Heart;

import valmetec.nullbg.library.view.BackgroundView;
import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.bean.WMessage;
import valmetec.wristband.demo.library.ui.base.BaseActivity;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView messageRecyclerView;//信息列表展示
    private BackgroundView mBackgroundView;//没有信息提示
    private SVProgressHUD mSVProgressHUD;// 等待框
    /**
     * The adapter keeps the list it was created with, so later updates show only if this same list
     * instance is changed before setMessageAdapter is called.
     */
    ArrayList<WMessage> messageList = new ArrayList<>();
    MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        init();
    }

    private void initView() {
        TextView headTitle = findViewById(R.id.public_head_title);
        headTitle.setText(StringUtils.getResStr(this, R.string.news));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        mSVProgressHUD = new SVProgressHUD(this);
        mBackgroundView = findViewById(R.id.background);
        messageRecyclerView = findViewById(R.id.message_recycler);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        if (mSVProgressHUD!=null){
            mSVProgressHUD.showWithStatus(StringUtils.getResStr(MessageActivity.this,R.string.loading));
        }
        // The database read runs off the main thread, and all view and dialog changes are made
        // inside runOnUiThread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The cast requires the query to return an ArrayList.
                ArrayList<Heart> heartList = (ArrayList<Heart>) HeartSqlUtils.queryAllHeartSqlByDate(MessageActivity.this);
                LogUtils.e("TAG","heartList.size()="+heartList.size());
                for(int i=0;i<heartList.size();i++){
                    LogUtils.e("TAG",heartList.get(i).getBleName()+"mac="+heartList.get(i).getBleMac()+"时间"+heartList.get(i).getStrDate()+"心率"+heartList.get(i).getValue());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setMessageAdapter(messageList);
                        if (mSVProgressHUD!=null){
                            mSVProgressHUD.dismiss();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 未读消息列表
     * @param messageList
     */
    public void setMessageAdapter(final ArrayList<WMessage> messageList) {
        // A null or empty list hides the list and shows the background view. For example, a size
        // of 0 shows the background view.
        if (messageList == null || messageList.size() <= 0) {
            messageRecyclerView.setVisibility(View.GONE);
            mBackgroundView.setVisibility(View.VISIBLE);
        } else {
            messageRecyclerView.setVisibility(View.VISIBLE);
            mBackgroundView.setVisibility(View.GONE);
            // The first non-empty call creates and attaches the adapter. Later calls only notify
            // it, and the list passed in is not handed to the existing adapter.
            if (messageAdapter == null) {
                messageAdapter = new MessageAdapter(messageList);
                messageRecyclerView.setAdapter(messageAdapter);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_head_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBackgroundView.stopAnimation();

    }
}

package valmetec.wristband.demo.library.ui.share;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.able.screensshotssharelibrary.view.HorizontalListView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.glide.GlideCircleTransform;

/**
 * 分享今日数据: today's steps, distance, kcal and sleep as StatusFragment passes them in the
 * extras "step", "km", "kmUnit", "kcal" and "sleep", with the user's name, avatar and the date.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    @BindView(R.id.head_photo_icon)
    ImageView headPhotoIcon;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.today_date)
    TextView today;
    @BindView(R.id.step)
    TextView stepTv;
    @BindView(R.id.km_value)
    TextView kmValueTv;
    @BindView(R.id.km_unit)
    TextView kmUnitTv;
    @BindView(R.id.kcal_value)
    TextView kcalTv;
    @BindView(R.id.sleep_value)
    TextView sleepTv;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        mUnbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolBar).init();
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        stepTv.setText(getIntent().getStringExtra("step"));
        kmValueTv.setText(getIntent().getStringExtra("km"));
        kmUnitTv.setText(getIntent().getStringExtra("kmUnit"));
        kcalTv.setText(getIntent().getStringExtra("kcal"));
        sleepTv.setText(getIntent().getStringExtra("sleep"));

        nickname.setText(SharedPreferencesUtils.getMeName(this));
        today.setText(DateUtils.getCurrentData());
        // The avatar is loaded and clipped the same way as on the Me tab.
        Glide.with(this)
                .load(SharedPreferencesUtils.getMeHeadIcon(this))
                .placeholder(R.drawable.head_icon)
                .error(R.drawable.head_icon)
                .override(400, 400)
                .centerCrop()
                .transform(new GlideCircleTransform(this))
                .into(headPhotoIcon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}

/*
 * Launch screen that registers itself with ManageApplication, binds its views and sets a dark-font
 * status bar over the bound view, then lets a StartPresenter decide where to go next through
 * checkSetLanguage. The presenter is given this activity as its StartView, and the answer comes
 * back through one of the two navigation callbacks. Each callback finishes this screen before
 * starting either the main tabs or the language setup screen, so the start page does not stay on
 * the back stack.
 */
package valmetec.wristband.demo.library.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.demo.library.ui.setting.language.SetLanguageActivity;
import valmetec.wristband.mvp.library.uimvp.p.start.StartPresenter;
import valmetec.wristband.mvp.library.uimvp.p.start.StartPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.start.StartView;
import valmetec.wristband.property.library.app.ManageApplication;

/**
 * 开始页
 */
public class StartActivity extends BaseActivity implements StartView {
    private Unbinder mUnbinder;
    @BindView(R.id.select_dialog_listview)
    View view;
    private StartPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_start);
        // Binding must follow setContentView, or the bound view would not exist yet and
        // statusBarView in init would receive nothing to pad.
        mUnbinder = ButterKnife.bind(this);
        init();
    }
    private void init(){
        ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();

        presenter=new StartPresenterImpl(this);
        // Runs only after the status bar is set up, since either answer finishes this activity
        // straight away.
        presenter.checkSetLanguage(this);
    }

    @Override
    public void nativateToMain() {
        finish();
        startActivity(new Intent(this, MainTabActivity.class));
    }

    @Override
    public void nativateToLanguage() {
        finish();
        startActivity(new Intent(this, SetLanguageActivity.class));
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view field so the destroyed activity's views are no longer referenced.
        mUnbinder.unbind();
    }
}

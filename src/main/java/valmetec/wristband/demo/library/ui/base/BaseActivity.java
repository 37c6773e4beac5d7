package valmetec.wristband.demo.library.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 描述：所有界面的基类 (the screens' common AppCompat base; it binds no views of its own)
 */
public class BaseActivity extends AppCompatActivity {
}

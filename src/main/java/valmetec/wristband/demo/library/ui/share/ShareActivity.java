/*
 * Shows a card built from intent extras and the stored profile, with a strip listing every
 * activity that accepts ACTION_SEND for an image type. Tapping an entry draws the on-screen card
 * into a bitmap, writes it to the cache directory, and starts that exact activity with a content
 * URI. ButterKnife binds the views in onCreate and releases them in onDestroy, so the bound fields
 * hold views only between those two calls.
 */
package valmetec.wristband.demo.library.ui.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.able.screensshotssharelibrary.view.HorizontalListView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.glide.GlideCircleTransform;

/**
 * 分享今日数据: today's steps, distance, kcal and sleep as StatusFragment passes them in the
 * extras "step", "km", "kmUnit", "kcal" and "sleep", with the user's name, avatar and the date.
 * The strip below lists the apps that take a shared picture; tapping one sends them the card as a
 * PNG.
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
        // Binding must follow setContentView, because the ids are looked up in the layout just
        // set.
        mUnbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolBar).init();
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives null, which the TextView shows as empty text.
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

        // With flags 0 the query applies no extra match filter. The list is read once, so apps
        // installed later appear only when the screen opens again. The adapter and the click
        // listener share this list, so a strip position is also an index into it.
        final List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_SEND).setType("image/*"), 0);
        horizontalListView.setAdapter(new AppAdapter(apps));
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                share(apps.get(position).activityInfo);
            }
        });
    }

    /**
     * Draws the card into cache/share/today.png and sends it to the chosen app, which may read it
     * through the FileProvider.
     */
    private void share(ActivityInfo target) {
        // The card is drawn at its laid-out size; createBitmap needs a width and height above
        // zero, which holds once the screen is showing.
        View shareCard = findViewById(R.id.share_card);
        Bitmap bitmap = Bitmap.createBitmap(shareCard.getWidth(), shareCard.getHeight(), Bitmap.Config.ARGB_8888);
        shareCard.draw(new Canvas(bitmap));
        // Every share writes the same file name, so each new picture replaces the last one.
        File file = new File(getCacheDir(), "share/today.png");
        // Creates the share folder on first use; if it cannot be made, the write below fails with
        // an IOException.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // When the write fails, nothing is sent.
            return;
        }
        // FileProvider builds a content URI for the file. The authority must name a provider
        // registered for this package whose paths cover cache/share, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // setClassName sends straight to the tapped activity with no chooser. The read grant lets
        // that app open the URI without any storage permission of its own.
        startActivity(new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .setClassName(target.packageName, target.name)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An unbinder throws on a second unbind, so this must be the only place the binding is
        // released.
        mUnbinder.unbind();
    }

    /**
     * A non-static inner class, so it can reach the activity's layout inflater and package
     * manager.
     */
    private class AppAdapter extends BaseAdapter {

        private final List<ResolveInfo> apps;

        AppAdapter(List<ResolveInfo> apps) {
            this.apps = apps;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across different lists.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is handed back; its icon and label are set on
            // every call, so no values are left from the previous app.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_share_app, parent, false);
            }
            ResolveInfo app = apps.get(position);
            ((ImageView) convertView.findViewById(R.id.share_app_icon)).setImageDrawable(app.loadIcon(getPackageManager()));
            ((TextView) convertView.findViewById(R.id.share_app_label)).setText(app.loadLabel(getPackageManager()));
            return convertView;
        }
    }
}

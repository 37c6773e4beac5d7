/*
 * Shows a list of locales, marks the one in use, and lets the user pick another or go back to the
 * main tabs. onCreate registers the activity with ManageApplication and builds the screen. init
 * then creates the presenter and asks it for the list, and the SetLanguageView callback setAdapter
 * fills the list. A tap on a row first moves the radio mark in the adapter, then hands that
 * entry's locale and label to the presenter. The back button also goes through the presenter,
 * whose nativateToMain callback closes this screen and opens the main tab screen.
 */
package valmetec.wristband.demo.library.ui.setting.language;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.mvp.library.bean.LocaleL;
import valmetec.wristband.mvp.library.uimvp.p.setting.language.SetLanguagePresenter;
import valmetec.wristband.mvp.library.uimvp.p.setting.language.SetLanguagePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.setting.language.SetLanguageView;
import valmetec.wristband.property.library.app.ManageApplication;

public class SetLanguageActivity extends BaseActivity implements SetLanguageView, View.OnClickListener {

    /**
     * Found by id in init rather than bound through ButterKnife, so it stays null until init runs.
     */
    ListView languageListView;
    private Unbinder mUnbinder;
    private SetLanguagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_set_language);
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.wristband_colorPrimary)
                .init();
        findViewById(R.id.public_head_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.public_head_title)).setText(StringUtils.getResStr(this, R.string.language));
        languageListView = findViewById(R.id.language_list);
        // The presenter must exist before getLanguageList, because setAdapter reads it to find the
        // current selection.
        presenter = new SetLanguagePresenterImpl(this);
        presenter.getLanguageList(this);
    }

    @Override
    public void setAdapter(final ArrayList<LocaleL> localeLList) {
        final LAdapter lAdapter = new LAdapter(localeLList);
        languageListView.setAdapter(lAdapter);
        // The adapter is attached first and the selection set after; setSelectLanguage then
        // redraws so the row for the language in use shows the pressed radio.
        lAdapter.setSelectLanguage(presenter.getSelectLanguage(this));
        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mark moves at once on tap, before the presenter applies the chosen locale.
                lAdapter.setSelectLanguage(localeLList.get(position).language);
                presenter.setLanguage(SetLanguageActivity.this, localeLList.get(position).locale, localeLList.get(position).language);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.public_head_back == v.getId()) {
            // Back does not finish here directly; leaving is left to the presenter and its
            // nativateToMain callback.
            presenter.nativateToMain(this);
        }
    }

    @Override
    public void nativateToMain() {
        // finish runs before startActivity, so pressing back from the main tabs does not return to
        // this screen.
        finish();
        startActivity(new Intent(SetLanguageActivity.this, MainTabActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * Row adapter over the LocaleL list. A row is marked when its language string equals
     * selectLanguage, so every entry with that same string gets the pressed radio.
     */
    private class LAdapter extends BaseAdapter {

        ArrayList<LocaleL> localeLList;
        String selectLanguage = "";

        public LAdapter(ArrayList<LocaleL> localeLList) {
            this.localeLList = localeLList;
        }

        @Override
        public int getCount() {
            return localeLList.size();
        }

        @Override
        public Object getItem(int position) {
            return localeLList == null ? null : localeLList.get(position);
        }

        /**
         * Stores the label and calls notifyDataSetChanged so all visible rows redraw with the
         * right radio drawable.
         */
        public void setSelectLanguage(String language) {
            this.selectLanguage = language;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return localeLList == null ? 0 : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StringViewHolder holder;

            // A recycled row already carries its StringViewHolder as tag, so the two child views
            // are looked up only when a row is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_string_language_list, parent, false);
                holder = new StringViewHolder();
                holder.tvItemLanguage = convertView.findViewById(R.id.item_string_language_tv);
                holder.tvItemSelect = convertView.findViewById(R.id.item_string_language_select);
                convertView.setTag(holder);
            } else {
                holder = (StringViewHolder) convertView.getTag();
            }

            // TextUtils.equals accepts nulls, so a null language never throws here, and null
            // matches null.
            if (TextUtils.equals(selectLanguage, localeLList.get(position).language)) {
                holder.tvItemSelect.setBackgroundResource(R.drawable.wristband_radio_press);
            } else {
                holder.tvItemSelect.setBackgroundResource(R.drawable.wristband_radio_normal);
            }

            holder.tvItemLanguage.setText(localeLList.get(position).language);

            return convertView;
        }

    }

    /**
     * Holds the label and radio views of one row so getView can skip findViewById on reuse.
     */
    private class StringViewHolder {
        TextView tvItemLanguage;
        TextView tvItemSelect;
    }

}

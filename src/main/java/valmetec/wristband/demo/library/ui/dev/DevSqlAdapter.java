/*
 * Adapts a list of stored wristband records to rows of a ListView, one row per record showing its
 * id, date, time, type, value and a shortened device MAC. Row views are inflated once and reused
 * through a holder kept in each view's tag. The list reference is kept as given, so changes to
 * that same list show after notifyDataSetChanged.
 */
package valmetec.wristband.demo.library.ui.dev;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import yuan.blekit.library.utils.StringUtils;
import yuan.wristband.db.Wristband;

import valmetec.wristband.demo.library.R;

/**
 * 描述：开发模式适配器
 */

public class DevSqlAdapter extends BaseAdapter {

    ArrayList<Wristband> sqlList = new ArrayList<>();
    LayoutInflater inflater;
    Context context;

    public DevSqlAdapter(Context context, LayoutInflater inflater, ArrayList<Wristband> sqlList) {
        this.context = context;
        this.inflater = inflater;
        this.sqlList = sqlList;
    }

    @Override
    public int getCount() {
        // The list must not be null here; the null checks in the two methods below do not cover
        // this count.
        return sqlList.size();
    }

    @Override
    public Object getItem(int position) {
        return sqlList == null ? null : sqlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sqlList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder menuViewHolder = null;
        // A null convertView means no recycled row exists, so the layout is inflated and its child
        // views cached in a holder; otherwise the cached holder is reused, saving the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dev_sql_list, parent, false);
            menuViewHolder = new MenuViewHolder();
            menuViewHolder.devSqlNo = convertView.findViewById(R.id.item_dev_sql_no);
            menuViewHolder.devSqlData = convertView.findViewById(R.id.item_dev_sql_data);
            menuViewHolder.devSqlTime = convertView.findViewById(R.id.item_dev_sql_time);
            menuViewHolder.devSqlType = convertView.findViewById(R.id.item_dev_sql_type);
            menuViewHolder.devSqlValue = convertView.findViewById(R.id.item_dev_sql_value);
            menuViewHolder.devSqlMac = convertView.findViewById(R.id.item_dev_sql_mac);

            convertView.setTag(menuViewHolder);
        } else {
            menuViewHolder = (MenuViewHolder) convertView.getTag();
        }

        if (sqlList != null && sqlList.size() != 0) {
            // Concatenating with an empty string turns each value, null included, into text.
            menuViewHolder.devSqlNo.setText("" + sqlList.get(position).getId());
            menuViewHolder.devSqlData.setText("" + sqlList.get(position).getStrDate());
            menuViewHolder.devSqlTime.setText("" + sqlList.get(position).getTime());

            String type = StringUtils.getResStr(context,R.string.activity);
            // Type 1 shows the sleep label; every other value keeps the activity label, and a null
            // type would throw here.
            if (sqlList.get(position).getType().intValue() == 1) {
                type = StringUtils.getResStr(context,R.string.sleep);//睡眠
            }
            menuViewHolder.devSqlType.setText(type);
            menuViewHolder.devSqlValue.setText("" + sqlList.get(position).getValue());
            String mac = "" + sqlList.get(position).getBleMac();
            // Only the last five characters are kept, so AA:BB:CC:DD:EE:FF shows as EE:FF; a null
            // MAC has already become the text null and passes through unchanged.
            if (TextUtils.isEmpty(mac)) {
                mac = "--:--";
            } else if (mac.length() > 5) {
                mac = mac.substring(mac.length()-5, mac.length());
            }
            menuViewHolder.devSqlMac.setText(mac);
        }

        return convertView;
    }


    private class MenuViewHolder {
        TextView devSqlNo;
        TextView devSqlData;
        TextView devSqlTime;
        TextView devSqlType;
        TextView devSqlValue;
        TextView devSqlMac;
    }

}

/*
 * Adapts a list of stored Heart records to ListView rows, each showing a converted date and the
 * heart rate value. HeartRateActivity creates it once and later swaps in new lists.
 */
package valmetec.wristband.demo.library.ui.heart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import yuan.blekit.library.utils.DateUtils;
import yuan.wristband.db.Heart;

import valmetec.wristband.demo.library.R;

public class HeartRateSqlAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * The constructor replaces this default list. getCount calls size() directly, so the list is
     * expected to be non-null.
     */
    ArrayList<Heart> heartList = new ArrayList<>();

    public HeartRateSqlAdapter(LayoutInflater inflater,ArrayList<Heart> heartList) {
        this.inflater = inflater;
        this.heartList = heartList;
    }
    /**
     * Only the reference is swapped; the caller must call notifyDataSetChanged, as
     * HeartRateActivity does, for rows to redraw.
     */
    public void setHeartRateList(ArrayList<Heart> heartList){
        this.heartList = heartList;
    }

    @Override
    public int getCount() {
        return heartList.size();
    }

    @Override
    public Object getItem(int position) {
        return heartList == null ? null : heartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return heartList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder menuViewHolder;
        // Inflates a row only when none is recycled and caches its two text views in the row's
        // tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_heart_rate_sql_list, parent, false);
            menuViewHolder = new MenuViewHolder();
            menuViewHolder.heartRateDate = convertView.findViewById(R.id.item_heart_rate_sql_date);
            menuViewHolder.heartRateValue = convertView.findViewById(R.id.item_heart_rate_sql_value);
            convertView.setTag(menuViewHolder);
        } else {
            menuViewHolder = (MenuViewHolder) convertView.getTag();
        }
        if (heartList != null && heartList.size() > 0) {
            // The stored date string goes through DateUtils.strToDateLong, and its result is shown
            // as text by string concatenation.
            menuViewHolder.heartRateDate.setText("" + DateUtils.strToDateLong(heartList.get(position).getStrDate()));
            menuViewHolder.heartRateValue.setText("" + heartList.get(position).getValue());
        }
        return convertView;
    }

    private class MenuViewHolder {
        TextView heartRateDate;
        TextView heartRateValue;
    }
}
